/*
 * Singleton no-argument callback; each invocation starts ServiceChatActivity through
 * LiteDuo.startActivity.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.common.utils.launch.LiteDuo

object Vip2ActivityOpenChatAction : () -> Unit {
    override fun invoke() {
        // 进入客服聊天页面
        LiteDuo.startActivity(ServiceChatActivity::class.java)
    }
}
