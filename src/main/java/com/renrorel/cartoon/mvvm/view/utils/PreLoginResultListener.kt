/*
 * Sets ShanYanUtils.preLoginReady from the pre-login result: true only for code 1022, otherwise
 * false.
 */
package com.renrorel.cartoon.mvvm.view.utils

import app.sdk.quicklogin.listener.PhoneInfoListener

object PreLoginResultListener : PhoneInfoListener {
    override fun onResult(code: Int, msg: String?) {
        ShanYanUtils.preLoginReady = code == 1022
    }
}
