/*
 * Lets a coupon float view be dragged with the finger and sends confirmed taps to its icon or
 * close callbacks. onDown returns true so the detector goes on to report scrolls and taps for the
 * gesture. onScroll places the view at its start coordinates plus the finger's total offset since
 * the down event. A tap picks its target by which child was touched last, and a close tap is
 * logged as a pageClick event before the close callback runs.
 */
package app.comic.core.feature.view.widget

import android.view.GestureDetector
import android.view.MotionEvent
import app.ads.ui.EventTracker
import com.bytedance.applog.AppLog
import com.renrorel.cartoon.mvvm.view.widget.CouponFloatView
import org.json.JSONObject

class CouponFloatGestureListener(private val floatView: CouponFloatView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Without the starting down event there is no offset to apply, so the scroll is left
        // unhandled.
        if (e1 == null) return false
        // 当前坐标减去起始坐标等于滑动的距离，加上控件当前的坐标即使各自滚动的最终坐标
        val x = e2.x - e1.x + floatView.startX
        // Example: startX 100, finger down at 40 and now at 70 gives x = 130.
        val y = e2.y - e1.y + floatView.startY
        floatView.x = x
        floatView.y = y
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Taps on any other child do nothing beyond the default handling.
        if (floatView.lastTouchedView == floatView.mBinding.iv) {
            floatView.clickIcon?.invoke()
        } else if (floatView.lastTouchedView == floatView.mBinding.ivClose) {
            val map = LinkedHashMap<String, String>().apply {
                put("key", "couponClick")
                put("couponClick", "closeFloatCoupon")
            }
            AppLog.onEventV3(
                "pageClick",
                JSONObject(map).apply {
                    EventTracker.appendCommonParams(this)
                }

            )
            floatView.clickClose?.invoke()
        }
        return super.onSingleTapConfirmed(e)
    }
}
