/*
 * Shows whether the user's privacy mode is on and offers the next step. The screen state comes
 * from the global user-info LiveData, which sets `privacyOn` and the two texts. The open button
 * uses that flag to choose between the close screen and the password screen. Without user info, it
 * shows a confirm dialog that leads to a purchase page, tagged with `pageSource`, which the `form`
 * extra sets. EventBus codes 132 and 135 refresh the user info and report the turn-on.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.account.UserViewModel
import app.ads.ui.EventTracker
import app.ads.ui.StringUtils
import app.cartoon.callback.UserCallback
import app.core.event.ErrorEvent
import app.dialog.ConfirmDialog
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.ListItemBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyModeActivityOINWAS20240226 : BaseViewPresenter<ListItemBinding>(), UserCallback {

    var userInfo: UserInfo? = null
    /**
     * Mirrors the user's privacyMode; it is read on every tap of the open button.
     */
    var privacyOn = false
    /**
     * Stays empty unless the `form` extra is "0" or "1"; it is passed on as the purchase page's
     * `form` extra.
     */
    var pageSource = ""

    override fun initBinding(): ListItemBinding {
        val view = layoutInflater.inflate(R.layout.activity_privacy_mode, null, false)
        return ListItemBinding(
            view as LinearLayout, view.requireViewById<FrameLayout>(R.id.fl), view.requireViewById<ImageView>(R.id.ivBack),
            view.requireViewById<TextView>(R.id.tvTitle), view.requireViewById<TextView>(R.id.tvContent),
            view.requireViewById<TextView>(R.id.tvOpen)
        )
    }

    /** Asks my/ref_user again after the mode changed (event 132), so the titles and the button follow. */
    private val userViewModel by lazy { getViewModel(UserViewModel::class.java) }

    override fun initView() {
        EventTracker.reportPrivacyMode("privacyExplain")

        // Push the top bar below the system status bar
        val statusBarHeightId = getActivity().resources.getIdentifier("status_bar_height", "dimen", "android")
        // The top padding is the platform's `status_bar_height` dimen when that resource id
        // resolves to a positive value.
        binding.contentFrame.setPadding(
            0,
            if (statusBarHeightId > 0) getActivity().resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )
        updateStatusBar(true)

        // Fires on each new user-info value, including after event 132 re-requests it. A null
        // `data` leaves the flag and the texts as they were.
        AppGlobals.userInfoLiveData.observe(this) { data ->
            userInfo = data.data
            userInfo?.let {
                // Only a privacyMode of exactly 1 counts as on, so a null or any other value shows
                // the off state.
                privacyOn = userInfo?.privacyMode != null && userInfo?.privacyMode == 1
                binding.titleText.text = if (privacyOn) "已开启" else "隐私模式"
                binding.timeText.text =
                    if (privacyOn) StringUtils.convert(getString(R.string.screen_recording_prevention_on), "lf")
                    else StringUtils.convert(getString(R.string.screen_recording_prevention_off), "lf")
            }
        }

        // The `form` extra picks the source tag and the entry report, so "0" gives mineVipPrivacy
        // and "1" gives floatVipPrivacy.
        var form = intent.extras?.getString("form")
        when (form) {
            "0" -> {
                pageSource = "mineVipPrivacy"
                EventTracker.reportPrivacyMode("minePageEnter")
            }
            "1" -> {
                pageSource = "floatVipPrivacy"
                EventTracker.reportPrivacyMode("floatEnter")
            }
        }

    }

    override fun initListener() {
        binding.iconImage.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvOpen -> {
                // The check is only that global user info exists. Privacy mode itself decides
                // whether the close screen or the password screen opens.
                if (AppGlobals.userInfo != null) {
                    if (privacyOn) {
                        ActivityHolder.startActivity(PrivacyCloseActivityOINWAS20240226::class.java)
                    } else {
                        ActivityHolder.startActivity(PrivacyPasswordActivityOINWAS20240226::class.java)
                    }
                } else {
                    // Without user info, confirming the dialog opens a purchase page with this
                    // screen's `pageSource` and an empty `comicId`.
                    var dialog = ConfirmDialog(this, getString(R.string.privacy_mode_vip_text))
                    dialog.setOnConfirm {
                        var bundle = Bundle().apply {
                            putString("form", pageSource)
                            putString("comicId", "")
                        }
                        // The two checks are exclusive. A voucher of type 3 opens the special
                        // event page, and any other type opens the VIP page, including when there
                        // is no voucher.
                        if (AppGlobals.voucherDetail?.type == 3) {
                            ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                        }
                        if (AppGlobals.voucherDetail?.type != 3) {
                            ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                        }
                    }
                    dialog.show(getString(R.string.privacy_mode_title), getString(R.string.privacy_mode_open_vip))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            132 -> userViewModel.onStart()
            135 -> {
                // Only a payload equal to 1 is reported as turning privacy mode on.
                if (event.data == 1) {
                    EventTracker.reportPrivacyMode("privacyTurnOn")
                }
            }
        }
    }

    override fun onUserLoaded(user: Bean<UserInfo>) {}

    override fun onTokenLoaded(token: Bean<String>) {}

    override fun onError(e: Throwable) {}
}
