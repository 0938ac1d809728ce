/*
 * Refreshes the owner's view model and waits for it, then, if the preOfferCoupon setting is on,
 * shows a PreOfferDialog and posts a DismissTask for it 1000 ms later. On its first call, the
 * dialog's callback raises showCount in the owner's offer state and animates animTarget's view to
 * full opacity and zero Y offset over 500 ms. AnimEndListener receives the target and the state.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Handler
import android.view.animation.AccelerateInterpolator
import base.ui.core.config.AppConfig
import base.ui.core.view.widget.anim.AnimEndListener
import base.ui.core.view.widget.dialog.offer.DismissTask
import base.ui.core.view.widget.dialog.offer.PreOfferDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class Vip2ActivityInitBlock(private val owner: Vip2Activity) {
    suspend fun execute(scope: CoroutineScope) {
        awaitAll(scope.async { owner.viewModel.refresh() })
        if (AppConfig.settings.preOfferCoupon) {
            val host = PreOfferDialog(owner.activity) {
                val state = owner.offerState
                // Only the first reveal is animated
                if (state.showCount == 0) {
                    // The count goes up before the null check, so a null animTarget still uses up
                    // the first reveal.
                    state.showCount++
                    val target = state.animTarget
                    if (target != null) {
                        target.view.animate().alpha(1.0f).translationY(0.0f).setDuration(500L)
                            .setInterpolator(AccelerateInterpolator()).setListener(AnimEndListener(target, state)).start()
                    }
                }
            }
            host.show.show()
            Handler().postDelayed(DismissTask(host), 1000)
        }
    }
}
