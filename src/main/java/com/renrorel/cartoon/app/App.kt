package com.renrorel.cartoon.app

import app.cartoon.common.data.db.DaoManager
import app.core.BaseApplication
import app.network.BaseHeader
import app.state.AppGlobals
import com.renrorel.cartoon.R
import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ads.ui.ToastUtils
import app.ads.ui.AppContext
import java.lang.ref.WeakReference
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * The application class named in the manifest. BaseApplication casts itself to this class to fill
 * the request headers, and the database session is opened here before anything reads it.
 */
class App : BaseApplication() {
    var baseHeader: BaseHeader? = BaseHeader()

    override fun onCreate() {
        DaoManager.init(this)
        AppContext.contextRef = WeakReference(this)
        super.onCreate()
        // The agreement pages and the customer-service chat are settings: pages of the server
        // stand-in on this machine.
        AppGlobals.userAgreementUrl = getString(R.string.user_agreement_url)
        AppGlobals.privacyAgreementUrl = getString(R.string.privacy_agreement_url)
        AppGlobals.rechargeAgreementUrl = getString(R.string.recharge_agreement_url)
        AppGlobals.customerServiceUrl = getString(R.string.customer_service_url)
        tencent = Tencent.createInstance(getString(R.string.qq_app_id), this)
    }

    companion object {
        /** The QQ SDK for the app's QQ id, through which the share popup shares to QQ and Qzone. */
        @JvmStatic
        var tencent: Tencent? = null

        /** Told how a QQ or Qzone share ended; it says so in a toast. */
        @JvmStatic
        val shareListener: IUiListener = object : IUiListener {
            override fun onComplete(response: Any?) = ToastUtils.show("分享成功")
            override fun onError(error: UiError) = ToastUtils.show(error.errorMessage)
            override fun onCancel() = ToastUtils.show("分享已取消")
        }

        /** The WeChat API for the app id (by default the app's own, AppGlobals.wechatAppId). */
        @JvmStatic
        @JvmOverloads
        fun getWxApi(context: Context, appId: String = AppGlobals.wechatAppId): IWXAPI =
            WXAPIFactory.createWXAPI(context, appId, true)

        /** A WeChat API registered for the app id the server's pay order names. */
        @JvmStatic
        fun createWxApi(context: Context, appId: String): IWXAPI =
            WXAPIFactory.createWXAPI(context, appId).also { it.registerApp(appId) }
    }
}
