/*
 * Keeps the full text and, while collapsed, cuts it after the last allowed line to append an
 * ellipsis and a coloured suffix; a click expands it until setContent resets it.
 */
package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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

    /**
     * Does not call show, so it must come before setContent or setMax to take effect.
     */
    fun setSuffix(text: String) { suffix = text }

    /** [colorRes] is a colour resource id. */
    fun setSuffixColor(colorRes: Int) { suffixColor = ContextCompat.getColor(context, colorRes) }

    private fun show() {
        maxLines = if (expanded) Int.MAX_VALUE else maxLinesShown
        text = content
        // Posted so the suffix is added after layout has run for the plain text, since line ends
        // are only known then.
        if (!expanded && suffix.isNotEmpty()) post { appendSuffix() }
    }

    private fun appendSuffix() {
        val l = layout ?: return
        // Skips if the text changed meanwhile, if expanded, or if the text already fits.
        if (expanded || text.toString() != content || maxLinesShown <= 0 || l.lineCount <= maxLinesShown) return
        // Leaves room for the ellipsis and the suffix: a line end of 40 with a 2-character suffix
        // cuts at 37.
        val end = (l.getLineEnd(maxLinesShown - 1) - suffix.length - 1).coerceIn(0, content.length)
        val sb = SpannableStringBuilder(content.substring(0, end)).append("…").append(suffix)
        sb.setSpan(ForegroundColorSpan(suffixColor), sb.length - suffix.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = sb
    }
}
