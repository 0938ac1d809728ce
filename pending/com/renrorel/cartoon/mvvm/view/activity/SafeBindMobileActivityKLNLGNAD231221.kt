package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.renrorel.cartoon.R
import com.shulin.tools.bean.Bean

import java.util.regex.Pattern

import app.main.module.mvvm.view.timer.ResendCountDownTimer
import app.main.module.mvvm.view.util.TextFormatter
import app.main.module.mvvm.view.util.ToastUtils
import app.main.module.session.UserSessionHolder
import app.main.module.mvvm.viewmodel.SafeChangeBindMobileViewModelImpl
import app.main.module.mvvm.viewmodel.VerifyViewModelImpl
import app.main.module.mvvm.contract.SafeChangeBindMobileViewModel
import app.main.module.mvvm.contract.VerifyViewModel
import app.main.module.mvvm.contract.BindMobileCallback
import app.main.module.mvvm.contract.VerifyCodeCallback
import app.main.module.databinding.ActivitySafeBindMobileBinding
import app.base.core.event.BusEvent
import app.base.core.mvvm.BaseActivity
import app.base.core.mvvm.ViewModels
import lib.event.bus.EventBusHolder

/**
 * 绑定/更换手机号。
 * 1) 输入手机号
 * 2) 获取并输入短信验证码
 * 3) 完成绑定
 * 复用验证码与绑定两套接口。
 */
class SafeBindMobileActivityKLNLGNAD231221 : BaseActivity<ActivitySafeBindMobileBinding>(), BindMobileCallback, VerifyCodeCallback {

    private var mobile: String? = null
    private var codeValid = false
    private var mobileValid = false
    private val countDownMillis = DEFAULT_COUNTDOWN
    private val mobilePattern = "^1[0-9]{10}$"
    /**
     * Set while a bind request is pending so repeat taps on finish send nothing; onBindResult and
     * onError clear it.
     */
    private var submitting = false

    private lateinit var safeChangeBindMobileViewModel: SafeChangeBindMobileViewModel
    private lateinit var verifyViewModel: VerifyViewModel
    private var countDownTimer: CountDownTimer? = null

    /**
     * Finish is enabled only when both the mobile and the code pass their checks. It runs after
     * every edit of either field.
     */
    private fun updateFinishButton() {
        if (mobileValid && codeValid) {
            binding.tvFinish.setBackgroundResource(R.drawable.button_solid_main)
            binding.tvFinish.setTextColor(ContextCompat.getColor(activity, R.color.tv_main))
            binding.tvFinish.isEnabled = true
        } else {
            binding.tvFinish.setBackgroundResource(R.drawable.button_solid_none)
            binding.tvFinish.setTextColor(ContextCompat.getColor(activity, R.color.tv_black_30))
            binding.tvFinish.isEnabled = false
        }
    }

    override fun initView() {
        // Top padding equals the status bar height, so content sits below the status bar in
        // full-screen mode.
        binding.fl.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { result -> if (result > 0) resources.getDimensionPixelSize(result) else -1 },
            0,
            0
        )
        fullScreen = true
        verifyViewModel = ViewModels.create(this, VerifyViewModelImpl::class.java)
        safeChangeBindMobileViewModel = ViewModels.create(this, SafeChangeBindMobileViewModelImpl::class.java)
        // 自动弹出软键盘
        binding.etMobile.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The field takes focus before showSoftInput, because the keyboard attaches to the
            // focused view.
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()
                // matches() needs the whole text to fit, so partial input keeps mobileValid false
                // until it is 1 followed by ten digits.
                mobileValid = Pattern.compile(mobilePattern).matcher(mobile).matches()
                if ((mobile?.isNotEmpty() == true)) binding.ivMobileClear.visibility = View.VISIBLE
                else binding.ivMobileClear.visibility = View.GONE
                updateFinishButton()
            }
        })
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val code = s.toString()
                // Only the length is checked here. Any 4 or more characters count as a valid code.
                codeValid = code.length >= 4
                updateFinishButton()
            }
        })
        binding.tvResend.setOnClickListener(this)
        binding.ivMobileClear.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
    }

    override fun inflateBinding(): ViewBinding =
        ActivitySafeBindMobileBinding.inflate(layoutInflater)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            // Clearing the text triggers afterTextChanged, which resets mobileValid, hides the
            // clear icon and disables finish.
            R.id.iv_mobile_clear -> binding.etMobile.setText("")
            R.id.tv_resend -> {
                if (mobileValid) {
                    mobile?.let { verifyViewModel.sendVerifyCode(it, 3) }
                    // countDownMillis is fixed at DEFAULT_COUNTDOWN, so every send saves the
                    // mobile and the send time in UserSessionHolder.
                    if (countDownMillis == DEFAULT_COUNTDOWN) {
                        UserSessionHolder.saveMobile(mobile.toString())
                        UserSessionHolder.lastSendTime = System.currentTimeMillis()
                    }
                    // Counts down 60000 ms with a tick every 1000 ms, giving 60 ticks before
                    // resend can be used again.
                    countDownTimer = ResendCountDownTimer(this, countDownMillis, countDownMillis, DEFAULT_INTERVAL)
                    // Resend is disabled before the timer starts, so a second tap cannot request
                    // another code during the countdown.
                    binding.tvResend.isEnabled = false
                    binding.tvResend.setTextColor(ContextCompat.getColor(this@SafeBindMobileActivityKLNLGNAD231221, R.color.tv_black_30))
                    countDownTimer!!.start()
                } else {
                    ToastUtils.showToast(getString(R.string.input_correct_phone_number_1_)?.let { TextFormatter.format(it, "lf") } ?: "")
                }
            }
            R.id.tv_finish -> {
                if (!submitting) {
                    mobile?.let { safeChangeBindMobileViewModel.bindMobile(it, binding.etVerifyCode.text.toString()) }
                    submitting = true
                }
            }
        }
    }

    /** 验证码发送结果 */
    override fun onSendCodeResult(it: Bean<Any>) {
        if (it.code == 200) {
            ToastUtils.showSuccess(activity, getString(R.string.verify_code_sent)?.let { text -> TextFormatter.format(text, "lf") } ?: "")
        } else {
            // A failed send cancels the countdown and re-enables resend at once, so the user can
            // retry without waiting.
            resetResendButton()
            ToastUtils.showError(activity, it.msg)
        }
    }

    /** 绑定结果 */
    override fun onBindResult(it: Bean<Any>) {
        // The flag is cleared before the result is checked, so a failed bind allows another tap on
        // finish.
        submitting = false
        if (it.code == 200) {
            ToastUtils.showSuccess(activity, getString(R.string.save)?.let { text -> TextFormatter.format(text, "lf") } ?: "")
            EventBusHolder.getDefault().post(BusEvent<Any?>(117, null))
            finish()
        } else {
            ToastUtils.showError(activity, it.msg)
        }
    }

    override fun onError(t: Throwable) {
        submitting = false
    }

    private fun resetResendButton() {
        countDownTimer?.cancel()
        binding.tvResend.isEnabled = true
        binding.tvResend.text = getString(R.string.resend)?.let { TextFormatter.format(it, "lf") } ?: ""
        binding.tvResend.setTextColor(ContextCompat.getColor(this@SafeBindMobileActivityKLNLGNAD231221, R.color.tv_main))
    }

    companion object {
        private const val DEFAULT_COUNTDOWN = 60000L
        private const val DEFAULT_INTERVAL = 1000L
    }
}
