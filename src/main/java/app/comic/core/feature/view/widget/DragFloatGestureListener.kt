package app.comic.core.feature.view.widget

import android.view.GestureDetector
import android.view.MotionEvent
import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView

/** Drags the floating ad with the finger and routes a tap to its icon or close action. */
class DragFloatGestureListener(private val floatView: DragFloatActionView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 == null) return false
        floatView.x = e2.x - e1.x + floatView.startX
        floatView.y = e2.y - e1.y + floatView.startY
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (floatView.lastTouchedView == floatView.mBinding.iv) {
            floatView.clickIcon?.invoke()
        } else if (floatView.lastTouchedView == floatView.mBinding.ivClose) {
            floatView.clickClose?.invoke()
        }
        return super.onSingleTapConfirmed(e)
    }
}
