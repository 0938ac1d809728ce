/*
 * Callback that opens ServiceChatActivity through Navigator when invoked.
 */
package com.renrorel.cartoon.mvvm.view.activity

import base.util.common.app.nav.Navigator

class Vip2ActivityServiceChatAction : Function0<Unit> {
    override fun invoke() {
        Navigator.startActivity(ServiceChatActivity::class.java)
    }
}
