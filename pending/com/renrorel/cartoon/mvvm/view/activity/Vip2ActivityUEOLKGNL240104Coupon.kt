/*
 * Waits for the activity's view model to load its data, then, if the pre-offer coupon setting is
 * on, shows a coupon dialog and posts a runnable holding it to run after one second.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import app.module.core.config.AppSettings
import app.module.core.view.widget.adapter.AnimListener
import app.module.core.view.widget.adapter.CouponAdsState
import app.module.core.view.widget.dialog.coupon.CouponDialog
import app.module.core.view.widget.dialog.coupon.CouponDialogRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun Vip2ActivityUEOLKGNL240104.initCoupon(coroutine: CoroutineScope) {
    val countDownJobs = coroutine.async {
        viewModel.loadData()
    }
    // Suspends until loadData finishes, so the coupon step never starts before the data is loaded.
    awaitAll(countDownJobs)

    if (AppSettings.instance.preOfferCoupon) {
        val couponDialog = CouponDialog(activity, {
            val state : CouponAdsState = adapterState
            // Animate the item in only the first time
            if ( state.count == 0 ) {
                state.count = state.count + 1
                val holder = state.holder
                // With no holder bound yet, count is still raised, so the animation is skipped
                // from then on.
                if ( holder != null ) {
                    holder.itemView.animate().alpha(1.0f)
                        .translationY(0.0f).setDuration(500)
                        .setInterpolator(AccelerateInterpolator())
                        .setListener(AnimListener(holder,state)).start()
                }
            }
        })
        couponDialog.helper.show()

        val runnable = CouponDialogRunnable(couponDialog)
        // Handler() with no Looper argument uses the calling thread's Looper, so this must run on
        // a thread that has one.
        Handler().postDelayed(runnable, 1000)
    }
}
