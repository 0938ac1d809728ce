package com.renrorel.cartoon.mvvm.view.activity

// mode 0 stores the current time on the view model, mode 1 closes the activity
class Vip2ActivityTimestampOrFinish(val mode: Int, val this0: Any) : () -> Unit {
    override fun invoke() {
        // Modes other than 0 or 1 throw; this0 must be the Vip2 activity.
        when (mode) {
            0 -> (this0 as Vip2ActivityKMNLVAKJ20240222).getViewModel().setTimestamp(System.currentTimeMillis().toString())
            1 -> (this0 as Vip2ActivityKMNLVAKJ20240222).finish()
            else -> throw NullPointerException()
        }
    }
}
