/*
 * Runs the second step of setting the privacy-mode password. It reads the first entry from the
 * "password" extra, asks for the same four characters again, and on a match passes them to
 * PrivacyModePresenter.onItemAction with action 1. The answer comes back through onCount: a code
 * 200 answer whose data is 1 posts event 132 and then event 135, and 135 makes both this screen
 * and the first step finish. A mismatch only shows a retry toast and leaves the entry in place.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.VerifyCodeSimpleBinding
import com.shulin.tools.widget.VerifyCodeView
import com.renrorel.cartoon.R
import app.account.PrivacyModePresenter
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.callback.CountCallback
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyPasswordReconfirmActivityOINWAS20240226 : BaseViewPresenter<VerifyCodeSimpleBinding>(),
    CountCallback {
    /**
     * Created on first use, which is the first matching submit. Because it is typed nullable, a
     * null presenter makes the submit do nothing.
     */
    private val viewModel: PrivacyModePresenter? by lazy {
        getViewModel(PrivacyModePresenter::class.java)
    }
    /**
     * Stays null when the activity starts without the extra, and then every submit counts as a
     * mismatch.
     */
    var password: String? = null
    var passwordComplete = false
    override fun initBinding(): VerifyCodeSimpleBinding {
        val view = layoutInflater.inflate(R.layout.activity_privacy_password, null, false)
        return VerifyCodeSimpleBinding(
            view as LinearLayout, view.requireViewById<VerifyCodeView>(R.id.et), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.ivBack), view.requireViewById<TextView>(R.id.tv)
        )
    }

    override fun initView() {

        // Push the top bar below the system status bar
        val statusBarHeightId = getActivity().resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.flEye.setPadding(
            0,
            if (statusBarHeightId > 0) getActivity().resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )
        updateStatusBar(true)

        binding.editText.isFocusable = true
        binding.editText.isFocusableInTouchMode = true
        var imm =
            binding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.editText.requestFocus()
        imm.showSoftInput(binding.editText, 0)
        // The extras are the Bundle built by the first step's submit.
        intent.extras?.let {
            password = it.getString("password")
        }
    }

    override fun initListener() {
        binding.imageView.setOnClickListener(this)
        binding.editText.setOnTextChangeListener {
            passwordComplete = it.length == 4
            if (passwordComplete) {
                binding.tvEyeIcon.setBackgroundResource(R.drawable.shape_orange_19)
                binding.tvEyeIcon.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.tvEyeIcon.isEnabled = true
            } else {
                binding.tvEyeIcon.setBackgroundResource(R.drawable.shape_black_19)
                binding.tvEyeIcon.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_80))
                binding.tvEyeIcon.isEnabled = false
            }
        }
        binding.tvEyeIcon.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tv -> {
                // Plain string equality against the first entry. For example, "1234" followed by
                // "1234" submits, while "1234" followed by "1243" shows the retry toast.
                if (password != null && password == binding.editText.text) {
                    viewModel?.onItemAction(1, password.toString())
                } else {
                    ToastUtils.show(StringUtils.convert(getString(R.string.screen_recording_prevention_retry), "lf"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            135 -> this.finish()
        }
    }

    override fun onCount(bean: Bean<Int>) {
        // Only code 200 with data exactly 1 counts as success. Any other answer, like onError,
        // leaves the screen open with no message.
        if (bean.code == 200) {
            if (bean.data != null && bean?.data == 1) {
                // Event 132 is posted before event 135, so subscribers receive the two in that
                // order.
                EventBus.getDefault().post(ErrorEvent(132, true))
                var event = ErrorEvent<Any>(135, 1)
                EventBus.getDefault().post(event)
            }
        }
    }

    override fun onError(e: Throwable) {
    }
}
