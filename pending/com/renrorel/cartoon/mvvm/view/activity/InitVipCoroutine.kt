/*
 * Runs the presenter's loadData in an async child, waits for it, and only then, if the session's
 * preOfferCoupon flag is set, builds a coupon dialog. Its helper is shown at once, and DelayedShow
 * for the dialog is posted to the current thread's Handler after 1000 ms.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import base.common.module.ui.view.widget.dialog.CouponDialog
import base.common.module.ui.view.widget.dialog.DelayedShow
import base.common.module.data.UserSessionHolder
import base.common.module.ui.view.tip.FadeInListener

suspend fun CoroutineScope.initVipCoroutine(vip: Vip2ActivityKLNLGNAD231221): Unit =
    async {
        vip.presenterOf().loadData()
    }.run {
        // A failure in loadData is rethrown here, so the dialog code never runs.
        awaitAll(this)

        if (UserSessionHolder.session.preOfferCoupon) {
            CouponDialog(vip.activity) {
                // Fades the tip in, only the first time
                val tip = vip.vipUseViewModel()
                if (tip.showCount == 0) {
                    // Incrementing before animating keeps later callbacks from replaying the fade.
                    tip.showCount++
                    tip.holder?.let { holder ->
                        holder.itemView.animate().alpha(1.0f).translationY(0.0f).setDuration(500L)
                            .setInterpolator(AccelerateInterpolator()).setListener(FadeInListener(holder, tip)).start()
                    }
                }
            }.run {
                helper.show()
                Handler().postDelayed(DelayedShow(this), 1000)
            }
        }
    }
