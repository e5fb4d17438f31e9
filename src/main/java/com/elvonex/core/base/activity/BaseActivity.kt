package com.elvonex.core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvonex.core.ToastHelper

/**
 * The app's screens; each hands the app's context to ToastHelper.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastHelper.context = applicationContext
    }
}
