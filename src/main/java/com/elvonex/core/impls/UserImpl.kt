package com.elvonex.core.impls

import com.elvonex.core.beans.InviteRecord
import com.elvonex.core.requests.Api
import com.elvonex.core.requests.Page

object UserImpl {
    /**
     * Calls back with the next page to ask for, the last page and this page's records of the tab.
     */
    fun getInviteRecords(tab: Int, page: Int, callback: (Int, Int, ArrayList<InviteRecord>) -> Unit) =
        Api.get<Page<InviteRecord>>("invite_records?tab=$tab&page=$page", { callback(it.page, it.max, it.list) })
}
