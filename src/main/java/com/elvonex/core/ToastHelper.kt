package com.elvonex.core

import android.content.Context
import android.widget.Toast

/**
 * Short toasts with the app's context, so that they outlive the screen that shows them.
 */
object ToastHelper {
    lateinit var context: Context

    fun show(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
