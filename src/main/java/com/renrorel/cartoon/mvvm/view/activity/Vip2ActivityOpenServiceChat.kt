/*
 * Callable object that opens the service chat activity through ActivityHolder when invoked.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.tools.core.util.ActivityHolder

object Vip2ActivityOpenServiceChat : () -> Unit {
    override fun invoke() {
        ActivityHolder.startActivity(ServiceChatActivityOINWAS20240226::class.java)
    }
}
