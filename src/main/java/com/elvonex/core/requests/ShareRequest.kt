/*
 * Runs the callback on the fetched share info; failures are dropped.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.ShareNewBean

object ShareRequest {
    fun shareFriend(callback: ShareNewBean.() -> Unit) = Api.get<ShareNewBean>("share", { it.callback() })
}
