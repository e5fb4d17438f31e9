/*
 * Pages through the server's 25 invite records, 10 a page, where tab n of 1 to 4 lists status n,
 * so 已绑定 holds the 6 numbered 4, 8, … 24, and checks each screen's tabs.
 */
package com.tellerel.core

import android.graphics.Typeface
import android.widget.TextView
import com.elvonex.core.beans.InviteRecord
import com.tellerel.core.activities.FriendActivity
import com.tellerel.core.pager.weal.share.InviteRecordActivity
import com.tellerel.core.pager.weal.share.ShareHistoryNewActivity
import kotlinx.android.synthetic.main.activity_friend.close
import kotlinx.android.synthetic.main.activity_friend.tvTitle
import kotlinx.android.synthetic.main.activity_invite_record.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The screens that list invite records: invite records, share history and subordinates. */
@RunWith(RobolectricTestRunner::class)
class InviteRecordActivityTest {
    private val titles = listOf("全部", "已绑定", "待绑定", "已失效", "无效")

    @Test
    fun tabsAreBoldOnlyWhenSelected() {
        val activity = open<InviteRecordActivity>()
        // Runs the main looper once, for 100 ms, before the tabs are read.
        until { true }
        fun bold(i: Int) = activity.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv).typeface == Typeface.DEFAULT_BOLD
        assertEquals(titles, (0..4).map { activity.tabLayout.getTabAt(it)!!.text })
        // Only the selected tab is bold: tab 0 at start, then tab 2.
        assertEquals(listOf(true, false, false, false, false), (0..4).map(::bold))
        activity.tabLayout.getTabAt(2)!!.select()
        assertEquals(listOf(false, false, true, false, false), (0..4).map(::bold))
    }

    @Test
    fun eachTabPagesThroughItsRecords() {
        val activity = open<InviteRecordActivity>()
        val all = activity.viewPager.refresh(0)
        val bound = activity.viewPager.refresh(1)
        // Tab 0 shows records 1 to 10; tab 1 shows all 6 bound, as ViewPager keeps the page beside
        // the current one built.
        until { all.rows().size == 10 && bound.rows().size == 6 }
        assertTrue(bound.rows().all { (it as InviteRecord).status == 1 })
        // All has max (25 + 9) / 10 = 3, so page 2 adds ten; bound has max 1, so it adds none and
        // toasts.
        all.pull(more = true, rows = 20)
        bound.pull(more = true, rows = 6)
        assertEquals(activity.getString(R.string.noHaveMore), ShadowToast.getTextOfLatestToast())
        all.pull(more = false, rows = 10)
    }

    @Test
    fun shareHistoryTabsUseTheAdaptersTabViews() {
        val activity = open<ShareHistoryNewActivity>()
        // Here each tab's custom view is itself the TextView, with no tv inside.
        assertEquals(titles, (0..4).map { (activity.tabLayout.getTabAt(it)!!.customView as TextView).text })
        until { activity.viewPager.refresh(0).rows().size == 10 }
    }

    @Test
    fun subordinatesPageThroughTheRecordsAndClose() {
        val activity = open<FriendActivity>()
        assertEquals("我的下级", activity.tvTitle.text)
        assertEquals(5, activity.tabLayout.tabCount)
        val all = activity.viewPager.refresh(0)
        until { all.rows().size == 10 }
        all.pull(more = true, rows = 20)
        // Page 3 holds the last 5 records, 21 to 25.
        all.pull(more = true, rows = 25)
        all.pull(more = false, rows = 10)
        // close is expected to finish the activity.
        activity.close.performClick()
        assertTrue(activity.isFinishing)
    }
}
