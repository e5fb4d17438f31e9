package com.elvonex.core.beans

/**
 * 分享信息: counts of the user's invites, the steps to follow, the Base64 HTML note and the QR code's address.
 */
data class ShareNewBean(
    var num: String = "",
    var coin: String = "",
    var points: String = "",
    var note: String = "",
    var qrcode: String = "",
    var liucheng: MutableList<Liucheng> = mutableListOf()
) {
    data class Liucheng(var value: String = "", var label: String = "")
}
