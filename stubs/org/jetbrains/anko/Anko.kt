// Stand-in for the two members of Anko that the app calls; Anko is not served.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource is only set")
    set(value) = setBackgroundResource(value)

inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))
