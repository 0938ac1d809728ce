package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import com.base.core.config.ConfigStore
import com.base.core.ui.coupon.popup.dialog.CouponDialog
import com.base.core.ui.coupon.popup.dialog.CouponDialogRunnable
import com.base.core.ui.coupon.view.CouponShowListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Waits for the page data, then shows the pre-offer coupon dialog if it is enabled
suspend fun Vip2Activity.initCoupon(scope: CoroutineScope){
    // Suspends until load finishes; if load throws, the exception propagates and no dialog is
    // shown.
    awaitAll(scope.async { viewModel.load() })
    if (ConfigStore.config.preOfferCoupon) CouponDialog(activity) {
        val controller = couponController
        // the coupon card is only animated in the first time
        if (controller.showCount == 0) {
            // Counted before animating, so later calls skip the animation.
            controller.showCount++
            controller.binding?.apply {
                contentView.animate().alpha(1f).translationY(0f).setDuration(500)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(CouponShowListener(this, controller))
                    .start()
            }
        }
    }.let {
        it.popup.show()
        // Handler() binds to the calling thread's Looper; the runnable runs 1000 ms after show.
        Handler().postDelayed(CouponDialogRunnable(it),1000)
    }
}
