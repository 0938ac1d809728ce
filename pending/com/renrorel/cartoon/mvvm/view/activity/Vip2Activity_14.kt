/*
 * Callable object that opens ServiceChatActivity through ActivityLauncher.instance whenever
 * invoked.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.tools.app.navigation.launcher.ActivityLauncher

object Vip2Activity_14: ()->Unit {
    override fun invoke() {
        ActivityLauncher.instance.startActivity(ServiceChatActivity::class.java)
    }
}
