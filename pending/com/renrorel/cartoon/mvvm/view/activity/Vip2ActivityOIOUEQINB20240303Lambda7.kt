/*
 * A callback that asks the shared navigator to open the service chat screen each time it runs.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.platform.base.navigation.ActivityNavigator

internal object Vip2ActivityOIOUEQINB20240303Lambda7 : Function0<Unit> {
    override fun invoke() {
        ActivityNavigator.instance.startActivity(ServiceChatActivityOIOUEQINB20240303::class.java)
    }
}
