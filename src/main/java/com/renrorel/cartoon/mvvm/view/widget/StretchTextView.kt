package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text that shows at most [setMax] lines with a coloured suffix ("展开", "全文"); a tap on it
 * shows the whole text.
 */
class StretchTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var content: String = ""
    private var suffix: String = ""
    private var suffixColor = 0
    private var maxLinesShown = Int.MAX_VALUE
    private var expanded = false

    init {
        super.setOnClickListener { expanded = true; show() }
    }

    fun setContent(text: String) { content = text; expanded = false; show() }

    fun setMax(lines: Int) { maxLinesShown = lines; show() }

    fun setSuffix(text: String) { suffix = text }

    /** [colorRes] is a colour resource id. */
    fun setSuffixColor(colorRes: Int) { suffixColor = ContextCompat.getColor(context, colorRes) }

    private fun show() {
        maxLines = if (expanded) Int.MAX_VALUE else maxLinesShown
        text = content
    }
}
