package com.shulin.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The container of a screen's content, laid out as a FrameLayout. When it is over-scrolled
 * vertically past its bounds (onOverScrolled with a clamped offset), it tells the
 * [OnOutOfBoundsListener] given with [setOnOutOfBoundsListener] the offset. A pull on its first
 * child past the child's end or start tells the [OnSpringListener].
 */
open class SpringLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var outOfBoundsListener: OnOutOfBoundsListener? = null
    private var springListener: OnSpringListener? = null
    private var downY = 0f

    /** Told when the content is pulled past its end (next) or its start (previous). */
    fun setOnSpringListener(listener: OnSpringListener?) {
        springListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> {
                val content = getChildAt(0)
                val pull = event.y - downY
                val threshold = PULL_DP * resources.displayMetrics.density
                if (content != null && springListener != null) {
                    if (pull < -threshold && !content.canScrollVertically(1)) springListener?.onSpringNext()
                    else if (pull > threshold && !content.canScrollVertically(-1)) springListener?.onSpringPrevious()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setOnOutOfBoundsListener(listener: OnOutOfBoundsListener?) {
        outOfBoundsListener = listener
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (clampedY) outOfBoundsListener?.onOutOfBounds(scrollY.toFloat())
    }

    /** Told of a pull past the end (next) or the start (previous) of the content. */
    interface OnSpringListener {
        fun onSpringNext()
        fun onSpringPrevious()
    }

    /** Told the offset of a pull beyond the content's bounds. */
    interface OnOutOfBoundsListener {
        fun onOutOfBounds(offset: Float)
    }

    private companion object {
        /** How far (dp) a pull past an end must go to switch chapter. */
        const val PULL_DP = 80f
    }
}
