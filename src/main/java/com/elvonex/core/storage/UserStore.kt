package com.elvonex.core.storage

/**
 * What the app keeps of the user while it runs.
 */
object UserStore {
    private var downloadCount = 0

    fun setDownloadCount(count: Int) {
        downloadCount = count
    }

    fun getDownloadCount(): Int = downloadCount
}
