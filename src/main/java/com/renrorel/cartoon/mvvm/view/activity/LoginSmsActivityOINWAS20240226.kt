/*
 * SMS sign-in on the shared login form with the password field hidden. Send and login both read
 * the trimmed mobile and stop at checkMobile, which toasts on a bad number. Send asks for a code
 * with purpose 1, and login passes the trimmed code. The companion's agreementText and checkMobile
 * are also called by the password and forgot-password screens, so changing them changes all three.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.account.LoginViewModel
import app.account.SmsCodePresenter
import app.ads.ui.ToastUtils
import app.cartoon.callback.UserInfoCallback
import app.cartoon.callback.VerifyCodeCallback
import app.comic.ui.WebLinkSpan
import app.comic.ui.WebViewLinkSpan
import app.ui.base.BaseViewPresenter
import app.ui.binding.LoginFormBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * SMS sign-in: the mobile, a code the server texts to it (`sms_code`), then `login_sms`. A signed-in
 * answer closes the screen; a refusal shows the server's msg.
 */
class LoginSmsActivityOINWAS20240226 : BaseViewPresenter<LoginFormBinding>(), UserInfoCallback, VerifyCodeCallback {
    private val loginViewModel by lazy { getViewModel(LoginViewModel::class.java) }
    private val smsCodePresenter by lazy { getViewModel(SmsCodePresenter::class.java) }

    override fun initBinding() = LoginFormBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.setText(R.string.login_by_sms)
        // GONE rather than INVISIBLE, so the layout closes the gap the field leaves.
        binding.etPassword.visibility = View.GONE
        binding.tvForget.visibility = View.GONE
        binding.tvAgreement.text = agreementText(this, WebViewLinkSpan(this), WebLinkSpan(this))
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Read before the when, so it is computed even for the back branch.
        val mobile = binding.etMobile.text.toString().trim()
        when (view.id) {
            R.id.iv_back -> finish()
            // Passes 1 where the forgot-password screen passes 2.
            R.id.tv_send -> if (checkMobile(this, mobile)) smsCodePresenter.sendVerifyCode(mobile, 1)
            R.id.tv_login -> if (checkMobile(this, mobile)) {
                loginViewModel.loginSms(mobile, binding.etCode.text.toString().trim())
            }
        }
    }

    override fun onUserInfo(userResponse: Bean<UserInfo>) {
        // Needs both a 200 code and non-null data; a 200 without data shows msg and keeps the
        // screen open.
        if (userResponse.code == 200 && userResponse.data != null) finish() else ToastUtils.show(this, userResponse.msg)
    }

    override fun onSendCodeResult(it: Bean<Any>) {
        // On success a fixed local text replaces the server's msg.
        ToastUtils.show(this, if (it.code == 200) getString(R.string.code_sent) else it.msg)
    }

    override fun onError(e: Throwable) {
    }

    companion object {
        /** "登录即同意《用户协议》和《隐私政策》" with the two titles as links. */
        fun agreementText(screen: BaseViewPresenter<*>, userSpan: ClickableSpan, privacySpan: ClickableSpan): CharSequence {
            // Builds prefix, 《, user title, 》, joiner, 《, privacy title, 》. Only the two titles
            // carry spans, so the brackets and joining words cannot be tapped. The caller must
            // still set LinkMovementMethod on the TextView.
            val text = SpannableStringBuilder(screen.getString(R.string.agreement_prefix))
            // append(text, span, flags) attaches the span to exactly the title just appended.
            text.append("《").append(screen.getString(R.string.user_agreement), userSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append("》")
            text.append(screen.getString(R.string.agreement_and))
            text.append("《").append(screen.getString(R.string.privacy_agreement), privacySpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append("》")
            return text
        }

        /** An 11-digit mobile passes; anything else is refused with a toast. */
        fun checkMobile(screen: BaseViewPresenter<*>, mobile: String): Boolean {
            // Both rules must hold: "12345678901" passes, while a 10-digit string or "123 4567
            // 8901" with inner spaces fails. Char.isDigit accepts any Unicode decimal digit, not
            // only ASCII 0-9.
            if (mobile.length == 11 && mobile.all { it.isDigit() }) return true
            // Toasts on the screen passed in, so the message appears on whichever screen called
            // it.
            ToastUtils.show(screen, screen.getString(R.string.input_correct_mobile))
            return false
        }
    }
}
