/*
 * Lets the user bind a phone number by entering the number, requesting an SMS code and submitting
 * both. Two text watchers keep mobileValid and codeValid current, and each edit re-runs
 * updateFinishButton. A tap on resend asks SmsCodePresenter for a code and starts a countdown that
 * locks the resend view. A tap on finish sends the number and code through BindMobilePresenter.
 * Results come back through onSendCodeResult, onSuccess and onError, which restore the resend view
 * or the submitting flag.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.renrorel.cartoon.R
import com.shulin.tools.bean.Bean
import com.shulin.tools.base.getViewModel

import java.util.regex.Pattern

import app.comic.ui.ResendCountDownTimer
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.account.BindMobilePresenter
import app.account.SmsCodePresenter
import app.cartoon.callback.ResultCallback
import app.cartoon.callback.VerifyCodeCallback
import app.ui.binding.SearchBarBinding3
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter
import org.greenrobot.eventbus.EventBus

/**
 * 绑定/更换手机号。
 * 1) 输入手机号
 * 2) 获取并输入短信验证码
 * 3) 完成绑定
 * 复用验证码与绑定两套接口。
 */
class SafeBindMobileActivityOINWAS20240226 : BaseViewPresenter<SearchBarBinding3>(), ResultCallback, VerifyCodeCallback {

    /**
     * Holds the latest text of etSearch. It stays null until the first edit, so resend and finish
     * send nothing before the user types.
     */
    private var mobile: String? = null
    private var codeValid = false
    private var mobileValid = false
    private val countDownMillis = DEFAULT_COUNTDOWN
    /**
     * Matches exactly 11 digits starting with 1: "12345678901" passes, but "1234567890" (10
     * digits) and "+12345678901" fail.
     */
    private val mobilePattern = "^1[0-9]{10}$"
    /**
     * Set while a bind request is pending so repeat taps on finish send nothing; onSuccess and
     * onError clear it.
     */
    private var submitting = false

    private lateinit var safeChangeBindMobileViewModel: BindMobilePresenter
    private lateinit var verifyViewModel: SmsCodePresenter
    /**
     * Replaced on every resend tap, so resetResendButton can cancel only the most recent timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Enables tvPost only when both flags are true. Its look is swapped together with isEnabled,
     * so the style always matches whether the button is clickable.
     */
    private fun updateFinishButton() {
        if (mobileValid && codeValid) {
            binding.tvPost.setBackgroundResource(R.drawable.button_solid_main)
            binding.tvPost.setTextColor(ContextCompat.getColor(this, R.color.tv_main))
            binding.tvPost.isEnabled = true
        } else {
            binding.tvPost.setBackgroundResource(R.drawable.button_solid_none)
            binding.tvPost.setTextColor(ContextCompat.getColor(this, R.color.tv_black_30))
            binding.tvPost.isEnabled = false
        }
    }

