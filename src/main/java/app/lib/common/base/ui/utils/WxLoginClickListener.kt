package app.lib.common.base.ui.utils

import android.app.Activity
import android.view.View
import app.ads.ui.ToastUtils
import com.renrorel.cartoon.R
import com.renrorel.cartoon.app.App
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * The WeChat entry of the sign-in page: asks WeChat for an auth code, which WXEntryActivity posts as
 * ErrorEvent(106, code). Without WeChat on the phone it says so instead.
 */
class WxLoginClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val api = App.getWxApi(activity)
        if (!api.isWXAppInstalled) {
            ToastUtils.show(activity, activity.getString(R.string.wx_not_installed))
            return
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }
}
