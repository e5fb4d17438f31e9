/*
 * Backs a ViewPager in which each page is a pull-to-refresh list of games, fetched by
 * GameRequest.getGameList for that tab's position. Each page's paging state is a pair of
 * Ref.IntRef cells created in instantiateItem and captured by that page's listeners, so the state
 * is per page instance rather than per position. Refresh always requests page 1 and replaces the
 * list. Load more requests the stored page and appends to it. Both paths store the reply's p and
 * max in the cells.
 */
package com.tellerel.core.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.elvonex.core.listeners.ResultListener
import com.elvonex.core.requests.GameRequest
import com.tellerel.core.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlin.jvm.internal.Ref

class FuguGamesBottomAdapter(
    val context: Context,
    val titles: ArrayList<String>) : PagerAdapter() {

    companion object {

        /**
         * Ignores page.element and always requests page 1. On success it swaps in the new rows; on
         * error it sets R.layout.empty as the adapter's empty view and leaves bean as it was.
         */
        private fun refreshData(
            position: Int,
            bean: MutableList<Any>,
            adapter: FuguGameAdapter,
            page: Ref.IntRef,
            maxPage: Ref.IntRef,
            root: SmartRefreshLayout
        ) {
            GameRequest.getGameList(position, 1, object : ResultListener {
                override fun success(beans: Any, p: Int, max: Int) {
                    bean.clear()
                    // An unchecked cast: if a reply's beans is not an ArrayList, a
                    // ClassCastException is thrown here.
                    bean.addAll(beans as ArrayList<Any>)
                    adapter.notifyDataSetChanged()
                    // p becomes the page that the next loadMoreData call requests.
                    page.element = p
                    maxPage.element = max
                    // The refresh indicator ends only once the reply arrives, through success or
                    // error.
                    root.finishRefresh()
                }

                override fun error(error: String) {
                    adapter.setEmptyView(R.layout.empty)
                    root.finishRefresh()

                }
            })
        }


        /**
         * For example, with page 4 and maxPage 3 it shows the toast and ends load more without a
         * request. With page 2 and maxPage 3 it requests page 2 and appends the result.
         */
        private fun loadMoreData(
            page: Ref.IntRef,
            maxPage: Ref.IntRef,
            owner: FuguGamesBottomAdapter,
            root: SmartRefreshLayout,
            position: Int,
            bean: MutableList<Any>,
            adapter: FuguGameAdapter
        ) {
            if (page.element > maxPage.element) {
                Toast.makeText(owner.context, owner.context.getString(R.string.noHaveMore), Toast.LENGTH_SHORT).show()
                root.finishLoadMore()
            } else {
                GameRequest.getGameList(position, page.element, object : ResultListener {
                    override fun success(beans: Any, p: Int, max: Int) {
                        bean.addAll(beans as ArrayList<Any>)
                        adapter.notifyDataSetChanged()
                        page.element = p
                        maxPage.element = max
                        root.finishLoadMore()

                    }

                    // An error leaves page and maxPage unchanged, so the next pull requests the
                    // same page again.
                    override fun error(error: String) {
                        Toast.makeText(owner.context, owner.context.getString(R.string.noHaveMore), Toast.LENGTH_SHORT).show()
                        root.finishLoadMore()
                    }
                })
            }
        }

    }


    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.fugu_games_viewpager, null)
        val root = view.findViewById<SmartRefreshLayout>(R.id.root)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val bean: MutableList<Any> = mutableListOf()
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        val adapter = FuguGameAdapter(R.layout.fugugame_item, bean)
        recyclerView.adapter = adapter
        // Ref.IntRef is a mutable int holder. The companion functions write to it and the
        // listeners read the updated values later.
        val page = Ref.IntRef()
        page.element = 1
        val maxPage = Ref.IntRef()
        maxPage.element = 1
        root.apply {
            setEnableAutoLoadMore(false)
            setEnableLoadMore(true)
            // autoRefresh is called before the refresh listener below is registered.
            autoRefresh()
        }
        root.setOnLoadMoreListener {
            // The adapter itself is passed so that the static helper can reach context for the
            // toast.
            loadMoreData(page, maxPage, this@FuguGamesBottomAdapter, root, position, bean, adapter)
        }
        root.setOnRefreshListener {

            refreshData(position, bean, adapter, page, maxPage, root)

        }
        container.addView(view)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
