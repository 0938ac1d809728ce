package com.renrorel.cartoon.mvvm.view.activity

import kotlin.jvm.functions.Function0

// kind 0 hands the current time to the view model, kind 1 closes the screen
class Vip2ActivityIWUINVB20240221Action(private val kind: Int, private val activity: Vip2ActivityIWUINVB20240221):
    Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0 or 1 throws NullPointerException, so callers must pass only those
        // two.
        when (kind) {
            0 -> {
                activity.viewModel().setTimestamp(System.currentTimeMillis().toString())
            }
            1 -> {
                activity.finish()
            }
            else -> throw NullPointerException()
        }
    }
}
