/*
 * Waits for the view model refresh to finish, then, if the config flag is set, builds a coupon
 * offer popup and schedules it to appear one second later. The popup's callback fades and slides
 * the coupon layout in, with the helper's show count making that happen once.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator

import app.main.feature.data.AppData
import app.main.feature.ui.widget.coupon.CouponShowAnimatorListener
import app.main.feature.ui.widget.dialog.popup.CouponOfferPopup
import app.main.feature.ui.widget.dialog.popup.PopupDelayedTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Refreshes the view model, then offers the coupon popup when the config enables it
class Vip2ActivityInitCouponCoroutine(
    private val vip2Activity: Vip2ActivityKMNLVAKJ20240222
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // awaitAll suspends until the refresh completes, so the popup is built only afterwards; if
        // the refresh throws, the popup is skipped.
        awaitAll(
            scope.async {
                vip2Activity.getViewModel().refresh()
            }
        )
        if (AppData.config.preOfferCoupon) {
            val popup = CouponOfferPopup(vip2Activity.getActivity()) {
                val helper = vip2Activity.getCouponHelper()
                // the coupon view is only animated in the first time
                if (helper.showCount == 0) {
                    // Raising the count before animating makes later callbacks skip the animation.
                    helper.showCount++
                    val binding = helper.binding
                    if (binding != null) {
                        // Takes the layout from its current alpha and offset to fully opaque at
                        // its laid-out position over 500 ms.
                        binding.couponLayout.animate().alpha(1.0f).translationY(0.0f).setDuration(500L)
                            .setInterpolator(AccelerateInterpolator())
                            .setListener(CouponShowAnimatorListener(binding, helper)).start()
                    }
                }
            }
            popup.popupView.prepare()
            // Handler() takes the calling thread's looper, so this thread needs one.
            Handler().postDelayed(PopupDelayedTask(popup), 1000L)
        }
    }
}
