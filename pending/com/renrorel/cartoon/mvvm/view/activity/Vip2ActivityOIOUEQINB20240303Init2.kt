/*
 * Suspends until the presenter's load finishes, then, if the coupon setting is on, shows a coupon
 * dialog and posts a DismissRunnable for it one second later. The dialog's callback plays a
 * fade-in on the held view, guarded by the count in vipState.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.common.core.config.AppConfig
import app.common.core.ui.page.vip.FadeInListener
import app.common.core.ui.page.widget.dialog.CouponDialog
import app.common.core.ui.page.widget.dialog.DismissRunnable

internal suspend fun Vip2ActivityOIOUEQINB20240303.init2(ME: CoroutineScope) {

    val deferred1 = ME.async { presenter.load() }
    // Waiting here makes the coupon appear only after load returns.
    awaitAll(deferred1)

    //弹出优惠券
    //如果关闭了优惠券，那就不显示
    if (AppConfig.settings.preOfferCoupon) {
        val dialog = CouponDialog(activity) {
            vipState.apply {
                //只在第一次时播放显示动画
                if (count == 0) {
                    // Raising count before the animation starts means later callbacks skip the
                    // block.
                    count++
                    holder?.let {
                        it.view.animate()
                                .alpha(1f)
                                .translationY(0f)
                                .setDuration(500)
                                .setInterpolator(AccelerateInterpolator())
                                .setListener(FadeInListener(it, this@apply)).start()
                    }
                }
            }
        }

        dialog.dialog.show()
        // The runnable goes to the calling thread's looper, which runs it after 1000 ms.
        Handler().postDelayed(DismissRunnable(dialog), 1000)
    }

}
