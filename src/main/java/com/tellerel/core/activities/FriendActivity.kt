/*
 * Shows a screen of tabbed lists. After inflating its layout it sets the title, makes the close
 * button finish the activity, and gives five tab titles to a FriendTabAdapter; the TabLayout then
 * builds its tabs from that adapter through the ViewPager.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.elvonex.core.base.activity.BaseActivity
import com.tellerel.core.R
import com.tellerel.core.adapters.FriendTabAdapter

import kotlinx.android.synthetic.main.activity_friend.*

class FriendActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend)
        initOpts()
    }

    private fun initOpts() {
        close.setOnClickListener {
            finish()
        }
        tvTitle.text = "我的下级"
        // The type argument 0 is passed unchanged to every FriendItemAdapter. The title count
        // fixes the size of the adapter's paging arrays.
        val adapter = FriendTabAdapter(this, arrayListOf("全部","已绑定","待绑定","已过期","无效 "), 0)
        viewPager.adapter = adapter
        viewPager.currentItem = 0
        // This has to run after the adapter is set, because the tabs take their labels from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }
}
