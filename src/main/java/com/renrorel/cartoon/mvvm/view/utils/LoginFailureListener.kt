/*
 * Handles the auth-page open result registered by ShanYanUtils: any code other than 1000 or 1031
 * sends the user to LoginSmsActivityOINWAS20240226.
 */
package com.renrorel.cartoon.mvvm.view.utils

import app.tools.core.util.ActivityHolder
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226
import app.sdk.quicklogin.listener.OpenAuthListener

object LoginFailureListener : OpenAuthListener {
    override fun onResult(code: Int, msg: String?) {
        if (code != 1000 && code != 1031)
            ActivityHolder.startActivity(LoginSmsActivityOINWAS20240226::class.java)
    }
}
