/*
 * Suspending wrapper that asks the activity's view model, fetched through
 * Vip2Activity.viewModelOf, to load pages.
 */
package com.renrorel.cartoon.mvvm.view.activity

class Vip2ActivityLoadPagesCoroutine(private val activity: Vip2Activity) {
    suspend fun run() {
        Vip2Activity.viewModelOf(activity).loadPages()
    }
}
