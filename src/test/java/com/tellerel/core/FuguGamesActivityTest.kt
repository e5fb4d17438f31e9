/*
 * Drives the game screen against the server that open starts: 12 games, of which 3, 6, 9 and 12
 * are acquired, in pages of 10, and a download count of 3. until runs the main looper, since
 * replies are posted back from worker threads.
 */
package com.tellerel.core

import com.elvonex.core.beans.FuguGame
import com.elvonex.core.requests.Api
import com.elvonex.core.storage.UserStore
import com.tellerel.core.pager.weal.fugu.FuguGamesActivity
import com.tellerel.core.pager.weal.share.InviteActivity
import kotlinx.android.synthetic.main.activity_fugugames.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FuguGamesActivityTest {
    @Test
    fun listsGamesPageByPage() {
        val activity = open<FuguGamesActivity>()
        assertEquals(listOf("热门游戏", "已获取"), (0..1).map { activity.topTab.getTabAt(it)!!.text })
        val hot = activity.viewpager.refresh(0)
        until { hot.rows().size == 10 }
        // Page 2 adds games 11 and 12; max is (12 + 9) / 10 = 2.
        hot.pull(more = true, rows = 12)
        assertEquals("复古游戏 12", (hot.rows().last() as FuguGame).name)
        // Past the last page no rows are added and noHaveMore is toasted.
        hot.pull(more = true, rows = 12)
        assertEquals(activity.getString(R.string.noHaveMore), ShadowToast.getTextOfLatestToast())
        // A refresh goes back to the first page's 10.
        hot.pull(more = false, rows = 10)
        val acquired = activity.viewpager.refresh(1)
        // Tab 1, built beside tab 0 by ViewPager, lists the 4 acquired games.
        until { acquired.rows().size == 4 }
    }

    @Test
    fun failedRefreshShowsTheEmptyView() {
        val url = Api.baseUrl
        // Nothing is expected to answer on port 1; finally restores the address for the other
        // tests.
        Api.baseUrl = "http://localhost:1/"
        try {
            val hot = open<FuguGamesActivity>().viewpager.refresh(0)
            until { hot.list().hasEmptyView() }
        } finally {
            Api.baseUrl = url
        }
    }

    @Test
    fun headerShowsTheDownloadCount() {
        val activity = open<FuguGamesActivity>()
        until { activity.rankContent.text.contains("当前剩余下载次数为：3") }
        // The count also lands in UserStore.
        assertEquals(3, UserStore.getDownloadCount())
    }

    @Test
    fun pagesSetTheHeaderBackgroundAndInviteOpensTheInviteScreen() {
        val activity = open<FuguGamesActivity>()
        activity.viewpager.currentItem = 1
        assertEquals(R.drawable.ranking_bg2, shadowOf(activity.appbar.background).createdFromResId)
        activity.viewpager.currentItem = 0
        assertEquals(R.drawable.ranking_bg1, shadowOf(activity.appbar.background).createdFromResId)
        activity.btnInvite.performClick()
        assertEquals(InviteActivity::class.java.name, activity.started())
    }
}
