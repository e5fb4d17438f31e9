/*
 * Provides ViewPager pages of invite records, one pull-to-refresh list per title. Each tab's rows
 * are loaded through UserImpl.getInviteRecords, with the tab position as the first argument.
 * Paging state sits in the page and maxPage arrays indexed by position, and both listeners and the
 * loadPage callback share it. createTabView separately builds a label view for a given title.
 */
package com.tellerel.core.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.elvonex.core.beans.InviteRecord
import com.elvonex.core.impls.UserImpl
import com.tellerel.core.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InviteRecordTabAdapter(val context: Context, val titles: ArrayList<String>) : PagerAdapter() {
    val page = IntArray(titles.size) { 1 }
    val maxPage = IntArray(titles.size) { 1 }

    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Inflates sharehistory_tab with no parent and puts the title at position into its TextView. A
     * position outside titles throws.
     */
    fun createTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.sharehistory_tab,null)
        val root = view.findViewById<TextView>(R.id.root)
        root.text = titles[position]
        return view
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
        // The row adapter receives the tab position as its third argument.
        val adapter = InviteRecordAdapter(
            R.layout.item_invite_record,
            bean,
            position
        )
        recyclerView.adapter = adapter
     
        root.autoRefresh()
        root.setEnableAutoLoadMore(false)
        root.setOnRefreshListener {
            // The 1000 ms delay ends the indicator even without a reply. The callback in loadPage
            // ends it on arrival.
            root.finishRefresh(1000)
            page[position] = 1
            loadPage(root, bean, adapter, position)
        }
        root.setOnLoadMoreListener {
            root.finishLoadMore(1000)
            // For example, with page 2 and maxPage 2 another load runs. Once a reply sets page to
            // 3 while maxPage stays 2, the toast shows instead.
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
    private fun loadPage(root: SmartRefreshLayout, bean: ArrayList<InviteRecord>, adapter: InviteRecordAdapter, position: Int) {
        // The page requested is whatever the last reply stored, or 1 after a refresh.
        UserImpl.getInviteRecords(
            position,
            page[position]
        ) { p, max, beans ->
            root.finishRefresh()
            root.finishLoadMore()
            // Only a reply whose p is 2 clears the list; any other reply appends, so with
            // p of 3 existing rows stay and beans are added.
            if (p == 2) {
                bean.clear()
            }

            bean.addAll(beans)
            adapter.notifyDataSetChanged()
            // p becomes the page the next load requests, and max the limit checked before
            // loading more.
            page[position] = p
            maxPage[position] = max
        }
    }


    /**
     * The bean list and row adapter go with the view, while the paging arrays keep their values
     * until the page is built again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
