package com.tellerel.core

import com.elvonex.core.beans.FuguGame
import com.elvonex.core.requests.Api
import com.tellerel.core.pager.weal.fugu.FuguGamesActivity
import kotlinx.android.synthetic.main.activity_fugugames.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the launcher screen under Robolectric, the app's host here, against the server that -Dserver names,
 * and prints what it shows. Outside the default test run: mvn test -Dtest=StartApp -Dserver=http://localhost:8080/
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Api.baseUrl = System.getProperty("server") ?: Api.baseUrl
        val activity = Robolectric.buildActivity(FuguGamesActivity::class.java).setup().get()
        val games = activity.viewpager.refresh(0)
        until { games.rows().isNotEmpty() }
        println((0 until activity.topTab.tabCount).joinToString(" | ") { activity.topTab.getTabAt(it)!!.text!! })
        println(activity.rankContent.text)
        games.rows().forEach { println((it as FuguGame).name) }
    }
}
