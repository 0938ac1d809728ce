package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.kwad.sdk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.common.view.support.tools.utils.ToastUtils
import core.common.view.databinding.ActivityTeenagerCloseBinding
import core.framework.mvvm.event.BusEvent
import core.framework.mvvm.base.BaseActivity

/**
 * Checks the entered code against the stored password. On a match it clears the password, sets the
 * status to false and posts event 124 with false.
 */
class TeenagerCloseActivityKLNLGNAD231221: BaseActivity<ActivityTeenagerCloseBinding>() {

    private var savedPassword: String? = null
    private var passwordComplete = false

    /**
     * 初始化binding
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityTeenagerCloseBinding.inflate(layoutInflater, null, false)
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
        val sharedPrefs = getActivity().getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE)
        // The value is read once here, so this screen does not see changes made while it is open.
        savedPassword = sharedPrefs.getString("teenagerPassword", "")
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
                binding.tv.setBackgroundResource(R.mipmap.ksad_tw_bg_btn_unavailable)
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
                // The comparison is an exact string match with the value saved by the reconfirm
                // screen.
                if (savedPassword != null &&  savedPassword == binding.et.text.toString()) {
                    // The whole password file is cleared, and the status is then written as false.
                    // Keep both writes together so the status never stays on after the password is
                    // gone.
                    getActivity().getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE).edit().clear().apply()
                    getActivity().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus",false).apply()
                    val event = BusEvent(124, false)
                    // TeenagerActivity refreshes its labels from this event, and this screen's own
                    // onEvent finishes it.
                    EventBus.getDefault().post(event)
                } else {
                    ToastUtils.showToast("密码错误")
                }
            }
        }
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        // Any 124 event closes this screen, whether its data is true or false.
        if (event.code == 124) {
            finish()
        }
    }
}
