/*
 * Fetches game pages and the download count; replies reach the main thread through Api.get.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.FuguGame
import com.elvonex.core.listeners.ResultListener

object GameRequest {
    fun getGameList(tab: Int, page: Int, listener: ResultListener) =
        Api.get<Page<FuguGame>>("games?tab=$tab&page=$page", { listener.success(it.list, it.page, it.max) }, listener::error)

    /**
     * A failure is dropped here.
     */
    fun fetchDownloadCount(callback: (Int) -> Unit) = Api.get("download_count", callback)
}
