package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import com.framework.base.event.BusEvent
import com.framework.base.ui.BaseActivity
import com.framework.base.util.AnalyticsHelper
import com.framework.base.util.Router
import com.helper.common.android.util.ResourceUtils
import com.renrorel.cartoon.R
import com.renrorel.cartoon.databinding.ActivityPrivacyModeBinding
import com.renrorel.cartoon.module.common.ui.dialog.DialogListener
import com.renrorel.cartoon.module.common.ui.dialog.DialogType
import com.renrorel.cartoon.module.common.util.LoginChecker
import com.renrorel.cartoon.module.common.util.PageTracker
import com.renrorel.cartoon.module.common.util.TextFormatter
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.session.UserSessionHolder
import com.stats.applog.UMengHelper
import com.widget.dialog.factory.DialogFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Explains privacy mode and routes the action button. Logged-in users go to the close flow when
 * the mode is on and to password setup when it is off. Otherwise a dialog leads to a paid page.
 */
class PrivacyModeActivityKLNLGNAD231221 : BaseActivity<ActivityPrivacyModeBinding>() {

    var userInfo: UserInfo? = null
    var privacyOn = false
    var pageSource = ""

    override fun getViewBinding(): ActivityPrivacyModeBinding {
        return ActivityPrivacyModeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        PageTracker.track("privacyExplain")

        // Push the top bar below the system status bar
        val statusBarHeightId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The top padding equals the status bar height, so the bar's content clears the status bar
        // once it is made transparent below.
        mbind.fl.setPadding(
            0,
            if (statusBarHeightId > 0) activity.resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )
        setStatusBarTransparent(true)

        // Titles are refreshed on every session update, so they change after the mode is switched
        // elsewhere. A null user leaves them as they are.
        UserSessionHolder.userInfoLiveData.observe(this) { data ->
            userInfo = data.data
            userInfo?.let {
                // Only a value of exactly 1 counts as on; a null privacyMode counts as off.
                privacyOn = userInfo?.privacyMode != null && userInfo?.privacyMode == 1
                mbind.tvTitle.text = if (privacyOn) "已开启" else "隐私模式"
                mbind.tvOpen.text =
                    if (privacyOn) TextFormatter.format(getString(R.string.screen_recording_prevention_on), "lf")
                    else TextFormatter.format(getString(R.string.screen_recording_prevention_off), "lf")
            }
        }

        // Only "0" and "1" set pageSource. A missing or other value leaves it empty, and that
        // empty string is what is sent as "form".
        var form = intent.extras?.getString("form")
        when (form) {
            "0" -> {
                pageSource = "mineVipPrivacy"
                PageTracker.track("minePageEnter")
            }
            "1" -> {
                pageSource = "floatVipPrivacy"
                PageTracker.track("floatEnter")
            }
        }

    }

    override fun initListener() {
        mbind.ivBack.setOnClickListener(this)
        mbind.tvOpen.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvOpen -> {
                if (LoginChecker.isLoggedIn()) {
                    if (privacyOn) {
                        Router.startActivity(PrivacyCloseActivityKLNLGNAD231221::class.java)
                    } else {
                        Router.startActivity(PrivacyPasswordActivityKLNLGNAD231221::class.java)
                    }
                } else {
                    var dialog = DialogFactory.createDialog(DialogType.PRIVACY)
                    dialog.setListener(DialogListener(dialog) {
                        var bundle =
                            ResourceUtils.buildBundle("form", pageSource, "comicId", "")
                        // Exactly one page opens. Type 3 opens the event page; any other type, or
                        // a null voucherDetail, opens Vip2.
                        if (UserSessionHolder.voucherDetail?.type == 3) {
                            Router.startActivity(SpecialEventActivityKLNLGNAD231221::class.java, bundle)
                        }
                        if (UserSessionHolder.voucherDetail?.type != 3) {
                            Router.startActivity(Vip2ActivityKLNLGNAD231221::class.java, bundle)
                        }
                    })
                    dialog.show(supportFragmentManager)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        when (event.code) {
            // The reconfirm screen posts 135 with data 1 after the server confirms. Other 135
            // events are not tracked here.
            135 -> {
                if (event.data == 1) {
                    var result = ResourceUtils.buildParams(
                        "privacyTurnOn",
                        "pageName",
                        "privacyMode",
                        "privacyTurnOn"
                    )
                    var json = JSONObject(result)
                    AnalyticsHelper.track(json)
                    UMengHelper.onEventV3("PageShow", json)
                }
            }
        }
    }
}
