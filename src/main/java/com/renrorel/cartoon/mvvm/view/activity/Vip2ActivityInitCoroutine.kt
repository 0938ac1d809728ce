/*
 * Runs startup work for the given activity: it calls the view model's onFailed with code 3 inside
 * an async block and waits for it. Then, only if the pre-offer coupon setting is on, it builds a
 * coupon dialog, shows its controller and schedules the dialog one second later. The dialog's
 * callback animates the payment adapter's badge into view.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import app.state.AppGlobals
import app.ui.adapter.PriceCountAnimatorListener
import app.core.common.ui.widget.dialog.coupon.DialogShowRunnable
import app.core.common.ui.widget.dialog.coupon.PreOfferCouponDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class Vip2ActivityInitCoroutine(private val owner: Vip2ActivityOINWAS20240226) {
    suspend fun run(scope: CoroutineScope) {
        // awaitAll suspends until onFailed(3) finishes, so the coupon check runs only afterwards.
        awaitAll(
            scope.async {
                Vip2ActivityOINWAS20240226.vipViewModel(owner).onFailed(3)
            }
        )
        if (AppGlobals.appSetting.preOfferCoupon) {
            val cpnDlg = PreOfferCouponDialog(owner.getActivity()) {
                with(owner) {
                    with(payAdapter()) {
                        // Only animate the badge the first time the dialog calls back
                        if (currentPosition == 0) {
                            // Raising the counter from 0 to 1 makes later callbacks skip the
                            // animation.
                            currentPosition++
                            binding?.let { adapterBinding ->
                                adapterBinding.imageBadge.animate().alpha(1f).translationY(0f)
                                    .setDuration(500)
                                    .setInterpolator(AccelerateInterpolator())
                                    .setListener(PriceCountAnimatorListener(adapterBinding, this)).start()
                            }
                        }
                    }
                }
            }
            cpnDlg.controller.show()
            // Handler() binds to the calling thread's looper, so run must be called on a looper
            // thread.
            Handler().postDelayed(DialogShowRunnable(cpnDlg), 1000)
        }
    }
}
