package com.tellerel.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts the activity with the pairs as its extras.
 */
fun launchActivity(context: Context, activity: Class<out Activity>, extras: Array<Pair<String, String>>) {
    val intent = Intent(context, activity)
    extras.forEach { intent.putExtra(it.first, it.second) }
    context.startActivity(intent)
}
