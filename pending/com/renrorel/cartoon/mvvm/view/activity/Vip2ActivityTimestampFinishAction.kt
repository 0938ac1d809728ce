/*
 * Callback whose behaviour is fixed by kind at construction: it either refreshes the view model's
 * timestamp or closes the activity.
 */
package com.renrorel.cartoon.mvvm.view.activity

// kind 0: 刷新时间戳, kind 1: 关闭页面
class Vip2ActivityTimestampFinishAction(private val kind: Int, private val activity: Vip2Activity) : () -> Unit {
    override fun invoke() {
        // A kind other than 0 or 1 is accepted at construction and only throws when invoked.
        when (kind) {
            // The timestamp is the current time in epoch milliseconds, passed as a decimal string.
            0 -> Vip2Activity.viewModelOf(activity).setTimestamp(System.currentTimeMillis().toString())
            1 -> activity.finish()
            else -> throw NullPointerException()
        }
    }
}
