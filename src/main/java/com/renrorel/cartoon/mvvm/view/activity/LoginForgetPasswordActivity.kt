/*
 * Reuses the shared login form. initView retitles it, fills in the passed mobile, uses the
 * password field for the new password and the login button as confirm, and hides the forgot and
 * agreement lines. The send and confirm buttons both check the mobile with the SMS screen's
 * checkMobile first. Send asks for a code with purpose 2, and confirm sends the mobile, the new
 * password and the code. A 200 answer toasts and closes the screen.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import app.account.LoginViewModel
import app.account.SmsCodePresenter
import app.ads.ui.ToastUtils
import app.cartoon.callback.UserInfoCallback
import app.cartoon.callback.VerifyCodeCallback
import app.ui.base.BaseViewPresenter
import app.ui.binding.LoginFormBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * A forgotten password: a code texted to the mobile (extra "mobile" fills it in), then
 * `forget_password` with the new password. Done, it goes back to password sign-in.
 */
class LoginForgetPasswordActivity : BaseViewPresenter<LoginFormBinding>(), UserInfoCallback, VerifyCodeCallback {
    private val loginViewModel by lazy { getViewModel(LoginViewModel::class.java) }
    private val smsCodePresenter by lazy { getViewModel(SmsCodePresenter::class.java) }

    override fun initBinding() = LoginFormBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.setText(R.string.login_forget)
        // A missing extra gives null, which setText shows as an empty field.
        binding.etMobile.setText(intent.getStringExtra("mobile"))
        binding.etPassword.setHint(R.string.hint_new_password)
        binding.tvLogin.setText(R.string.confirm)
        binding.tvForget.visibility = View.GONE
        binding.tvAgreement.visibility = View.GONE
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Read on every click, back included, so send and confirm use the same trimmed value.
        val mobile = binding.etMobile.text.toString().trim()
        when (view.id) {
            R.id.iv_back -> finish()
            // Passes 2 where the SMS sign-in screen passes 1 to sendVerifyCode.
            R.id.tv_send -> if (LoginSmsActivityOINWAS20240226.checkMobile(this, mobile)) smsCodePresenter.sendVerifyCode(mobile, 2)
            R.id.tv_login -> if (LoginSmsActivityOINWAS20240226.checkMobile(this, mobile)) {
                // The password is passed as typed and the code is trimmed, so spaces in the
                // password are kept.
                loginViewModel.resetPassword(mobile, binding.etPassword.text.toString(), binding.etCode.text.toString().trim())
            }
        }
    }

    /**
     * A 200 code alone counts as success here, while the sign-in screens also require non-null
     * data.
     */
    override fun onUserInfo(userResponse: Bean<UserInfo>) {
        if (userResponse.code == 200) {
            ToastUtils.show(this, getString(R.string.password_reset))
            finish()
        } else {
            ToastUtils.show(this, userResponse.msg)
        }
    }

    override fun onSendCodeResult(it: Bean<Any>) {
        // Shows one toast either way: a fixed text on 200, otherwise the server's msg.
        ToastUtils.show(this, if (it.code == 200) getString(R.string.code_sent) else it.msg)
    }

    override fun onError(e: Throwable) {
    }
}
