/*
 * Gives the pager the tab adapter over five status titles, lets the tab layout take its tabs from
 * the pager, then sets each tab's view from the adapter.
 */
package com.tellerel.core.pager.weal.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elvonex.core.base.activity.BaseActivity
import com.tellerel.core.R
import com.tellerel.core.adapters.InviteRecordTabAdapter
import kotlinx.android.synthetic.main.activity_invite_record.*

/**
 * The invite records, a tab each, with the tab views that the adapter builds.
 */
class ShareHistoryNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_record)
        val adapter = InviteRecordTabAdapter(this, arrayListOf("全部", "已绑定", "待绑定", "已失效", "无效"))
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // This must follow setupWithViewPager, which rebuilds the tabs from the pager adapter and
        // would drop views set earlier.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.customView = adapter.createTabView(i)
        }
    }

    companion object {
        /**
         * Opens the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareHistoryNewActivity::class.java))
        }
    }
}
