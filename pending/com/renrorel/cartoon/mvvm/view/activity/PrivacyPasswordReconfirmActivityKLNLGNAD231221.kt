package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.framework.base.event.BusEvent
import com.framework.base.ui.BaseActivity
import com.renrorel.cartoon.R
import com.renrorel.cartoon.databinding.ActivityPrivacyPasswordReconfirmBinding
import com.renrorel.cartoon.module.common.util.TextFormatter
import com.renrorel.cartoon.module.common.util.ToastUtils
import com.renrorel.cartoon.module.contract.VerifyListener
import com.renrorel.cartoon.module.contract.VerifyRequest
import com.renrorel.cartoon.module.viewmodel.ReconfirmViewModel
import com.shulin.tools.bean.Bean
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Second entry of the password. The value is submitted only when it equals the one passed from the
 * first screen.
 */
class PrivacyPasswordReconfirmActivityKLNLGNAD231221 : BaseActivity<ActivityPrivacyPasswordReconfirmBinding>(),
    VerifyListener {
    /**
     * Built lazily, so the view model is created and wired on the first matching submit. Context,
     * owner and callback are set before the model is created.
     */
    private val viewModel: VerifyRequest? by lazy {
        val reconfirmViewModel = ViewModelProvider(this).get(ReconfirmViewModel::class.java)
        reconfirmViewModel.contextRef = WeakReference(baseContext)
        reconfirmViewModel.owner = this
        reconfirmViewModel.callback = this
        reconfirmViewModel.model = reconfirmViewModel.createModel()
        reconfirmViewModel
    }
    var password: String? = null
    var passwordComplete = false
    override fun getViewBinding(): ActivityPrivacyPasswordReconfirmBinding {
        return ActivityPrivacyPasswordReconfirmBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Push the top bar below the system status bar
        val statusBarHeightId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        mbind.fl.setPadding(
            0,
            if (statusBarHeightId > 0) activity.resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )
        setStatusBarTransparent(true)

        mbind.et.isFocusable = true
        mbind.et.isFocusableInTouchMode = true
        var imm =
            mbind.et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mbind.et.requestFocus()
        imm.showSoftInput(mbind.et, 0)
        // Without this extra, password stays null and every confirm attempt shows the retry toast.
        intent.extras?.let {
            password = it.getString("password")
        }
    }

    override fun initListener() {
        mbind.ivBack.setOnClickListener(this)
        mbind.et.setOnTextChangeListener {
            passwordComplete = it.length == 4
            if (passwordComplete) {
                mbind.tv.setBackgroundResource(R.drawable.shape_orange_19)
                mbind.tv.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mbind.tv.isEnabled = true
            } else {
                mbind.tv.setBackgroundResource(R.drawable.shape_black_19)
                mbind.tv.setTextColor(ContextCompat.getColor(activity, R.color.white_80))
                mbind.tv.isEnabled = false
            }
        }
        mbind.tv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tv -> {
                // Exact string match is required; a null password never matches.
                if (password != null && password == mbind.et.text) {
                    viewModel?.submit(1, password.toString())
                } else {
                    ToastUtils.show(TextFormatter.format(getString(R.string.screen_recording_prevention_retry), "lf"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        when (event.code) {
            135 -> this.finish()
        }
    }

    override fun onSuccess(bean: Bean<Int>) {
        if (bean.code == 200) {
            // Success requires both code 200 and data exactly 1. Anything else leaves the screen
            // open with no message.
            if (bean.data != null && bean?.data == 1) {
                // 132 is posted before 135. Handlers of 135 close this and the first password
                // screen, and the mode screen logs the turn-on.
                EventBus.getDefault().post(BusEvent(132, true))
                var event = BusEvent<Any>(135, 1)
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * Failures are ignored: no message is shown and the screen stays open for another try.
     */
    override fun onError(e: Throwable) {
    }
}
