/*
 * Runs a screen where the user types a verification code into a VerifyCodeView. The confirm view
 * is enabled only while the text is exactly four characters long. Tapping it hands the text to the
 * view model through ItemActionCallback with action 0. Results arrive as a Bean<Int> in onCount. A
 * result of 1 posts events 132 and 135, and this screen's own subscriber closes it on 135. A
 * result of 2 shows an error toast.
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
import app.account.PrivacyModePresenter
import app.ui.binding.VerifyCodeSimpleBinding
import com.shulin.tools.base.getViewModel
import com.shulin.tools.widget.VerifyCodeView
import app.cartoon.callback.CountCallback
import app.cartoon.callback.ItemActionCallback
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.ui.base.BaseViewPresenter
import app.core.event.ErrorEvent
import com.renrorel.cartoon.R
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyCloseActivityOINWAS20240226 : BaseViewPresenter<VerifyCodeSimpleBinding>(), CountCallback {
    private val viewModel by lazy {
        // Attach the view model to this screen before first use
        getViewModel(PrivacyModePresenter::class.java)
    }
    /**
     * Set to true only while the entered text has exactly four characters, and refreshed on every
     * text change.
     */
    private var codeValid = false

    override fun initView() {
        // Pad the content below the status bar
        val host = getActivity()
        // getIdentifier returns 0 when no such dimension exists, so the top padding then falls
        // back to -1.
        val statusBarId = host.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.flEye.setPadding(0, if (statusBarId > 0) host.resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        updateStatusBar(true)
        binding.editText.run {
            isFocusable = true
            isFocusableInTouchMode = true
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                requestFocus()
                showSoftInput(binding.editText, 0)
            }
        }
    }

    override fun initListener() {
        binding.imageView.setOnClickListener(this)
        binding.editText.setOnTextChangeListener {
            // For example, three or five characters disable the button and restore the code_btn_bg
            // look, while four enable it.
            if (it.length == 4) {
                codeValid = true
                binding.tvEyeIcon.run {
                    setBackgroundResource(R.drawable.login_btn_bg)
                    setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                    isEnabled = true
                }
            } else {
                codeValid = false
                binding.tvEyeIcon.run {
                    setBackgroundResource(R.drawable.code_btn_bg)
                    setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCodeBg))
                    isEnabled = false
                }
            }
        }
        binding.tvEyeIcon.setOnClickListener(this)
    }

    override fun onError(e: Throwable) {

    }

    override fun onCount(bean: Bean<Int>) {
        // Results with any code other than 200, or data other than 1 or 2, are ignored.
        if (bean.code == 200) {
            when (bean.data) {
                1 -> {
                    // Event 135 also reaches onEvent below, which finishes this screen.
                    EventBus.getDefault().post(ErrorEvent(132, true))
                    EventBus.getDefault().post(ErrorEvent(135, 0))
                }
                2 ->
                    ToastUtils.show(getString(R.string.code_error)?.let { StringUtils.convert(it, "lf") } ?: "")

            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it, so finish
     * runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        if (event.code == 135) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack ->
                finish()
            R.id.tv ->
                (viewModel as ItemActionCallback).onItemAction(0, binding.editText.text)
        }
    }

    override fun initBinding(): VerifyCodeSimpleBinding {
        val view = layoutInflater.inflate(R.layout.activity_privacy_password, null, false)
        // requireViewById throws when an id is missing, and the root must be a LinearLayout, so a
        // layout that does not match fails here when the binding is built.
        return VerifyCodeSimpleBinding(
            view as LinearLayout, view.requireViewById<VerifyCodeView>(R.id.et), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.ivBack), view.requireViewById<TextView>(R.id.tv)
        )
    }
}
