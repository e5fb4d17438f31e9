package com.elvonex.core.beans

/**
 * 邀请信息
 */
data class InviteInfo(
    var pay_title: String = "",
    var pay: String = "",
    var jiangjin_title: String = "",
    var jiangjin: String = ""
)
