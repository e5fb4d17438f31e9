/*
 * Shows a two-page game pager under a tab strip and displays the remaining download count.
 * onCreate sets the layout before initViewPager, which wires the pager, page listener and invite
 * button. Each onResume writes the text from the cached count in UserStore at once. When
 * GameRequest returns, the callback saves the fresh count and redraws the same text from the
 * store.
 */
package com.tellerel.core.pager.weal.fugu

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.elvonex.core.requests.GameRequest
import com.elvonex.core.base.activity.BaseActivity
import com.elvonex.core.storage.UserStore
import com.tellerel.core.R
import com.tellerel.core.adapters.FuguGamesBottomAdapter
import com.tellerel.core.pager.weal.share.InviteActivity
import kotlinx.android.synthetic.main.activity_fugugames.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.startActivity

class FuguGamesActivity : BaseActivity() {

    private fun initViewPager() {
        // The adapter gets two titles, so the pager has pages 0 and 1, and setupWithViewPager
        // labels the tabs from the adapter.
        viewpager.adapter = FuguGamesBottomAdapter(this , arrayListOf("热门游戏","已获取"))
        topTab.setupWithViewPager(viewpager)
        viewpager.currentItem = 0
        // The listener is added after currentItem is set, so it does not run for the starting
        // page. The app bar keeps its layout background until the user changes page.
        viewpager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 gets ranking_bg1 and every other position gets ranking_bg2; with two
                // titles that is only page 1.
                if (position == 0){
                    appbar.backgroundResource = R.drawable.ranking_bg1
                }else {
                    appbar.backgroundResource = R.drawable.ranking_bg2
                }
            }
        })
        btnInvite.setOnClickListener { this@FuguGamesActivity.startActivity<InviteActivity>() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fugugames)
        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        // The callback stores the count first and then reads it back from UserStore, so the shown
        // number is the one just fetched.
        GameRequest.fetchDownloadCount { count ->
            UserStore.setDownloadCount(count)
            rankContent.text = "经典免费游戏，回忆童年的乐趣。\n下载复古游戏需要消耗下载次数，当前剩余下载次数为：${UserStore.getDownloadCount()}\n邀请好友可获取更多下载次数"
        }
        rankTitle.text = ""
        // This fills the text right away from the stored count, so it is not empty while the
        // request is pending; the callback above overwrites it later.
        rankContent.text = "经典免费游戏，回忆童年的乐趣。\n下载复古游戏需要消耗下载次数，当前剩余下载次数为：${UserStore.getDownloadCount()}\n邀请好友可获取更多下载次数"
    }
}
