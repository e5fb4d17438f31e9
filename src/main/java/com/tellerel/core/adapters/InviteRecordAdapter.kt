package com.tellerel.core.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.InviteRecord
import com.tellerel.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One invite record a row: name, time and status word. type is the page's tab or type, as its owner hands it on.
 */
class InviteRecordAdapter(layoutResId: Int, data: ArrayList<InviteRecord>, val type: Int) :
    BaseQuickAdapter<InviteRecord, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: InviteRecord) {
        holder.setText(R.id.name, item.name)
            .setText(R.id.time, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(item.time * 1000)))
            .setText(R.id.status, context.resources.getStringArray(R.array.invite_status)[item.status])
    }
}

typealias FriendItemAdapter = InviteRecordAdapter
