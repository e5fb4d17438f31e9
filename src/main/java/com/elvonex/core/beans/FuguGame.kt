package com.elvonex.core.beans

/**
 * 复古游戏
 */
data class FuguGame(var name: String = "")
