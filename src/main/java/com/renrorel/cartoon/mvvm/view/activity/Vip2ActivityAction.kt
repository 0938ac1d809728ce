package com.renrorel.cartoon.mvvm.view.activity

class Vip2ActivityAction(
    private val type: Int,
    private val target: Any
) : () -> Unit {
    // 0: stamp the current time on the view model, 1: close the activity
    override fun invoke() {
        // Any other type throws NullPointerException; both branches cast target, so it must be the
        // activity.
        when (type) {
            0 -> {
                Vip2ActivityOINWAS20240226.vipViewModel(target as Vip2ActivityOINWAS20240226).onFileReady(System.currentTimeMillis().toString())
            }

            1 -> {
                (target as Vip2ActivityOINWAS20240226).finish()
            }

            else -> throw NullPointerException()
        }
    }
}
