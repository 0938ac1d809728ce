package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.cartoon.module.databinding.ActivityPrivacyCloseBinding
import app.cartoon.callback.CountCallback
import app.cartoon.callback.ItemActionCallback
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.module.ui.viewmodel.CloseViewModel
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewPresenter
import app.core.framework.event.ErrorEvent
import com.renrorel.cartoon.R
import com.shulin.tools.bean.Bean
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for entering a four-character code. As the CountCallback, it gets the view model's
 * replies in onCount.
 */
class PrivacyCloseActivityOINWAS20240226 : BaseViewPresenter<ActivityPrivacyCloseBinding>(), CountCallback {
    private val viewModel by lazy {
        // Attach the view model to this screen before first use
        val baseModel = ViewModelProvider(this).get(CloseViewModel::class.java) as BaseViewModel
        // Only a weak reference to the context is stored. All three fields are set before
        // createModel runs.
        baseModel.contextRef = WeakReference(baseContext)
        baseModel.owner = this
        baseModel.callback = this
        baseModel.model = baseModel.createModel()
        baseModel as CloseViewModel
    }
    private var codeValid = false

    override fun initView() {
        // Pad the content below the status bar
        val host = activity
        val statusBarId = host.resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the status bar height dimension is not found, -1 is passed as the top padding.
        binding.fl.setPadding(0, if (statusBarId > 0) host.resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        updateStatusBar(true)
        binding.et.run {
            isFocusable = true
            isFocusableInTouchMode = true
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                // Focus the field and open the keyboard so typing can start at once.
                requestFocus()
                showSoftInput(binding.et, 0)
            }
        }
    }

    override fun initListeners() {
        binding.closeIv.setOnClickListener(this)
        binding.et.setOnTextChangeListener {
            // Exactly four characters enable the next button. Any other length, including empty,
            // disables it again. codeValid always matches the button state.
            if (it.length == 4) {
                codeValid = true
                binding.tvNext.run {
                    setBackgroundResource(R.drawable.login_btn_bg)
                    setTextColor(ContextCompat.getColor(activity, com.bytedance.sdk.openadsdk.R.color.white))
                    isEnabled = true
                }
            } else {
                codeValid = false
                binding.tvNext.run {
                    setBackgroundResource(R.drawable.code_btn_bg)
                    setTextColor(ContextCompat.getColor(activity, R.color.colorCodeBg))
                    isEnabled = false
                }
            }
        }
        binding.tvNext.setOnClickListener(this)
    }

    override fun onError(e: Throwable) {

    }

    override fun onCount(bean: Bean<Int>) {
        // Only code 200 is handled. Other data values are ignored.
        if (bean.code == 200) {
            when (bean.data) {
                1 -> {
                    EventBus.getDefault().post(ErrorEvent(132, true))
                    // Code 135 is also handled by onEvent below, which finishes this screen.
                    EventBus.getDefault().post(ErrorEvent(135, 0))
                }
                2 ->
                    ToastUtils.show(getString(R.string.code_error)?.let { StringUtils.replaceLf(it, "lf") } ?: "")

            }
        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        if (event.code == 135) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_iv ->
                finish()
            R.id.tv_next ->
                (viewModel as ItemActionCallback).onItemAction(0, binding.et.text)
        }
    }

    override fun inflateBinding() = ActivityPrivacyCloseBinding.inflate(layoutInflater)
}
