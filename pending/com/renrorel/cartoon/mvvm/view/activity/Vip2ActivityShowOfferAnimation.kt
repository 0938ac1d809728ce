/*
 * Callback that reads the offer state of the activity reached through its parent init coroutine
 * and runs a one-time entrance animation on the offer view.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.animation.AccelerateInterpolator
import app.core.base.ui.widget.offer.OfferAnimatorListener

/**
 * 首次调用时让优惠视图淡入并移回原位
 */
class Vip2ActivityShowOfferAnimation(private val parent: Vip2ActivityInitCoroutine) : () -> Unit {
    override fun invoke() {
        val offerState = parent.activity.offerState()
        if (offerState.state == 0) {
            // Moving the state off 0 before animating means every later invocation skips the
            // animation, even if no view was there to animate.
            offerState.state = offerState.state + 1
            // If holder or its view is null, the safe-call chain stops and holder!! is never
            // evaluated; otherwise a 500 ms accelerating fade to full opacity and zero Y offset
            // starts, with OfferAnimatorListener attached.
            offerState.holder?.view?.animate()
                ?.alpha(1f)
                ?.translationY(0f)
                ?.setDuration(500)
                ?.setInterpolator(AccelerateInterpolator())
                ?.setListener(OfferAnimatorListener(offerState.holder!!, offerState))
                ?.start()
        }
    }

}
