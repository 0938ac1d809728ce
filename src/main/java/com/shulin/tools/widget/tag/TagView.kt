/*
 * Builds a horizontal row of small labels, one TextView per CategoryTag; setTags first removes
 * every child, so each call replaces the row and an empty list leaves it empty.
 */
package com.shulin.tools.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.widget.tag.CategoryTag

/** A row of category labels (one small TextView each). */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    fun setTags(tags: List<CategoryTag>) {
        removeAllViews()
        // 4dp in pixels for this display, used both as side padding and as the gap after each
        // label; at density 2.0 it is 8 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        for (tag in tags) {
            val label = TextView(context)
            label.text = tag.text
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            (if (tag.textColor != 0) tag.textColor else tag.color).let { if (it != 0) label.setTextColor(it) }
            // Zero means unset: the colour falls back from textColor to color and is skipped when
            // both are 0, and a zero backgroundRes keeps the default background.
            if (tag.backgroundRes != 0) label.setBackgroundResource(tag.backgroundRes)
            label.setPadding(padding, 0, padding, 0)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.marginEnd = padding
            addView(label, params)
        }
    }
}
