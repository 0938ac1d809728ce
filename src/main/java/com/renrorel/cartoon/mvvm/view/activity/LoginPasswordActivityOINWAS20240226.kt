/*
 * Password sign-in on the shared login form. The code row is hidden, the forgot line and the
 * agreement line become clickable spans, and the login button checks the mobile before calling
 * login. The answer counts as signed in only when the code is 200 and data is present. Otherwise
 * the msg is toasted and the screen stays open so the user can try again.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.account.LoginViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.UserInfoCallback
import app.comic.ui.ForgetPasswordSpan
import app.comic.ui.LoginAgreementSpan
import app.comic.ui.LoginPrivacySpan
import app.ui.base.BaseViewPresenter
import app.ui.binding.LoginFormBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * Password sign-in (`login`). The forgot-password line opens LoginForgetPasswordActivity with the
 * typed mobile while forgetAllowed is set.
 */
class LoginPasswordActivityOINWAS20240226 : BaseViewPresenter<LoginFormBinding>(), UserInfoCallback {
    private val loginViewModel by lazy { getViewModel(LoginViewModel::class.java) }

    /**
     * Starts true, and nothing in this class changes it.
     */
    @JvmField
    var forgetAllowed = true

    override fun initBinding() = LoginFormBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.setText(R.string.login_password)
        binding.llCode.visibility = View.GONE
        val forget = SpannableString(getString(R.string.login_forget))
        // The span covers the whole string, so a tap anywhere on the text reaches it.
        forget.setSpan(ForgetPasswordSpan(this), 0, forget.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvForget.text = forget
        // LinkMovementMethod is what passes taps to ClickableSpans; without it the spans would not
        // respond.
        binding.tvForget.movementMethod = LinkMovementMethod.getInstance()
        // Uses the builder shared with the SMS screen, but with this screen's own span classes.
        binding.tvAgreement.text = LoginSmsActivityOINWAS20240226.agreementText(this, LoginAgreementSpan(this), LoginPrivacySpan(this))
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_login -> {
                val mobile = binding.etMobile.text.toString().trim()
                if (LoginSmsActivityOINWAS20240226.checkMobile(this, mobile)) {
                    // The password is sent as typed, not trimmed.
                    loginViewModel.login(mobile, binding.etPassword.text.toString())
                }
            }
        }
    }

    override fun onUserInfo(userResponse: Bean<UserInfo>) {
        // A 200 code without data is treated as a failure and shows msg.
        if (userResponse.code == 200 && userResponse.data != null) finish() else ToastUtils.show(this, userResponse.msg)
    }

    override fun onError(e: Throwable) {
    }

    companion object {
        /**
         * Gives the binding to callers that hold only the activity.
         */
        @JvmStatic
        fun getBinding(activity: LoginPasswordActivityOINWAS20240226) = activity.binding
    }
}
