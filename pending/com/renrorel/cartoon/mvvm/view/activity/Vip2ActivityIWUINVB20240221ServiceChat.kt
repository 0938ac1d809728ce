/*
 * A stateless singleton callback that opens the service chat screen each time it is invoked.
 */
package com.renrorel.cartoon.mvvm.view.activity

import kotlin.jvm.functions.Function0

import app.util.android.core.activity.ActivityLauncher

object Vip2ActivityIWUINVB20240221ServiceChat: Function0<Unit> {
    override fun invoke() {
        ActivityLauncher.startActivity(ServiceChatActivityIWUINVB20240221::class.java)
    }
}
