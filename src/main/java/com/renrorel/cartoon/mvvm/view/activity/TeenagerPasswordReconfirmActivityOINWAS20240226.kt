/*
 * Asks for the new code a second time and saves it when both entries agree. initView focuses the
 * input, shows the keyboard and reads the first entry from the "password" extra. The confirm
 * button is enabled only at exactly four characters; on a match onClick stores the code under
 * "teenagerPassword", sets "teenagerStatus" to true and posts ErrorEvent 124 with true. That event
 * finishes this activity and the first-entry step and switches the teenager mode screen to its on
 * texts; a mismatch only shows a toast.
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
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.ui.binding.VerifyCodeFormBinding
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter

class TeenagerPasswordReconfirmActivityOINWAS20240226: BaseViewPresenter<VerifyCodeFormBinding>() {

    /**
     * Holds the first entry; it stays null when the activity starts without extras, and then every
     * confirm attempt ends in the mismatch toast.
     */
    private var password: String? = null
    private var passwordComplete = false

    /**
     * 初始化binding
     */
    override fun initBinding(): VerifyCodeFormBinding {
        val view = layoutInflater.inflate(R.layout.activity_teenager_password, null, false)
        return VerifyCodeFormBinding(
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
        inputManager.showSoftInput(et, 0)
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // getString yields null when the key is absent, which leads to the same mismatch path.
            password = extras.getString("password")
        }
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        binding.imageView.setOnClickListener(this)
        binding.editText.setOnTextChangeListener { text ->
            passwordComplete = text.length == 4
            if (passwordComplete) {
                // Same rule as the first-entry step: only a length of exactly four enables
                // confirm.
                binding.tvEyeIcon.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_enable)
                binding.tvEyeIcon.isEnabled = true
            } else {
                binding.tvEyeIcon.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_disable)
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
                // For example, a first entry of 1234 and a second of 1243 fail here and show the
                // toast with no preference change, while 1234 twice saves the code.
                if (password != null &&  password == binding.editText.text.toString()) {
                    val sharedPrefs = getActivity().getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE)
                    val editor = sharedPrefs.edit()
                    // This is the value TeenagerCloseActivityOINWAS20240226 later compares against
                    // to turn the mode off.
                    editor.putString("teenagerPassword", password)
                    editor.apply()
                    getActivity().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus",true).apply()
                    val event = ErrorEvent<Any?>(124, true)
                    // Posted after both writes; this activity's own onEvent receives it and
                    // finishes, so no explicit finish is needed here.
                    EventBus.getDefault().post(event)
                } else {
                    ToastUtils.show(getString(R.string.ksad_tw_passwordMismatch)?.let { StringUtils.convert(it, "lf") } ?: "")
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
