/*
 * Waits for the environment's presenter to finish loadData, then, if the pre-offer coupon setting
 * is on, builds an OfferDialog, shows it and posts a ShowOfferRunnable for it one second later.
 * The dialog's callback fades the view-state item in, guarded by the state counter.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator

import common.app.base.ui.widget.popup.coupon.OfferDialog
import common.app.base.ui.widget.popup.coupon.ShowOfferRunnable
import common.app.base.config.AppConfig

import common.app.base.ui.widget.tip.FadeInListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads the data, then shows the pre-offer coupon dialog when it is enabled
internal suspend fun CoroutineScope.initOffer(
    Vip2ActivityChangeOn111201Friday_environment: Vip2ActivityChangeOn111201Friday
) = awaitAll(async {
    Vip2ActivityChangeOn111201Friday.presenterOf(Vip2ActivityChangeOn111201Friday_environment).loadData()
}).let {
    if (AppConfig.settings.preOfferCoupon) OfferDialog(Vip2ActivityChangeOn111201Friday_environment.activity) {
        Vip2ActivityChangeOn111201Friday_environment.viewState().run {
            // Only the first call fades the item in
            if (state == 0) {
                // Bumping state before animating makes any later callback see a nonzero state and
                // skip the fade.
                state++
                item?.apply {
                    view.animate().alpha(1f).translationY(0f).setDuration(500L)
                            .setInterpolator(AccelerateInterpolator())
                            .setListener(FadeInListener(this@apply, this@run))
                            .start()
                }
            }
        }
    }.apply {
        dialog.show()
    }.run {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        Handler().postDelayed(ShowOfferRunnable(this), 1000L)
    }
}
