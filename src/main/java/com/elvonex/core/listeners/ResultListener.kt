package com.elvonex.core.listeners

/**
 * The reply to a paged request: the rows with the next page to ask for and the last page, or why it failed.
 */
interface ResultListener {
    fun success(beans: Any, p: Int, max: Int)

    fun error(error: String)
}
