package com.elvonex.core.beans

/**
 * 邀请记录信息
 */
data class InviteRecord(
    var status: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var uid: String = "",
    var user_id: String = "",
    var time: Long = 0,
    var endtime: Long = 0,
    var is_fafang: Boolean = false
)
