package com.sv.framework.multilingual

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import text.TextStyler

/** The app's text view: shows texts that carry simple HTML markup through [style]. */
open class VibaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun style(text: String) = TextStyler.setStyledText(this, text)
}
