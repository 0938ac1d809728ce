package com.renrorel.cartoon.mvvm.view.activity

// 0: refreshes the page data with the current time, 1: closes the page
class Vip2Activity_1(private val which: Int, private val activity: Vip2Activity): ()->Unit {
    override fun invoke() {
        // Only 0 and 1 are valid; any other value throws when invoked, not when constructed.
        when (which) {
            0 -> {
                activity.viewModel
                    .refresh(System.currentTimeMillis().toString())
            }

            1 -> {
                activity.finish()
            }

            else -> throw NullPointerException()
        }
    }
}
