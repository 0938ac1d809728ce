/*
 * Drives a two-stage form whose stage is held in oldMobileVerified. initView loads the bound
 * mobile into the second field and hides the new-mobile field with its clear icon. The same submit
 * click either verifies the old mobile's code or binds the new one, and onSuccess moves from the
 * first stage to the second or finishes. The resend click asks SmsCodePresenter for a code and
 * locks the resend label for a 60-second countdown, which onSendCodeResult or onSuccess release
 * through resetResendButton.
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
import app.account.BindMobilePresenter
import app.account.SmsCodePresenter
import app.ads.ui.ToastUtils
import app.cartoon.callback.ResultCallback
import app.cartoon.callback.VerifyCodeCallback
import app.comic.ui.BindMobileCountDownTimer
import app.core.event.ErrorEvent
import app.state.AppGlobals
import app.ui.base.BaseViewPresenter
import app.ui.binding.EditFormBinding2
import com.renrorel.cartoon.R
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

/**
 * Changes the bound mobile in two steps, opened from account security. First the bound mobile
 * (`my/binding_mobile_info`, shown masked) proves itself with the code `my/binding_mobile_replay`
 * texts to it; then the new mobile gets its own code (`sms_code`) and `my/replay_mobile` binds it.
 * Each step's code goes through `my/replay_mobile`. Done, it posts event 117 like binding does.
 */
class SafeChangeBindMobileActivityOINWAS20240226 : BaseViewPresenter<EditFormBinding2>(), ResultCallback,
    VerifyCodeCallback {
    private lateinit var bindMobilePresenter: BindMobilePresenter
    private lateinit var smsCodePresenter: SmsCodePresenter
    /**
     * Kept only so it can be cancelled, and replaced by each resend click.
     */
    private var countDownTimer: CountDownTimer? = null

    /** False while the bound mobile is being checked, true once the new mobile is asked for. */
    private var oldMobileVerified = false

    override fun initBinding(): EditFormBinding2 {
        val view = layoutInflater.inflate(R.layout.activity_safe_change_bind_mobile, null, false)
        return EditFormBinding2(
            view as ConstraintLayout, view.requireViewById(R.id.cl_form), view.requireViewById<EditText>(R.id.etMobile),
            view.requireViewById<EditText>(R.id.etOldMobile), view.requireViewById<EditText>(R.id.etVerifyCode),
            view.requireViewById<FrameLayout>(R.id.fl), view.requireViewById<ImageView>(R.id.ivBack),
            view.requireViewById<ImageView>(R.id.iv_mobile_clear), view.requireViewById<ImageView>(R.id.iv_code_clear),
            view.requireViewById<TextView>(R.id.tv_finish), view.requireViewById<TextView>(R.id.tv_resend)
        )
    }

    override fun initView() {
        bindMobilePresenter = getViewModel(BindMobilePresenter::class.java)
        smsCodePresenter = getViewModel(SmsCodePresenter::class.java)
        // A failed lookup shows the server's message and leaves the old-mobile field empty.
        bindMobilePresenter.bindingInfoLiveData.observe(this) {
            if (it.code == 200) binding.secondInput.setText(it.data?.mobile) else ToastUtils.show(this, it.msg)
        }
        bindMobilePresenter.fetchBindingInfo()
        // Stage one hides the new-mobile input and its clear icon and labels submit "next step".
        // onSuccess reverses all three when the old mobile passes.
        binding.firstInput.visibility = View.GONE
        binding.secondIcon.visibility = View.GONE
        binding.firstLabel.setText(R.string.next_step)
    }

    override fun initListener() {
        binding.firstIcon.setOnClickListener(this)
        binding.secondIcon.setOnClickListener(this)
        binding.thirdIcon.setOnClickListener(this)
        binding.firstLabel.setOnClickListener(this)
        binding.secondLabel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.iv_mobile_clear -> binding.firstInput.setText("")
            R.id.iv_code_clear -> binding.thirdInput.setText("")
            R.id.tv_resend -> {
                if (oldMobileVerified) {
                    val mobile = binding.firstInput.text.toString().trim()
                    // Only 11 digits starting with 1 pass, for example "13800001111". A bad number
                    // returns before the label is locked, so no countdown starts.
                    if (!mobile.matches(Regex("^1[0-9]{10}$"))) {
                        ToastUtils.show(this, getString(R.string.input_correct_phone_number_1_))
                        return
                    }
                    smsCodePresenter.sendVerifyCode(mobile, 3)
                } else {
                    // In stage one no number is read from the form, because the presenter sends to
                    // the bound mobile itself.
                    smsCodePresenter.sendBoundMobileCode()
                }
                // The label is locked as soon as the request goes out, before its answer arrives.
                // A refused send unlocks it again in onSendCodeResult.
                binding.secondLabel.isEnabled = false
                binding.secondLabel.setTextColor(ContextCompat.getColor(this, R.color.tv_black_30))
                // Both duration arguments are COUNTDOWN, which is 60 000 ms, with ticks every 1000
                // ms.
                countDownTimer = BindMobileCountDownTimer(this, COUNTDOWN, COUNTDOWN, INTERVAL).start()
            }
            R.id.tv_finish -> {
                val code = binding.thirdInput.text.toString().trim()
                // Stage one uses the mobile from AppGlobals.userInfo, not the displayed field; if
                // that is null, the click does nothing and shows nothing. The code is sent
                // trimmed, with no length check.
                val mobile = if (oldMobileVerified) binding.firstInput.text.toString().trim() else AppGlobals.userInfo?.mobile
                if (mobile != null) bindMobilePresenter.onPairResult(mobile, code)
            }
        }
    }

    override fun onSendCodeResult(it: Bean<Any>) {
        if (it.code == 200) {
            ToastUtils.show(this, getString(R.string.verify_code_sent))
        } else {
            resetResendButton()
            ToastUtils.show(this, it.msg)
        }
    }

    override fun onSuccess(it: Bean<Any>) {
        if (it.code != 200) {
            ToastUtils.show(this, it.msg)
        } else if (!oldMobileVerified) {
            // The stage is flipped first, so the next resend and submit clicks take the new-mobile
            // branches.
            oldMobileVerified = true
            // Cancels the old mobile's countdown so the new mobile can ask for its own code at
            // once, and clears the old code from the field.
            resetResendButton()
            binding.thirdInput.setText("")
            binding.firstInput.visibility = View.VISIBLE
            binding.secondIcon.visibility = View.VISIBLE
            binding.firstLabel.setText(R.string.finish)
        } else {
            ToastUtils.show(this, getString(R.string.save))
            // Event 117 with null data is posted just before the screen finishes.
            EventBus.getDefault().post(ErrorEvent<Any?>(117, null))
            finish()
        }
    }

    override fun onError(e: Throwable) {
    }

    /** Stops the countdown and makes the resend button usable again. */
    fun resetResendButton() {
        countDownTimer?.cancel()
        binding.secondLabel.isEnabled = true
        binding.secondLabel.setText(R.string.resend)
        binding.secondLabel.setTextColor(ContextCompat.getColor(this, R.color.tv_main))
    }

    override fun onDestroy() {
        // Cancelled before the superclass teardown, so no tick or finish of the countdown runs
        // after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Seconds the resend button waits. */
        const val RESEND_REQUEST = 60
        /**
         * 60 × 1000 = 60 000 ms, matching the 60 seconds of RESEND_REQUEST.
         */
        private const val COUNTDOWN = RESEND_REQUEST * 1000L
        private const val INTERVAL = 1000L
    }
}
