package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.kwad.sdk.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.common.view.databinding.ActivityTeenagerPasswordBinding
import core.framework.mvvm.event.BusEvent
import core.framework.mvvm.base.BaseActivity
import core.framework.mvvm.navigation.Navigator

/**
 * First password step. It only forwards the 4-character input to the reconfirm screen, and nothing
 * is stored here.
 */
class TeenagerPasswordActivityKLNLGNAD231221: BaseActivity<ActivityTeenagerPasswordBinding>() {

    private var passwordComplete = false

    /**
     * 初始化binding
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityTeenagerPasswordBinding.inflate(layoutInflater, null, false)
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
        // Focus is requested first because the soft keyboard opens only for a focused view.
        inputManager.showSoftInput(et, 0)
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
                // The disabled background here is ksad_tw_bg_btn_disable, while the close screen
                // uses ksad_tw_bg_btn_unavailable.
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
                val bundle = Bundle()
                // The key "password" must match the one read in
                // TeenagerPasswordReconfirmActivityKLNLGNAD231221.
                bundle.putString("password", binding.et.text.toString())
                Navigator.startActivity(TeenagerPasswordReconfirmActivityKLNLGNAD231221::class.java,bundle)
            }
        }
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        // Closes when the reconfirm screen posts 124, so this step is not left on the back stack.
        if (event.code == 124) {
            finish()
        }
    }
}
