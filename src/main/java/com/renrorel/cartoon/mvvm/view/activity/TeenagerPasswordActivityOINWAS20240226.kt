/*
 * Collects the first entry of a new four-character code when teenager mode is being turned on. It
 * focuses the code input and opens the keyboard, enables the confirm button only when the input is
 * exactly four characters, and on confirm passes the input in a Bundle to
 * TeenagerPasswordReconfirmActivityOINWAS20240226. Nothing is stored here. This activity stays
 * open behind the reconfirm step and finishes only when an ErrorEvent with code 124 arrives, which
 * the reconfirm step posts after saving the code.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrorel.cartoon.R
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.binding.VerifyCodeBinding3
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter
import app.tools.core.util.ActivityHolder

class TeenagerPasswordActivityOINWAS20240226: BaseViewPresenter<VerifyCodeBinding3>() {

    private var passwordComplete = false

    /**
     * 初始化binding
     */
    override fun initBinding(): VerifyCodeBinding3 {
        val view = layoutInflater.inflate(R.layout.activity_teenager_password, null, false)
        return VerifyCodeBinding3(
            view as LinearLayout, view.requireViewById<VerifyCodeView>(R.id.et), view.requireViewById<FrameLayout>(R.id.fl),
            view.requireViewById<ImageView>(R.id.iv), view.requireViewById<TextView>(R.id.tv)
        )
    }

    /**
     * 初始化view
     */
    override fun initView() {
        val activity = getActivity()
        // 顶部留出状态栏高度，取不到时为-1
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.frameContainer.setPadding(
            0,
            if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1,
            0,
            0
        )
        updateStatusBar(true)
        val et = binding.codeInput
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        val inputManager = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        // Focus is requested before showSoftInput so the keyboard opens for this input.
        inputManager.showSoftInput(et, 0)
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        binding.iconImage.setOnClickListener(this)
        binding.codeInput.setOnTextChangeListener { text ->
            passwordComplete = text.length == 4
            if (passwordComplete) {
                // Exactly four characters enables confirm; any other length, including after a
                // deletion, switches to the disable background and turns the button off.
                binding.messageText.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_enable)
                binding.messageText.isEnabled = true
            } else {
                binding.messageText.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_disable)
                binding.messageText.isEnabled = false
            }
        }
        binding.messageText.setOnClickListener(this)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv -> {
                finish()
            }
            R.id.tv -> {
                val bundle = Bundle()
                // The key "password" must match the one read in
                // TeenagerPasswordReconfirmActivityOINWAS20240226.
                bundle.putString("password", binding.codeInput.text.toString())
                // No finish follows, so backing out of the reconfirm screen returns to this entry
                // step.
                ActivityHolder.startActivity(TeenagerPasswordReconfirmActivityOINWAS20240226::class.java, bundle)
            }
        }
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        // Any code-124 event closes this step, also the false one posted when the mode is turned
        // off, if this activity is still open then.
        if (event.code == 124) {
            finish()
        }
    }
}
