package com.renrorel.cartoon.mvvm.view.activity

// mode 0 records the current time, mode 1 closes the activity
class ActivityModeAction(val mode: Int, val target: Any) : Function0<Unit> {
    override fun invoke() {
        // target must be a Vip2ActivityKLNLGNAD231221 or the cast throws. Any other mode throws
        // too.
        when (mode) {
            0 -> (target as Vip2ActivityKLNLGNAD231221).presenterOf().recordTimestamp(System.currentTimeMillis().toString())
            1 -> (target as Vip2ActivityKLNLGNAD231221).finish()
            else -> throw NullPointerException()
        }
    }
}
