package com.tellerel.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The invite rules' line; the whole line is its "more" link.
 */
class ExplainView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setOnMoreOnClickListener(listener: OnClickListener) = setOnClickListener(listener)
}
