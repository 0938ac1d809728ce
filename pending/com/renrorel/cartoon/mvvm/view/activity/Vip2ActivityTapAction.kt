/*
 * Callback whose mode picks the action: 0 stores the current epoch milliseconds, as a string, as
 * the view model's last time; 1 finishes the activity; any other mode throws.
 */
package com.renrorel.cartoon.mvvm.view.activity

class Vip2ActivityTapAction(
            private val mode: Int,
            private val activity: Any
        ) : Function0<Unit> {
            override fun invoke() {
                when (mode) {
                    0 -> (activity as Vip2Activity).viewModel.setLastTime(System.currentTimeMillis().toString())
                    1 -> (activity as Vip2Activity).finish()
                    else -> throw NullPointerException()
                }
            }
        }
