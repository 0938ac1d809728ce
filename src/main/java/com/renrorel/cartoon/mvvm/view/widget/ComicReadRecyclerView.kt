package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The reader's page list: a vertical RecyclerView that tells its [GestureListener] of taps, flings
 * and long drags ([setOnEventListener]); the reader turns its pinch zoom on with [setEnableScale].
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
            return false
        }
    })

    fun setOnEventListener(listener: GestureListener?) {
        gestureListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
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
}
