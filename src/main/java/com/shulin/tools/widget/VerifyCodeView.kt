/*
 * Wraps one numeric password field, capped at four characters, in a frame; text reads and writes
 * that field directly, and the single registered lambda hears the full text after every edit.
 */
package com.shulin.tools.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A 4-digit code box (the teenager and privacy passwords): [text] is what has been typed, and the
 * listener hears each change.
 */
class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Drops characters beyond the fourth, including from a longer pasted code.
        filters = arrayOf(InputFilter.LengthFilter(4))
        gravity = Gravity.CENTER
        letterSpacing = 1f
    }
    private var listener: ((String) -> Unit)? = null

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Also fires when text is set from code, so that reaches the listener too.
                listener?.invoke(s.toString())
            }
        })
    }

    var text: String
        get() = input.text.toString()
        set(value) = input.setText(value)

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnTextChangeListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Passes focus to the inner field, so focusing this view focuses the editable input.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        input.requestFocus(direction, previouslyFocusedRect)
}
