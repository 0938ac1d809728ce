/*
 * Waits for the helper's load, then, when the pre-offer coupon flag is on, shows the coupon
 * dialog's content and posts its runnable a second later; the dialog's callback fades the float
 * window's view in only once.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import common.base.core.ui.view.floating.AnimListener
import common.base.core.ui.view.dialog.coupon.CouponDialog
import common.base.core.ui.view.dialog.coupon.ShowDialogRunnable
import common.base.core.config.ConfigManager

// loads the data, then shows the pre-offer coupon dialog when it is enabled
internal suspend fun CoroutineScope.preOfferInit(vip: Vip2ActivitySHOIEHHS231225) {
    // A failed load throws here, before any dialog is built.
    awaitAll(
        async { vip.helper.load() },
    )
    if (ConfigManager.config.preOfferCoupon) CouponDialog(vip.activity) {
        val window = vip.floatWindow()
        // fade the float window in only the first time
        if (window.showCount == 0) {
            // The count is raised first, so later callbacks skip the animation.
            window.showCount++
            val holder = window.holder
            // With no holder the count is still spent and no animation runs.
            if (holder != null) {
                holder.view.animate().alpha(1.0f).translationY(0.0f).setDuration(500L)
                    .setInterpolator(AccelerateInterpolator()).setListener(AnimListener(holder, window)).start()
            }
        }
    }.apply { content.show();Handler().postDelayed(ShowDialogRunnable(this), 1000L) }
}
