package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kwad.sdk.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.common.view.support.tools.utils.TextFormatter
import core.common.view.databinding.ActivityTeenagerBinding
import core.framework.mvvm.event.BusEvent
import core.framework.mvvm.base.BaseActivity
import core.framework.mvvm.navigation.Navigator

/**
 * Teenager mode status screen. Tapping tvOpen leads to the close flow when the mode is on, and to
 * the password setup flow when it is off.
 */
class TeenagerActivityKLNLGNAD231221: BaseActivity<ActivityTeenagerBinding>() {

    /**
     * Mirrors the stored "teenagerStatus" flag. It is loaded in initView and updated by event 124,
     * and onClick relies on it being current.
     */
    private var teenagerMode = false

    /**
     * 初始化binding
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityTeenagerBinding.inflate(layoutInflater, null, false)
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
        binding.tvContent.text = StringBuilder()
            .append(getString(R.string.ksad_tw_modeContent1)?.let { TextFormatter.format(it, "lf") } ?: "")
            .append(getActivity().resources.getString(R.string.app_name))
            .append(getString(R.string.ksad_tw_modeContent2)?.let { TextFormatter.format(it, "lf") } ?: "")
            .toString()
        val sharedPreferences =
            getActivity().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
        // A device that has never saved the flag starts with the mode off.
        updateStatus(sharedPreferences.getBoolean("teenagerStatus", false))
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        binding.iv.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv -> {
                finish()
            }
            R.id.tvOpen -> {
                // The destination depends on teenagerMode, so an out-of-date flag would open the
                // wrong flow.
                if (teenagerMode) {
                    Navigator.startActivity(TeenagerCloseActivityKLNLGNAD231221::class.java,)
                } else {
                    Navigator.startActivity(TeenagerPasswordActivityKLNLGNAD231221::class.java,)
                }
            }
        }
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        // Code 124 is posted by the reconfirm screen (true) and the close screen (false). The cast
        // needs every sender of 124 to post a Boolean, or it throws ClassCastException.
        if (event.code == 124) {
            val isSuccess = event.data as Boolean
            updateStatus(isSuccess)
        }
    }

    /**
     * 更新状态
     */
    private fun updateStatus(boolean: Boolean) {
        // Both the title and the button text come from this one flag, so they always change
        // together.
        teenagerMode = boolean
        binding.tvTitle.text = if (teenagerMode) {
            getString(R.string.ksad_tw_modeOpen)?.let { TextFormatter.format(it, "lf") } ?: ""
        } else {
            getString(R.string.ksad_tw_modeClose)?.let { TextFormatter.format(it, "lf") } ?: ""
        }
        binding.tvOpen.text = if (teenagerMode) {
            getString(R.string.ksad_tw_unlock)?.let { TextFormatter.format(it, "lf") } ?: ""
        } else {
            getString(R.string.ksad_tw_open)?.let { TextFormatter.format(it, "lf") } ?: ""
        }
    }

}
