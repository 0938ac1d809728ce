package com.shulin.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * The container of a screen's content, laid out as a FrameLayout. When it is over-scrolled
 * vertically past its bounds (onOverScrolled with a clamped offset), it tells the
 * [OnOutOfBoundsListener] given with [setOnOutOfBoundsListener] the offset. A pull on its first
 * child past the child's end or start tells the [OnSpringListener]. With refresh enabled, a pull
 * down from the top tells the out-of-bounds listener its distance, and a long enough one asks the
 * [OnRefreshLoadMoreListener] to refresh; with load-more enabled, a pull up past the end asks it to
 * load more.
 */
open class SpringLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var outOfBoundsListener: OnOutOfBoundsListener? = null
    private var springListener: OnSpringListener? = null
    private var refreshListener: OnRefreshLoadMoreListener? = null
    private var refreshEnabled = false
    private var loadMoreEnabled = true
    private var downY = 0f
    private var pulling = false

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    /** Whether a fling past the end may ask the listener to load more (kept for the screen's setting). */
    var flingLoadMoreEnabled = false
        private set

    fun setFlingLoadMoreEnable(enabled: Boolean) {
        flingLoadMoreEnabled = enabled
    }

    /** With load-more off (as while a buy popup is up), a pull past the end is not passed on. */
    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?) {
        refreshListener = listener
    }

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
                    if (loadMoreEnabled && pull < -threshold && !content.canScrollVertically(1)) springListener?.onSpringNext()
                    else if (pull > threshold && !content.canScrollVertically(-1)) springListener?.onSpringPrevious()
                }
                if (content != null && loadMoreEnabled && pull < -threshold && !content.canScrollVertically(1)) {
                    refreshListener?.onLoadMore()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) startPull(event)
        return pulling
    }

    /** With refresh enabled, a downward drag that starts while the content is at its top is a pull. */
    private fun startPull(event: MotionEvent) {
        if (refreshEnabled && event.y - downY > ViewConfiguration.get(context).scaledTouchSlop &&
            (0 until childCount).none { getChildAt(it).canScrollVertically(-1) }) pulling = true
    }

    /**
     * The pull's distance goes to the out-of-bounds listener; letting go far enough refreshes. When no
     * child takes the touch, its moves come here, so a pull starts here too.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val offset = (event.y - downY).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                startPull(event)
                if (pulling) outOfBoundsListener?.onOutOfBounds(offset)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pulling) {
                    outOfBoundsListener?.onOutOfBounds(0f)
                    if (offset > REFRESH_DISTANCE_DP * resources.displayMetrics.density) refreshListener?.onRefresh()
                }
                pulling = false
            }
        }
        return pulling || (refreshEnabled && event.actionMasked == MotionEvent.ACTION_DOWN)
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

    /** Told when a pull asks for a refresh (or, at the end, for more). */
    interface OnRefreshLoadMoreListener {
        fun onRefresh()

        fun onLoadMore()
    }

    private companion object {
        /** How far (dp) a pull past an end must go to switch chapter. */
        const val PULL_DP = 80f

        /** How far (dp) a pull down from the top must go to refresh. */
        const val REFRESH_DISTANCE_DP = 64
    }
}
