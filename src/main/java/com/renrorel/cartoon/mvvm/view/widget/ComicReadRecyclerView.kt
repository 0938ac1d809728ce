package com.renrorel.cartoon.mvvm.view.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import app.comic.core.feature.view.widget.ScaleAnimatorListener

/**
 * The reader's page list: a vertical RecyclerView that tells its [GestureListener] of taps, flings
 * and long drags ([setOnEventListener]); the reader turns its pinch zoom on with [setEnableScale].
 * The pages are drawn moved by [translateX], [translateY] and zoomed by [scale]: a pinch zooms about
 * its focus (up to [MAX_SCALE]), a drag moves a zoomed page sideways, and a pinch let go below 1
 * springs back to the whole page through a [ScaleAnimatorListener].
 */
class ComicReadRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var gestureListener: GestureListener? = null
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            gestureListener?.onTouchEvent(e)
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 != null) gestureListener?.onFling(e1, e2, velocityX, velocityY)
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 != null) gestureListener?.onScroll(e1, e2, distanceX, distanceY)
            if (scale > 1f) moveTo(scale, translateX - distanceX, translateY)
            return false
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_PINCH, MAX_SCALE)
            val ratio = newScale / scale
            moveTo(newScale, detector.focusX - (detector.focusX - translateX) * ratio,
                detector.focusY - (detector.focusY - translateY) * ratio)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (scale < 1f) ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scale", scale, 1f),
                PropertyValuesHolder.ofFloat("tranX", translateX, 0f),
                PropertyValuesHolder.ofFloat("tranY", translateY, 0f)
            ).apply { addUpdateListener(ScaleAnimatorListener(this@ComicReadRecyclerView)) }.start()
        }
    })

    var scale = 1f
    var translateX = 0f
    var translateY = 0f

    /** Zooms to [newScale] with the page moved by [x], [y], kept inside the list once zoomed in. */
    private fun moveTo(newScale: Float, x: Float, y: Float) {
        scale = newScale
        translateX = if (scale > 1f) x.coerceIn(width * (1 - scale), 0f) else x
        translateY = if (scale > 1f) y.coerceIn(height * (1 - scale), 0f) else y
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(translateX, translateY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    fun setOnEventListener(listener: GestureListener?) {
        gestureListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (scaleEnabled) scaleDetector.onTouchEvent(event)
        detector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /** Told of a tap (the reader splits the screen in thirds), a fling and a drag. */
    interface GestureListener {
        fun onTouchEvent(event: MotionEvent)
        fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float)
        fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float)
    }

    var scaleEnabled = false
        private set

    /** True while the list settles after a fling. */
    var settling = false
        private set

    fun setEnableScale(enabled: Boolean) {
        scaleEnabled = enabled
    }

    fun onScrollIdle() {
        settling = false
    }

    fun onScrollSettling() {
        settling = true
    }

    private companion object {
        /** The deepest zoom of a pinch. */
        const val MAX_SCALE = 3f

        /** How far below the whole page a pinch may go before it springs back. */
        const val MIN_PINCH = 0.5f
    }
}
