package com.app.base.ui.kit.widget.dialog.install

import android.app.Activity
import app.ads.ui.ToastUtils
import com.renrorel.cartoon.R

/**
 * Asks the user to install the pay app of a channel that is missing from the phone.
 */
class InstallPrompt(val activity: Activity, val channel: Channel) {
    enum class Channel(val packageName: String, val appName: String) {
        WECHAT("com.tencent.mm", "微信"),
        ALIPAY("com.eg.android.AlipayGphone", "支付宝")
    }

    val installer = Installer()

    inner class Installer {
        fun isInstalled() = activity.packageManager.getLaunchIntentForPackage(channel.packageName) != null

        fun install() = ToastUtils.show(activity, activity.getString(R.string.install_first, channel.appName))
    }
}
