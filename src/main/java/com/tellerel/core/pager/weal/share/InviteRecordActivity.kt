/*
 * Shows invite records under five status tabs over a pager. Each tab's label is a custom view
 * inflated from tablayout_home_text, and selection state is shown by rebuilding that view in bold
 * or regular type. setupWithViewPager must run before the loop, because it creates the tabs that
 * the loop then decorates. A posted selection of tab 0 then makes the first tab bold.
 */
package com.tellerel.core.pager.weal.share

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.elvonex.core.base.activity.BaseActivity
import com.tellerel.core.R
import com.tellerel.core.adapters.InviteRecordTabAdapter
import com.tellerel.core.databinding.TablayoutHomeTextBinding
import kotlinx.android.synthetic.main.activity_invite_record.*

class InviteRecordActivity : BaseActivity() {

    private fun selectFirstTab() {
        // The non-null assertion throws if there are no tabs; with five titles, tab 0 exists.
        tabLayout.getTabAt(0)!!.select()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_record)
        // The loop below indexes this list by tab position, so the adapter must not create more
        // tabs than the list has titles.
        val tabList = arrayListOf("全部","已绑定","待绑定","已失效","无效")
        viewPager.adapter = InviteRecordTabAdapter(this,tabList)
        viewPager.currentItem = 0
        tabLayout.setupWithViewPager(viewPager)
        // Each tab starts with a 16sp label in the default weight, since no typeface is set here.
        for (i in 0 until tabLayout.tabCount){
            tabLayout.getTabAt(i)?.text = tabList[i]
            val bind = DataBindingUtil.inflate<TablayoutHomeTextBinding>(LayoutInflater.from(applicationContext),R.layout.tablayout_home_text,null,false)
            bind.tv.textSize = 16f
            bind.tv.text = tabLayout.getTabAt(i)?.text
            tabLayout.getTabAt(i)?.customView = bind.root
        }
        // runCatching wraps only the post call itself, not the later run of selectFirstTab.
        runCatching {
            // The post runs after onCreate returns, when the listener below is registered. Tab 0
            // is already selected, so select() fires onTabReselected, which bolds it.
            tabLayout.post {
                selectFirstTab()
            }
        }
        // Every callback throws away the tab's current custom view and inflates a fresh one,
        // copying the tab text.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // A tab selected again, including tab 0 at startup, is redrawn bold just like a
                // newly selected one.
                tab.customView = null
                val bind = DataBindingUtil.inflate<TablayoutHomeTextBinding>(LayoutInflater.from(applicationContext),R.layout.tablayout_home_text,null,false)
                bind.tv.textSize = 16f
                bind.tv.text = tab.text
                bind.tv.typeface = Typeface.DEFAULT_BOLD
                tab.customView = bind.root
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // A tab losing selection goes back to the regular typeface at the same 16sp size.
                tab.customView = null
                val bind = DataBindingUtil.inflate<TablayoutHomeTextBinding>(LayoutInflater.from(applicationContext),R.layout.tablayout_home_text,null,false)
                bind.tv.textSize = 16f
                bind.tv.text = tab.text
                bind.tv.typeface = Typeface.DEFAULT
                tab.customView = bind.root
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView = null
                val bind = DataBindingUtil.inflate<TablayoutHomeTextBinding>(LayoutInflater.from(applicationContext),R.layout.tablayout_home_text,null,false)
                bind.tv.textSize = 16f
                bind.tv.text = tab.text
                bind.tv.typeface = Typeface.DEFAULT_BOLD
                tab.customView = bind.root
            }
        })
    }
}
