/*
 * Gives the status bar's height in pixels and sets a view's margins, then asks for a new layout.
 */
package com.elvonex.atools.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

object ScreenUtils {
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing dimen gives id 0, and so height 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
    requestLayout()
}
