/*
 * Has no layout of its own. onCreate either closes at once or starts QQ's login with this activity
 * as the listener. The sign-in answer, or any failure, then closes it.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.account.LoginViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.UserInfoCallback
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ sign-in: QQ's login gives an openid, which signs in through `login_sso` (as qq_id). Without QQ
 * on the phone it says so and closes.
 */
class QQEntryActivity : FragmentActivity(), IUiListener, UserInfoCallback {
    private val loginViewModel by lazy { getViewModel(LoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The QQ app id comes from resources. The return after finish() keeps login from starting
        // when QQ is missing.
        val tencent = Tencent.createInstance(getString(R.string.qq_app_id), applicationContext)
        if (!tencent.isQQInstalled(this)) {
            ToastUtils.show(this, getString(R.string.qq_not_installed))
            finish()
            return
        }
        tencent.login(this, "all", this)
    }

    override fun onComplete(response: Any?) {
        // A response that is not a JSONObject gives null, and a missing openid gives an empty
        // string. Both close the screen without signing in.
        val openId = (response as? JSONObject)?.optString("openid")
        if (openId.isNullOrEmpty()) finish() else loginViewModel.loginSso("", openId)
    }

    override fun onError(error: UiError) {
        ToastUtils.show(this, error.errorMessage)
        finish()
    }

    override fun onCancel() {
        finish()
    }

    /**
     * Closes whatever the code is; a non-200 answer first shows the server's message.
     */
    override fun onUserInfo(userResponse: Bean<UserInfo>) {
        if (userResponse.code != 200) ToastUtils.show(this, userResponse.msg)
        finish()
    }

    override fun onError(e: Throwable) {
        finish()
    }
}
