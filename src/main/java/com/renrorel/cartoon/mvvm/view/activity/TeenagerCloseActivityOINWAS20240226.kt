/*
 * Asks for the current four-character code before teenager mode is turned off. initView focuses
 * the code input, shows the soft keyboard and loads the stored code from the "teenagerPassword"
 * preferences. The text listener enables the confirm button only at exactly four characters, and
 * onClick compares the input with the stored code. On a match it clears the stored code, sets
 * "teenagerStatus" to false and posts ErrorEvent 124 with false; this activity also receives that
 * event and finishes, while the teenager mode screen switches to its off texts.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrorel.cartoon.R
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads.ui.ToastUtils
import app.ui.binding.VerifyCodeSimpleBinding
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter

class TeenagerCloseActivityOINWAS20240226: BaseViewPresenter<VerifyCodeSimpleBinding>() {

    /**
     * Loaded with an empty-string default, so a missing key still passes the null check in onClick
     * but only matches empty input.
     */
    private var savedPassword: String? = null
    private var passwordComplete = false

    /**
     * 初始化binding
     */
    override fun initBinding(): VerifyCodeSimpleBinding {
        val view = layoutInflater.inflate(R.layout.activity_teenager_password, null, false)
        return VerifyCodeSimpleBinding(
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
        binding.flEye.setPadding(
            0,
            if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1,
            0,
            0
        )
        updateStatusBar(true)
        val et = binding.editText
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        val inputManager = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        // Focus is requested first so the keyboard opens for this input and the user can type at
        // once.
        inputManager.showSoftInput(et, 0)
        val sharedPrefs = getActivity().getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE)
        savedPassword = sharedPrefs.getString("teenagerPassword", "")
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        binding.imageView.setOnClickListener(this)
        binding.editText.setOnTextChangeListener { text ->
            passwordComplete = text.length == 4
            // For example, three characters give the unavailable background and a disabled button,
            // a fourth enables it, and deleting one disables it again.
            if (passwordComplete) {
                binding.tvEyeIcon.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_enable)
                binding.tvEyeIcon.isEnabled = true
            } else {
                binding.tvEyeIcon.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_unavailable)
                binding.tvEyeIcon.isEnabled = false
            }
        }
        binding.tvEyeIcon.setOnClickListener(this)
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
                if (savedPassword != null &&  savedPassword == binding.editText.text.toString()) {
                    // Clearing the whole file removes the stored code, so the next enable flow
                    // starts from no code; apply updates memory at once and writes to disk in the
                    // background.
                    getActivity().getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE).edit().clear().apply()
                    getActivity().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus",false).apply()
                    val event = ErrorEvent<Any?>(124, false)
                    // Posted after both preference writes; the Boolean payload is what the
                    // teenager mode screen casts and shows.
                    EventBus.getDefault().post(event)
                } else {
                    // A wrong code changes no preferences and keeps this screen open for another
                    // try.
                    ToastUtils.show("密码错误")
                }
            }
        }
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        if (event.code == 124) {
            finish()
        }
    }
}
