/*
 * Builds one pull-to-refresh list page per title for a ViewPager, filling each with InviteRecord
 * rows that UserImpl.getInviteRecords fetches for that tab's index. Each tab's paging state lives
 * in the page and maxPage arrays, indexed by position. The refresh listener, the load-more
 * listener and the loadPage callback all share these arrays. A refresh resets page to 1 before
 * requesting, load more requests only while page is at most maxPage, and each reply stores its p
 * and max.
 */
package com.tellerel.core.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.elvonex.core.beans.InviteRecord
import com.elvonex.core.impls.UserImpl
import com.tellerel.core.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FriendTabAdapter(val context: Context, val titles: ArrayList<String>,val type: Int) : PagerAdapter() {
    /**
     * page[i] is the next page number requested for tab i. Both arrays are sized from titles, so a
     * position at or beyond titles.size throws.
     */
    val page = IntArray(titles.size) { 1 }
    val maxPage = IntArray(titles.size) { 1 }

    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.recyclerview, null)
        val root = view.findViewById<SmartRefreshLayout>(R.id.root)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val bean = arrayListOf<InviteRecord>()
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        // Each page keeps its own page and maxPage, reset when the page is built.
        page[position] = 1
        maxPage[position] = 1
        // Every tab's row adapter gets the same type value. The bean list is shared by this
        // adapter and the loadPage callback.
        val adapter = FriendItemAdapter(
            R.layout.item_friend,
            bean,
            type
        )
        recyclerView.adapter = adapter
        root.autoRefresh()
        root.setEnableAutoLoadMore(false)
        root.setOnRefreshListener {
            // The delay ends the refresh indicator after 1000 ms even if no reply arrives.
            // loadPage's callback ends it again when the reply comes.
            root.finishRefresh(1000)
            page[position] = 1
            loadPage(root, bean, adapter, position)
        }
        root.setOnLoadMoreListener {
            root.finishLoadMore(1000)
            // For example, a reply of p=3, max=3 allows one more load, because 3 <= 3. A later
            // reply of p=4 makes 4 > 3, so the toast shows.
            if (page[position] <= maxPage[position]) {
                loadPage(root, bean, adapter, position)
            } else {
                Toast.makeText(context, context.getString(R.string.noHaveMore), Toast.LENGTH_SHORT).show()
            }
        }
        container.addView(view)
        return view
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadPage(root: SmartRefreshLayout, bean: ArrayList<InviteRecord>, adapter: FriendItemAdapter, position: Int) {
        // As in InviteRecordTabAdapter: a reply with p == 2 (page 1's) replaces the list, others append.
        UserImpl.getInviteRecords(position, page[position]) { p, max, beans ->
            root.finishRefresh()
            root.finishLoadMore()
            if (p == 2) {
                bean.clear()
            }
            bean.addAll(beans)
            adapter.notifyDataSetChanged()
            // The reply's p is stored as it comes rather than incremented here, so the server
            // decides the next page requested.
            page[position] = p
            maxPage[position] = max
        }
    }


    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Only the view is removed. The page and maxPage entries stay until instantiateItem resets
        // them.
        container.removeView(any as View)
    }
}
