package com.tellerel.core

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvonex.core.requests.Api
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** The stand-in server, started once on a free port, with the app pointed at it. */
val server by lazy { StandInServer.start(0).also { Api.baseUrl = "http://localhost:${it.address.port}/" } }

inline fun <reified T : Activity> open(): T {
    server
    return Robolectric.buildActivity(T::class.java).setup().get()
}

/** Runs the main looper until the condition holds. */
fun until(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The refresh layout of the pager's n-th built page, its list's adapter and rows. */
fun ViewPager.refresh(n: Int) = getChildAt(n).findViewById<SmartRefreshLayout>(R.id.root)

fun SmartRefreshLayout.list() = findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>

fun SmartRefreshLayout.rows() = list().data

/** Refreshes, or loads more, when idle; waits until idle with that many rows. */
fun SmartRefreshLayout.pull(more: Boolean, rows: Int) {
    until { state == RefreshState.None }
    if (more) autoLoadMore() else autoRefresh()
    until { state == RefreshState.None && rows().size == rows }
}

fun Activity.started() = shadowOf(this).nextStartedActivity.component!!.className
