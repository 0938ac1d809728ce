package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.kwad.sdk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.common.view.support.tools.utils.TextFormatter
import core.common.view.support.tools.utils.ToastUtils
import core.common.view.databinding.ActivityTeenagerPasswordReconfirmBinding
import core.framework.mvvm.event.BusEvent
import core.framework.mvvm.base.BaseActivity

/**
 * Second password step. When the input matches the first entry, it saves the password, sets the
 * status to true and posts event 124 with true.
 */
class TeenagerPasswordReconfirmActivityKLNLGNAD231221: BaseActivity<ActivityTeenagerPasswordReconfirmBinding>() {

    private var password: String? = null
    private var passwordComplete = false

    /**
     * 初始化binding
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityTeenagerPasswordReconfirmBinding.inflate(layoutInflater, null, false)
    }

    /**
     * 初始化view
     */
    override fun initView() {
        val activity = getActivity()
        // 顶部留出状态栏高度，取不到时为-1
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl.setPadding(
            0,
            if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1,
            0,
            0
        )
        setFullScreen(true)
        val et = binding.et
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        val inputManager = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        inputManager.showSoftInput(et, 0)
        val intent = intent
        val extras = intent.extras
        // Without extras, password stays null, and every tap on tv then shows the mismatch toast.
        if (extras != null) {
            password = extras.getString("password")
        }
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        binding.iv.setOnClickListener(this)
        binding.et.setOnTextChangeListener { text ->
            passwordComplete = text.length == 4
            if (passwordComplete) {
                binding.tv.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_enable)
                binding.tv.isEnabled = true
            } else {
                binding.tv.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_disable)
                binding.tv.isEnabled = false
            }
        }
        binding.tv.setOnClickListener(this)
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
                // The null check makes a launch without "password" always fail instead of
                // comparing against null.
                if (password != null &&  password == binding.et.text.toString()) {
                    val sharedPrefs = getActivity().getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE)
                    val editor = sharedPrefs.edit()
                    // The file and key "teenagerPassword" are the same ones the close screen reads
                    // and clears.
                    editor.putString("teenagerPassword", password)
                    editor.apply()
                    // The status is kept in its own file, "teenagerStatus", which TeenagerActivity
                    // reads at startup.
                    getActivity().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus",true).apply()
                    val event = BusEvent(124, true)
                    // One post finishes this screen and the first password step, and switches
                    // TeenagerActivity to the on state.
                    EventBus.getDefault().post(event)
                } else {
                    ToastUtils.showToast(getString(R.string.ksad_tw_passwordMismatch)?.let { TextFormatter.format(it, "lf") } ?: "")
                }
            }
        }
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        // Closes on its own event too, so a successful save leaves TeenagerActivity on top.
        if (event.code == 124) {
            finish()
        }
    }
}
