package com.tellerel.core.utils

object ImageUtils {
    /**
     * A fresh title for a saved image.
     */
    fun newImageTitle(): String = "IMG_${System.currentTimeMillis()}"
}
