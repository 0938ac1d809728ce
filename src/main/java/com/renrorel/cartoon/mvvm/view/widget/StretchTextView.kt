package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text that shows at most [setMax] lines, ending in an ellipsis when it is longer. The suffix
 * ("全文") and its colour are kept as given; the row's tap opens the full text.
 */
class StretchTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var suffix = ""
    private var content = ""

    fun setMax(lines: Int) {
        maxLines = lines
        ellipsize = android.text.TextUtils.TruncateAt.END
    }

    fun setSuffix(suffix: String) {
        this.suffix = suffix
    }

    /** [color] is a colour resource. */
    fun setSuffixColor(color: Int) {
        setLinkTextColor(ContextCompat.getColor(context, color))
    }

    fun setContent(content: String) {
        this.content = content
        text = content
    }

    fun getContent(): String = content
}
