/*
 * Handles the final quick-login result registered by ShanYanUtils.openLoginAuth. For code 1000 it
 * logs a fastLogin pageClick event and posts the token from msg on EventBus. Any other code shows
 * a failure toast, but only while AppGlobals.userInfo is null.
 */
package com.renrorel.cartoon.mvvm.view.utils

import com.renrorel.cartoon.R
import android.app.Activity

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import app.ads.ui.EventTracker
import app.core.event.ErrorEvent
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.state.AppGlobals
import app.sdk.quicklogin.listener.LoginResultListener
import app.tools.core.util.JsonUtil
import com.bytedance.applog.AppLog
import org.greenrobot.eventbus.EventBus

class LoginSuccessListener(private val activity: Activity) : LoginResultListener {
    override fun onResult(code: Int, msg: String?) {
        if (code == 1000) {
            val params = linkedMapOf("pageLoginClick" to "fastLogin")
            val jsonObject = JSONObject(params)
            // Common params are merged into jsonObject before the send below, so they go out with
            // the pageClick event.
            EventTracker.appendCommonParams(jsonObject)
            AppLog.onEventV3("pageClick", jsonObject)
            // msg is read as a JSON object of strings; if parsing yields null or there is no token
            // key, nothing is posted.
            val map = JsonUtil.fromJson(msg, object : TypeToken<Map<String, String>>() {})
            val token = map?.get("token")
            // 把一键登录取到的token交给登录流程
            if (token != null) {
                EventBus.getDefault().post(ErrorEvent(104, token))
            }
        } else {
            // A failure while AppGlobals.userInfo is set stays silent.
            if (AppGlobals.userInfo == null) {
                val string: String? = activity.resources.getString(R.string.quick_login_failed)
                ToastUtils.show(string?.let { s -> StringUtils.convert(s, "lf") } ?: "")
            }
        }
    }
}
