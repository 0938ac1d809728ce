package com.shulin.tools.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/** A row of small labelled tags (a comic's categories). */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setTags(tags: List<Tag>) {
        removeAllViews()
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        for (tag in tags) {
            val view = TextView(context)
            view.text = tag.text
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            if (tag.textColor != 0) view.setTextColor(tag.textColor)
            if (tag.backgroundRes != 0) view.setBackgroundResource(tag.backgroundRes)
            view.setPadding(gap, 0, gap, 0)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = gap })
        }
    }
}
