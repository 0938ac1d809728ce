/*
 * Collects a new password and, when the account already has one, a texted code. The path is chosen
 * once in initView from the "password" extra. Submit sends the password and the trimmed code to
 * PasswordPresenter.editPassword, or only the password to onTextInput when there is no existing
 * password. Resend asks SmsCodePresenter for a code to the current user's mobile and locks the
 * resend label for 60 seconds. Answers come back through onSendCodeResult and onSuccess.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.account.PasswordPresenter
import app.account.SmsCodePresenter
import app.ads.ui.ToastUtils
import app.cartoon.callback.ActionResultCallback2
import app.cartoon.callback.VerifyCodeCallback
import app.comic.ui.ResendCountdownTimer
import app.state.AppGlobals
import app.ui.base.BaseViewPresenter
import app.ui.binding.InputDialogBinding2
import com.renrorel.cartoon.R
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * Changes or sets the login password, opened from account security. Extra "password" is 1 when the
 * account has one: changing it then needs a code texted to the bound mobile (`my/edit_password`,
 * with ResendCountdownTimer on the resend button); otherwise the new password is set directly
 * (`my/set_password`).
 */
class SafeChangePasswordActivityOINWAS20240226 : BaseViewPresenter<InputDialogBinding2>(), ActionResultCallback2,
    VerifyCodeCallback {
    private lateinit var passwordPresenter: PasswordPresenter
    private lateinit var smsCodePresenter: SmsCodePresenter
    /**
     * Fixed in initView. Any extra value other than 1, or a missing extra, means the account has
     * no password yet.
     */
    private var hasPassword = false
    private var countDownTimer: CountDownTimer? = null

    override fun initBinding(): InputDialogBinding2 {
        val view = layoutInflater.inflate(R.layout.activity_safe_change_password, null, false)
        return InputDialogBinding2(
            view as ConstraintLayout, view.requireViewById(R.id.cl_form), view.requireViewById<EditText>(R.id.etVerifyCode),
            view.requireViewById<EditText>(R.id.etPassword), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.ivBack), view.requireViewById<ImageView>(R.id.iv_password_clear),
            view.requireViewById<TextView>(R.id.tv_mobile), view.requireViewById<TextView>(R.id.tv_resend),
            view.requireViewById<TextView>(R.id.tv_finish)
        )
    }

    override fun initView() {
        hasPassword = intent.getIntExtra("password", 0) == 1
        passwordPresenter = getViewModel(PasswordPresenter::class.java)
        smsCodePresenter = getViewModel(SmsCodePresenter::class.java)
        // With a password, the notice names the user's mobile, or shows an empty string when none
        // is known. Without one, the notice, code field and resend label are hidden, leaving only
        // the new-password field.
        if (hasPassword) {
            binding.messageText.text = getString(R.string.code_to_mobile, AppGlobals.userInfo?.mobile ?: "")
        } else {
            binding.messageText.visibility = View.GONE
            binding.codeInput.visibility = View.GONE
            binding.tabLeft.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.ivLink.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tabLeft.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.iv_password_clear -> binding.etRegiginput.setText("")
            R.id.tv_resend -> {
                // Without a known mobile the click returns before locking the label, so nothing
                // changes on screen.
                val mobile = AppGlobals.userInfo?.mobile ?: return
                smsCodePresenter.sendVerifyCode(mobile, 2)
                binding.tabLeft.isEnabled = false
                binding.tabLeft.setTextColor(ContextCompat.getColor(this, R.color.tv_black_30))
                // Runs 60 000 ms in 1000 ms ticks and keeps the label locked until the timer
                // finishes.
                countDownTimer = ResendCountdownTimer(this, COUNTDOWN, COUNTDOWN, INTERVAL).start()
            }
            R.id.tv_finish -> {
                // The password is sent untrimmed and without a length check here, so spaces count.
                // Only the code is trimmed.
                val password = binding.etRegiginput.text.toString()
                if (hasPassword) passwordPresenter.editPassword(password, binding.codeInput.text.toString().trim())
                else passwordPresenter.onTextInput(password)
            }
        }
    }

    override fun onSendCodeResult(it: Bean<Any>) {
        if (it.code == 200) {
            ToastUtils.show(this, getString(R.string.code_sent))
        } else {
            // A refused send ends the countdown at once, so the user can ask again.
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
            ToastUtils.show(this, it.msg)
        }
    }

    override fun onSuccess(it: Bean<Any>) {
        // Code 200 from either path shows the saved toast and closes the screen. Any other code
        // keeps the form and shows the server's message.
        if (it.code == 200) {
            ToastUtils.show(this, getString(R.string.password_saved))
            finish()
        } else {
            ToastUtils.show(this, it.msg)
        }
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onDestroy() {
        // Stops a running countdown together with the screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val COUNTDOWN = 60000L
        private const val INTERVAL = 1000L
    }
}
