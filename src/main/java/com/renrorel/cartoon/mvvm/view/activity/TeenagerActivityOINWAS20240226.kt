/*
 * Shows the teenager mode screen and routes to the flow that turns the mode on or off. On start it
 * reads the Boolean "teenagerStatus" from the preferences file of the same name, defaulting to
 * false, and updateStatus sets teenagerMode and the texts from it. A click on the view with id
 * tvOpen opens TeenagerCloseActivityOINWAS20240226 when the mode is on and
 * TeenagerPasswordActivityOINWAS20240226 when it is off. Those flows post an ErrorEvent with code
 * 124 carrying the new state, and onEvent applies it, so the screen changes without reading
 * preferences again.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrorel.cartoon.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads.ui.StringUtils
import app.ui.binding.ListItemBinding
import app.core.event.ErrorEvent
import app.ui.base.BaseViewPresenter
import app.tools.core.util.ActivityHolder

class TeenagerActivityOINWAS20240226: BaseViewPresenter<ListItemBinding>() {

    /**
     * Holds the last state passed to updateStatus; onClick reads it to choose which activity to
     * start.
     */
    private var teenagerMode = false

    /**
     * 初始化binding
     */
    override fun initBinding(): ListItemBinding {
        val view = layoutInflater.inflate(R.layout.activity_teenager, null, false)
        return ListItemBinding(
            view as LinearLayout, view.requireViewById<FrameLayout>(R.id.fl), view.requireViewById<ImageView>(R.id.iv),
            view.requireViewById<TextView>(R.id.tvTitle), view.requireViewById<TextView>(R.id.tvContent),
            view.requireViewById<TextView>(R.id.tvOpen)
        )
    }

    /**
     * 初始化view
     */
    override fun initView() {
        val activity = getActivity()
        // 顶部留出状态栏高度，取不到时为-1
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.contentFrame.setPadding(
            0,
            if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1,
            0,
            0
        )
        updateStatusBar(true)
        // Builds the subtitle as modeContent1, then the app name, then modeContent2; a string that
        // comes back null adds nothing instead of failing.
        binding.subtitleText.text = StringBuilder()
            .append(getString(R.string.ksad_tw_modeContent1)?.let { StringUtils.convert(it, "lf") } ?: "")
            .append(getActivity().resources.getString(R.string.app_name))
            .append(getString(R.string.ksad_tw_modeContent2)?.let { StringUtils.convert(it, "lf") } ?: "")
            .toString()
        val sharedPreferences =
            getActivity().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
        updateStatus(sharedPreferences.getBoolean("teenagerStatus", false))
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        // onClick dispatches on view id, so these listeners only act if the bound views carry the
        // ids iv and tvOpen.
        binding.iconImage.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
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
                if (teenagerMode) {
                    ActivityHolder.startActivity(TeenagerCloseActivityOINWAS20240226::class.java, null)
                } else {
                    ActivityHolder.startActivity(TeenagerPasswordActivityOINWAS20240226::class.java, null)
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
            // The cast throws if a code-124 event carries anything but a non-null Boolean; the
            // close flow posts false and the reconfirm step posts true.
            val isSuccess = event.data as Boolean
            updateStatus(isSuccess)
        }
    }

    /**
     * 更新状态
     */
    private fun updateStatus(boolean: Boolean) {
        teenagerMode = boolean
        // Title and button text both follow teenagerMode: true gives modeOpen and unlock, false
        // gives modeClose and open, and a null string leaves the text empty.
        binding.titleText.text = if (teenagerMode) {
            getString(R.string.ksad_tw_modeOpen)?.let { StringUtils.convert(it, "lf") } ?: ""
        } else {
            getString(R.string.ksad_tw_modeClose)?.let { StringUtils.convert(it, "lf") } ?: ""
        }
        binding.timeText.text = if (teenagerMode) {
            getString(R.string.ksad_tw_unlock)?.let { StringUtils.convert(it, "lf") } ?: ""
        } else {
            getString(R.string.ksad_tw_open)?.let { StringUtils.convert(it, "lf") } ?: ""
        }
    }

}
