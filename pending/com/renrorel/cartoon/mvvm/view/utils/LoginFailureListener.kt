package com.renrorel.cartoon.mvvm.view.utils

import app.core.base.util.ActivityHolder
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivity
import app.sdk.quicklogin.listener.OpenAuthListener

object LoginFailureListener : OpenAuthListener {
    override fun onResult(code: Int, msg: String?) {
        // Any result other than 1000 or 1031 sends the user to SMS login.
        if (code != 1000 && code != 1031)
            ActivityHolder.ActivityTracker.startActivity(LoginSmsActivity::class.java)
    }
}
