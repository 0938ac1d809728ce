/*
 * Runs one of two actions on a Vip2Activity, chosen by mode: 0 stamps its controller with the
 * current time, 1 finishes it, any other mode throws.
 */
package com.renrorel.cartoon.mvvm.view.activity

internal class Vip2ActivityFinishTask(
    private val mode: Int,
    private val activity: Vip2Activity,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The timestamp is epoch milliseconds written as a decimal string.
                Vip2Activity.controller(activity).also { it.setTimestamp(System.currentTimeMillis().toString()); }
            }

            1 -> {
                activity.finish()
            }

            else -> throw NullPointerException()
        }
    }
}
