/*
 * Extends the activity with a coupon step: it suspends until the view model's load finishes in the
 * given scope, then, when the app config flag is on, builds a coupon dialog, shows the overlay's
 * pre-offer coupon and passes the dialog to H9Runnable one second later.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import app.common.base.data.Constant
import app.common.base.ui.widget.dialog.coupon.H9CouponDialog
import app.common.base.ui.widget.dialog.coupon.H9Runnable
import app.common.base.ui.widget.guide.GuideShowListener

public suspend fun Vip2ActivityIWUINVB20240221.showPreOfferCoupon(scope: CoroutineScope) {
    awaitAll(scope.async<Unit> {
        viewModel().load()
    })

    // takeIf turns a false flag into null, so nothing after the load runs when the flag is off.
    Constant.appConfig.preOfferCoupon.takeIf { it }?.run {
        H9CouponDialog(activity) {
            // Fades the guide in, only the first time it is shown
            val guide = floatingGuide()
            // Incrementing showCount before animating stops a repeated callback from replaying the
            // fade.
            if (guide.showCount == 0) {
                guide.showCount++
                guide.binding?.let { binding ->
                    binding.root.animate().alpha(1.0f).translationY(0.0f).setDuration(500L)
                        .setInterpolator(AccelerateInterpolator()).setListener(GuideShowListener(binding, guide)).start()
                }
            }
        }.apply {
            overlay.showPreOfferCoupon()
        }.run {
            Handler().postDelayed(H9Runnable(this), 1000)
        }
    }
}
