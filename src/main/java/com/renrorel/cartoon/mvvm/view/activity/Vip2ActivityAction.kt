package com.renrorel.cartoon.mvvm.view.activity

class Vip2ActivityAction(
    private val type: Int,
    private val target: Vip2ActivityOINWAS20240226
) : () -> Unit {
    // 0: stamp the current time on the view model, 1: close the activity
    override fun invoke() {
        // Any other type throws NullPointerException.
        when (type) {
            0 -> {
                Vip2ActivityOINWAS20240226.vipViewModel(target).onFileReady(System.currentTimeMillis().toString())
            }

            1 -> {
                target.finish()
            }

            else -> throw NullPointerException()
        }
    }
}
