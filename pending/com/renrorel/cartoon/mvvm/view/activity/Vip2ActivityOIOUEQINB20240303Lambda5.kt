/*
 * The action code picks the work: 0 gives the presenter the current time in milliseconds as a
 * string, 1 finishes the activity, and any other code throws.
 */
package com.renrorel.cartoon.mvvm.view.activity

internal class Vip2ActivityOIOUEQINB20240303Lambda5(private val action: Int, private val target: Any?) : Function0<Unit> {
    override fun invoke() {
        when (this.action) {
            0 -> {
                val setTime = (target as Vip2ActivityOIOUEQINB20240303).presenter
                setTime.setTime(System.currentTimeMillis().toString())
            }
            1 -> (target as Vip2ActivityOIOUEQINB20240303).finish()
            else -> throw NullPointerException()
        }
    }
}
