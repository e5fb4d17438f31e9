package com.elvonex.core.requests

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import kotlin.concurrent.thread

/** The server's address, a setting, and the GET that every request shares. */
object Api {
    var baseUrl = "http://localhost:8080/"
    val gson = Gson()
    val main = Handler(Looper.getMainLooper())

    /** Reads path off the main thread and hands the parsed reply, or the failure, to the main thread. */
    inline fun <reified T> get(path: String, crossinline success: (T) -> Unit, crossinline error: (String) -> Unit = {}) {
        val type = object : TypeToken<T>() {}.type
        thread {
            try {
                val reply: T = gson.fromJson(URL(baseUrl + path).readText(), type)
                main.post { success(reply) }
            } catch (e: Exception) {
                main.post { error(e.toString()) }
            }
        }
    }
}

/** One page of a list: its rows, the next page to ask for and the last page. */
class Page<T>(val list: ArrayList<T>, val page: Int, val max: Int)