    override fun initView() {
        // Pads the top by the system status bar height. If the dimen resource is not found, -1 is
        // passed as the padding.
        binding.rlSearch.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { result -> if (result > 0) resources.getDimensionPixelSize(result) else -1 },
            0,
            0
        )
        updateStatusBar(true)
        // The presenters are created here. onClick reads these lateinit fields, so a click handled
        // before initView would throw UninitializedPropertyAccessException.
        verifyViewModel = getViewModel(SmsCodePresenter::class.java)
        safeChangeBindMobileViewModel = getViewModel(BindMobilePresenter::class.java)
        // 自动弹出软键盘
        binding.etSearch.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested before showSoftInput, because the keyboard is shown for this
            // EditText.
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun initListener() {
        binding.imgFilter.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()
                // Validity is recomputed on every keystroke, so deleting one digit from a valid
                // number disables finish again.
                mobileValid = Pattern.compile(mobilePattern).matcher(mobile).matches()
                // The clear icon follows emptiness, not validity: a partial number such as "13"
                // still shows it.
                if ((mobile?.isNotEmpty() == true)) binding.cvClear.visibility = View.VISIBLE
                else binding.cvClear.visibility = View.GONE
                updateFinishButton()
            }
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val code = s.toString()
                // Only length is checked: "abcd" counts as valid, while "123" does not.
                codeValid = code.length >= 4
                updateFinishButton()
            }
        })
        binding.tvEdit.setOnClickListener(this)
        binding.cvClear.setOnClickListener(this)
        binding.tvPost.setOnClickListener(this)
    }

    override fun initBinding(): SearchBarBinding3 {
        // onClick dispatches on these layout ids, so each listener set in initListener reaches its
        // branch only through the view that was passed for it here.
        val view = layoutInflater.inflate(R.layout.activity_safe_bind_mobile, null, false)
        return SearchBarBinding3(
            view as ConstraintLayout, view.requireViewById(R.id.cl_form), view.requireViewById<EditText>(R.id.etMobile),
            view.requireViewById<EditText>(R.id.etVerifyCode), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.iv_mobile_clear), view.requireViewById<ImageView>(R.id.ivBack),
            view.requireViewById<TextView>(R.id.tv_resend), view.requireViewById<TextView>(R.id.tv_finish)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.iv_mobile_clear -> binding.etSearch.setText("")
            R.id.tv_resend -> {
                // The countdown starts right after the request is sent, without waiting for the
                // reply. If sending fails, onSendCodeResult calls resetResendButton to unlock the
                // view early.
                if (mobileValid) {
                    mobile?.let { verifyViewModel.sendVerifyCode(it, 3) }
                    countDownTimer = ResendCountDownTimer(this, countDownMillis, countDownMillis, DEFAULT_INTERVAL)
                    binding.tvEdit.isEnabled = false
                    binding.tvEdit.setTextColor(ContextCompat.getColor(this@SafeBindMobileActivityOINWAS20240226, R.color.tv_black_30))
                    countDownTimer!!.start()
                } else {
                    ToastUtils.show(getString(R.string.input_correct_phone_number_1_)?.let { StringUtils.convert(it, "lf") } ?: "")
                }
            }
            R.id.tv_finish -> {
                if (!submitting) {
                    // The code is read from etInput at tap time, not from a cached value.
                    mobile?.let { safeChangeBindMobileViewModel.onPairResult(it, binding.etInput.text.toString()) }
                    submitting = true
                }
            }
        }
    }

    /** 验证码发送结果 */
    override fun onSendCodeResult(it: Bean<Any>) {
        // Only code 200 counts as sent. Any other code re-enables resend at once and shows the
        // server message.
        if (it.code == 200) {
            ToastUtils.show(this, getString(R.string.verify_code_sent)?.let { text -> StringUtils.convert(text, "lf") } ?: "")
        } else {
            resetResendButton()
            ToastUtils.show(this, it.msg)
        }
    }

    /** 绑定结果 */
    override fun onSuccess(it: Bean<Any>) {
        // Cleared before checking the result, so a rejected bind lets the user tap finish again.
        submitting = false
        if (it.code == 200) {
            ToastUtils.show(this, getString(R.string.save)?.let { text -> StringUtils.convert(text, "lf") } ?: "")
            // An ErrorEvent with code 117 is posted to EventBus subscribers before the activity
            // closes.
            EventBus.getDefault().post(ErrorEvent<Any?>(117, null))
            finish()
        } else {
            ToastUtils.show(this, it.msg)
        }
    }

    /**
     * Only the flag is reset here; no message is shown to the user.
     */
    override fun onError(t: Throwable) {
        submitting = false
    }

    /**
     * Cancels any running countdown and restores the resend text, color and enabled state. It is
     * public, so code outside this class can unlock resend too.
     */
    fun resetResendButton() {
        countDownTimer?.cancel()
        binding.tvEdit.isEnabled = true
        binding.tvEdit.text = getString(R.string.resend)?.let { StringUtils.convert(it, "lf") } ?: ""
        binding.tvEdit.setTextColor(ContextCompat.getColor(this@SafeBindMobileActivityOINWAS20240226, R.color.tv_main))
    }

    companion object {
        /**
         * Passed as both duration arguments of ResendCountDownTimer, with a tick interval of 1000
         * ms.
         */
        private const val DEFAULT_COUNTDOWN = 60000L
        private const val DEFAULT_INTERVAL = 1000L
    }
}
