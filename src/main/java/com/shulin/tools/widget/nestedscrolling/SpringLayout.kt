package com.shulin.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of a screen's content, laid out as a FrameLayout. When it is over-scrolled
 * vertically past its bounds (onOverScrolled with a clamped offset), it tells the
 * [OnOutOfBoundsListener] given with [setOnOutOfBoundsListener] the offset.
 */
open class SpringLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var outOfBoundsListener: OnOutOfBoundsListener? = null

    fun setOnOutOfBoundsListener(listener: OnOutOfBoundsListener?) {
        outOfBoundsListener = listener
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (clampedY) outOfBoundsListener?.onOutOfBounds(scrollY.toFloat())
    }

    /** Told the offset of a pull beyond the content's bounds. */
    interface OnOutOfBoundsListener {
        fun onOutOfBounds(offset: Float)
    }
}
