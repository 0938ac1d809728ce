package com.app.common.view.drag.listener

import android.view.GestureDetector
import android.view.MotionEvent
import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView

/**
 * Gestures of the floating ad: a drag moves the view from where the touch began, a tap on the icon
 * runs clickIcon and a tap on the close button runs clickClose.
 */
class DragFloatGestureListener(private val floatView: DragFloatActionView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 != null) {
            floatView.x = e2.x - e1.x + floatView.startX
            floatView.y = e2.y - e1.y + floatView.startY
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (floatView.lastTouchedView == floatView.mBinding.iv) {
            floatView.clickIcon?.invoke()
        } else if (floatView.lastTouchedView == floatView.mBinding.ivClose) {
            floatView.clickClose?.invoke()
        }
        return super.onSingleTapConfirmed(e)
    }
}
