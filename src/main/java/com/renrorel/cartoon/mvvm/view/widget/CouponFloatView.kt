/*
 * A draggable floating coupon badge that inflates its binding into itself and sends touches on the
 * two bound image views through onTouch. On release or cancel, onTouch animates the view back
 * against the parent's edges, then hands the event to a GestureDetector. setCoupon logs a show
 * event that depends on the host activity, then starts a once-per-second countdown in that
 * activity's lifecycleScope. The countdown writes minutes and seconds into the binding and, when
 * time runs out, calls clickClose and posts an ErrorEvent. Parent size is captured in onMeasure,
 * and cancelCountdown runs before each new countdown so two loops never write the same views.
 */
package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import coil.load

import com.bytedance.applog.AppLog
import app.ui.binding.ViewCouponFloatBinding
import app.comic.core.feature.view.widget.CouponFloatGestureListener
import app.ui.base.BaseViewPresenter
import app.core.event.ErrorEvent
import app.ads.ui.EventTracker
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.view.activity.MainActivityOINWAS20240226

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CouponFloatView : FrameLayout, View.OnTouchListener {

    lateinit var mBinding: ViewCouponFloatBinding
    private lateinit var gestureDetector: GestureDetector

    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null
    var parentWidth = 0
    var parentHeight = 0

    private var remainingSeconds = 0L

    /**
     * These three fields are refreshed at the start of every onTouch call, so they hold this
     * view's position as it was when the latest event arrived.
     */
    var lastTouchedView: View? = null
    var startX = 0F
    var startY = 0F

    /**
     * Handle to the running countdown; cancelCountdown cancels it and clears it.
     */
    private var countdownJob: Job? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = ViewCouponFloatBinding.inflate(LayoutInflater.from(context), this, true)
        gestureDetector = GestureDetector(context, CouponFloatGestureListener(this))

        mBinding.iv.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    fun setImageResource(imgUrl: String) {
        mBinding.iv.load(imgUrl)
    }

    fun setCloseImageRes(resId: Int) {
        mBinding.ivClose.isVisible = true
        mBinding.ivClose.setImageResource(resId)
    }

    fun setImageResource(resId: Int) {
        mBinding.iv.setImageResource(resId)
    }

    fun setCoupon(activity: BaseViewPresenter<*>, coupon: VoucherDetail) {
        // Stops any previous countdown first, so binding a new coupon does not leave an older loop
        // overwriting the text.
        cancelCountdown()
        // Only these two host activities log a show event, and the couponShow value tells them
        // apart; any other host logs nothing.
        if (activity is MainActivityOINWAS20240226) {
            val buriedMap = linkedMapOf(
                "key" to "couponShow",
                "couponShow" to "homeFloatCoupon"
            )
            val jo = JSONObject(buriedMap as Map<*, *>)
            EventTracker.appendCommonParams(jo)
            AppLog.onEventV3("PageShow", jo)
        } else if (activity is ComicReadActivityOINWAS20240226) {
            val buriedMap = linkedMapOf(
                "key" to "couponShow",
                "couponShow" to "readPageFloatCoupon"
            )
            val jo = JSONObject(buriedMap as Map<*, *>)
            EventTracker.appendCommonParams(jo)
            AppLog.onEventV3("PageShow", jo)
        }

        // remainTime is treated as an absolute deadline in epoch milliseconds; for example, a
        // deadline 90500 ms ahead gives 90 seconds after integer division.
        remainingSeconds = (coupon.remainTime - System.currentTimeMillis()) / 1000
        // A result of exactly 0 becomes -1, so a started countdown skips its loop and goes
        // straight to the close path, as a past deadline already does.
        if (remainingSeconds == 0L) remainingSeconds = -1

        val type = coupon.type
        mBinding.iv.load(coupon.thumb)

        // Type 3 hides the group and starts no countdown, so such a coupon is never auto-closed
        // here.
        if (type == 3) {
            mBinding.group.isVisible = false
        } else {
            // Counts down once a second until the coupon expires or the activity finishes
            countdownJob = activity.lifecycleScope.launch {
                // The loop stops when the counter drops below zero or the host activity is
                // finishing; cancelling the job, or the lifecycle scope ending, also interrupts
                // the delay.
                while (remainingSeconds >= 0 && !activity.isFinishing) {
                    // Example: 3725 s gives hour 1, min 2, sec 5, so the views show "02" and "05";
                    // only minutes and seconds are written.
                    val hour = remainingSeconds / 3600
                    val min = (remainingSeconds % 3600) / 60
                    val sec = remainingSeconds % 60

                    val hourStr = if (hour > 9) "$hour" else "$hour"
                    val minStr = if (min > 9) "$min" else "0$min"
                    val secStr = if (sec > 9) "$sec" else "0$sec"

                    mBinding.minute.text = minStr
                    mBinding.second.text = secStr
                    remainingSeconds--
                    delay(1000)
                }

                // Only expiry reaches this branch; leaving the loop because the activity is
                // finishing skips both the close callback and the event, which carries the host's
                // simple class name.
                if (remainingSeconds < 0) {
                    clickClose?.invoke()
                    EventBus.getDefault().post(ErrorEvent(138, activity.javaClass.simpleName))
                }
            }
        }
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * Every event goes to the gesture detector after the snapping, and its result becomes this
     * listener's return value.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        lastTouchedView = view
        startX = x
        startY = y

        val action = motionEvent.action
        // 如果手指离开屏幕时图片的中心点的X轴坐标小于父布局宽度一半，就把图片移动到屏幕左边， 反之则移动到屏幕右边
        // 判断是否抬起手指
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            val distanceX = getDistanceX()
            // A center left of the parent's middle goes to x 0, and a center to the right goes to
            // parentWidth - width; a center exactly at the middle stays put. Example: parentWidth
            // 1080, width 200, x 300 gives 400 - 540 = -140, so the view snaps left.
            if (distanceX < 0) {
                animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
            } else if (distanceX > 0) {
                animate().x((parentWidth - width).toFloat()).setDuration(600)
                    .setInterpolator(OvershootInterpolator()).start()
            }
            // Vertically the view moves only when it sticks out past the top or bottom edge; fully
            // inside the parent, distanceY is 0 and y is unchanged.
            val distanceY = getDistanceY()
            if (distanceY < 0) {
                animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
            } else if (distanceY > 0) {
                animate().y((parentHeight - height).toFloat()).setDuration(600)
                    .setInterpolator(OvershootInterpolator()).start()
            }
        }
        return gestureDetector.onTouchEvent(motionEvent)
    }

    private fun getDistanceX(): Float {
        return x + width / 2f - parentWidth / 2f
    }

    private fun getDistanceY(): Float {
        // halfParentTop and halfParentBottom are the lowest and highest center y that keep the
        // whole view inside the parent. Example: height 200 and y -50 give center 50, which is
        // below 100, so the result is -50 and the view snaps to y 0.
        val centerY = y + height / 2f
        val halfParentTop = height / 2f
        val halfParentBottom = parentHeight - height / 2f
        return if (centerY < halfParentTop) {
            centerY - halfParentTop
        } else if (centerY > halfParentBottom) {
            centerY - halfParentBottom
        } else {
            0f
        }
    }

    /**
     * Copies the parent's laid-out size on each measure pass; the parent must be a ViewGroup, and
     * both sizes are 0 before the parent's first layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (parent as ViewGroup).also {
            parentWidth = it.width
            parentHeight = it.height
        }
    }
}
