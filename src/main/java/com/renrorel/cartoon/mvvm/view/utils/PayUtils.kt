/*
 * Starts payments for a FragmentActivity in four ways: a signed order sent through WeChat's app
 * SDK, an Alipay order string run through PayTask, a payment page in the in-app web view, and
 * WeChat mini programs, one of them tied to the UnifyPayPlugin flow. Each route takes a server
 * string, runs it through StringUtils.unescape, and reads it as JSON or as a raw order before
 * handing it to the payment SDK. The routes set AppGlobals.isDarkMode to true as they hand off.
 * Only the Alipay and UnifyPay results are handled here: success posts an EventBus ErrorEvent with
 * code 110, and other outcomes show a toast built from pay_exception or pay_cancel.
 */
package com.renrorel.cartoon.mvvm.view.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.chinaums.pppay.unify.UnifyPayListener
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.app.App
import com.renrorel.cartoon.mvvm.view.activity.WebViewActivityOINWAS20240226
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ut.device.UTDevice

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import app.state.AppGlobals
import app.ads.ui.ToastUtils
import app.ads.ui.StringUtils
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import com.app.base.ui.kit.widget.dialog.install.InstallPrompt
import java.net.URLEncoder

/**
 * Holds only the activity. Every method uses it as a context, for resources, for its
 * lifecycleScope or to start activities, so each call needs a live activity.
 */
class PayUtils(val activity: FragmentActivity) {

    /**
     * WeChat counts as installed when the package manager returns a launch intent for
     * com.tencent.mm. A false result also opens the InstallPrompt, whose install runs only if its
     * own installer still reports the app missing. The value returned is the check taken before
     * the prompt.
     */
    fun isWechatInstalled(): Boolean {
        val isInstalled = run { activity.packageManager.getLaunchIntentForPackage("com.tencent.mm") != null }
        if (!isInstalled) {
            // 如果没有安装，尝试安装
            InstallPrompt(activity, InstallPrompt.Channel.WECHAT).run {
                if (!installer.isInstalled()) {
                    installer.install()
                }
            }
        }
        return isInstalled
    }

    /**
     * Same check and prompt as isWechatInstalled, for the Alipay package and the ALIPAY channel.
     */
    fun isAlipayInstalled(): Boolean {
        val isInstalled = run { activity.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone") != null }
        if (!isInstalled) {
            // 如果没有安装，尝试安装
            InstallPrompt(activity, InstallPrompt.Channel.ALIPAY).run {
                if (!installer.isInstalled()) {
                    installer.install()
                }
            }
        }
        return isInstalled
    }

    /**
     * A null value throws at the !! before any parsing. The unescaped text must be a flat JSON
     * object of strings. If Gson fails, the exception is swallowed and nothing is sent.
     */
    fun payByWx(value: String?) {
        StringUtils.unescape(value!!).apply {
            try {
                Gson().fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: Exception) {
                null
            }?.run {
                // Each field comes from the lowercase key of the same name, except packageValue,
                // which is read from "package". Missing keys leave fields null.
                val request = PayReq().apply {
                    appId = this@run["appid"]
                    partnerId = this@run["partnerid"]
                    prepayId = this@run["prepayid"]
                    packageValue = this@run["package"]
                    nonceStr = this@run["noncestr"]
                    timeStamp = this@run["timestamp"]
                    sign = this@run["sign"]
                }
                // When appid is missing, toString on null stores the text "null", while the send
                // below is skipped.
                AppGlobals.cachedKey = this@run["appid"].toString()
                this@run["appid"]?.let {
                    AppGlobals.isDarkMode = true
                    // Uses the order's own appid, not AppGlobals.wechatAppId as openMiniProgram
                    // does.
                    App.createWxApi(activity, it).sendReq(request)  //发送请求
                }
            }
        }
    }

    fun payByAli(value: String?, payType: String) {
        activity.run {
            // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher. Because
            // the coroutine is in the activity's lifecycleScope, the result handling is dropped if
            // that scope is cancelled first.
            lifecycleScope.launch(Dispatchers.IO) {
                val alipay = PayTask(activity) // 构造PayTask 对象

                // A null value does nothing. Every double quote is stripped from the unescaped
                // order string before it is paid.
                value?.let { StringUtils.unescape(it) }?.replace("\"", "")?.apply {
                    val result = alipay.payV2(this, true) // 调用支付接口，获取支付结果
                    AppGlobals.isDarkMode = true
                    withContext(Dispatchers.Main) {
                        // Status 9000 posts ErrorEvent(110, payType), 6001 shows pay_cancel, and
                        // 8000, 4000, 5000, 6002 and 6004 show pay_exception. Any other or missing
                        // status shows nothing. The work is switched to Main so the toast and post
                        // run on the UI thread.
                        when (result["resultStatus"]) {
                            "9000" -> { //处理交易结果
                                EventBus.getDefault().post(ErrorEvent(110, payType))//传值
                            }

                            "8000" -> { //处理交易结果
                                ToastUtils.show(resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") })
                            }

                            "4000" -> { //处理交易结果
                                ToastUtils.show(resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") })
                            }

                            "5000" -> { //处理交易结果
                                ToastUtils.show(resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") })
                            }

                            "6001" -> { //处理交易结果
                                ToastUtils.show(resources.getString(R.string.pay_cancel).let { StringUtils.convert(it, "lf") })
                            }

                            "6002" -> { //处理交易结果
                                ToastUtils.show(resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") })
                            }

                            "6004" -> { //处理交易结果
                                ToastUtils.show(resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same parse as payByWx, so a null value throws and bad JSON opens nothing. The page gets
     * pay_result as its title and payUrl as its url, which is null when the key is missing.
     */
    fun payByH5(value: String?) {
        StringUtils.unescape(value!!).run {
            try {
                Gson().fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }?.apply {
            val payUrl = this["payUrl"]
            val referer = this["referer"]
            val bundle = Bundle()
            bundle.putString("title", activity.getString(R.string.pay_result).let { StringUtils.convert(it, "lf") })
            bundle.putString("url", payUrl)
            // The headers map is added only for a non-empty referer, so otherwise the web activity
            // gets no "headers" extra.
            if (!referer.isNullOrEmpty()) {
                bundle.putSerializable("headers", hashMapOf("Referer" to referer))
            }
            AppGlobals.isDarkMode = true
            ActivityHolder.startActivity(
                WebViewActivityOINWAS20240226::class.java,
                bundle
            )
        }
    }

    /**
     * Opens a WeChat mini program under AppGlobals.wechatAppId. The order id, pay type, token and
     * device and build data travel in the page path's query string.
     */
    fun openMiniProgram(id: String, payType: String, userName: String?, path: String?) {
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(activity, AppGlobals.wechatAppId)

        val req = WXLaunchMiniProgram.Req()
        // Sent as deviceId in the path below.
        val str = UTDevice.getUtdid(activity)
        req.userName = userName
        val channel = activity.getString(R.string.channel)
        val appName = activity.resources.getString(R.string.app_name)

        // MD5 of channel + app name as lowercase hex
        val inStr = channel + appName
        var md5: String? = null
        val builder = StringBuilder()
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(inStr.toByteArray(Charsets.UTF_8))
            for (b in digest.digest()) {
                // Each byte is mapped into 0..255 and padded to two hex digits. Byte -1 becomes
                // 255 and then "ff", and byte 10 becomes "0a", so the 16 digest bytes give 32
                // characters.
                var i = b.toInt()
                if (i < 0) {
                    i += 256
                }
                if (i < 16) {
                    builder.append("0")
                }
                builder.append(Integer.toHexString(i))
            }
            md5 = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            // md5 stays null here, and the path then carries "md5=null".
            e.printStackTrace()
        }

        // Values are concatenated without URL encoding. A null path, token or user info appears as
        // the text "null", and an & or ? inside a value splits the query.
        req.path = path + "?id=" + id + "&token=" + AppGlobals.userInfo?.access_token +
                "&pay_type=" + payType + "&deviceId=" + str +
                "&os=Android&applicationid=com.renrorel.cartoon&versioncode=136" +
                "&brand=" + Build.BRAND + "&model=" + Build.MODEL + "&channel=" + channel +
                "&md5=" + md5 + "&appname=" + appName + "&baseUrl=https://api.comic.example/"
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        AppGlobals.isDarkMode = true
        msgApi.sendReq(req)
    }

    /**
     * A null value throws at the !!. The JSON should carry appid, miniuser and minipath. With
     * minipath "pages/pay", the path becomes "pages/pay?appPayRequest=" followed by the whole
     * unescaped JSON, URL-encoded.
     */
    fun payByWxMiniProgram(value: String?) {
        val jsonString = StringUtils.unescape(value!!)
        val plugin: UnifyPayPlugin = UnifyPayPlugin.getInstance(activity)
        run {
            try {
                val jsonObject = JSONObject(jsonString)
                var appid = ""
                var minipath = ""
                var miniuser = "gh_placeholder"
                try {
                    // getString throws when appid is missing. The catch below then keeps appid
                    // empty and miniuser at its placeholder, and sets the default appPay page
                    // path.
                    appid = jsonObject.getString("appid")
                    val user = jsonObject.optString("miniuser") // 微信小程序原始ID
                    minipath = jsonObject.optString("minipath")

                    // This runs before any default applies. An empty miniuser or minipath shows
                    // pay_exception with "1001" appended.
                    if (TextUtils.isEmpty(user) || TextUtils.isEmpty(minipath)) {
                        ToastUtils.show(activity.resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") } + "1001")
                        // This non-local return leaves payByWxMiniProgram itself, not just run, so
                        // neither the listener nor the WeChat launcher below is set up.
                        return
                    }
                    if (!TextUtils.isEmpty(user)) {
                        miniuser = user
                    }
                    minipath = if (!TextUtils.isEmpty(minipath)) {
                        "$minipath?appPayRequest="
                    } else {
                        "pages/appPay/index?appPayRequest="//拉起支付路径
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    minipath = "pages/appPay/index?appPayRequest="//拉起支付路径
                }
                // The plugin's context can be cleared. When it is, the listener present at this
                // point, which can only come from an earlier call since this call assigns its own
                // further down, receives 9999 and no request is sent.
                val obtainContext = plugin.context.get()
                if (obtainContext == null) {
                    plugin.listener?.onResult("9999", "传入的上下文环境不能为空: context被系统回收")
                    return@run
                }
                //这一步创建一个微信IWXAPI对象，用来发送打开小程序请求
                val msgApi = WXAPIFactory.createWXAPI(obtainContext, appid)
                // The encoded pay data is appended right after "appPayRequest=", so minipath must
                // end with that query key.
                val path = minipath + URLEncoder.encode(jsonString, "UTF-8")

                //接下来配置需要打开的小程序参数
                val req = WXLaunchMiniProgram.Req()
                req.userName = miniuser //填小程序的原始id
                req.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0
                //最后，发送请求，唤起微信
                msgApi.sendReq(req)
            } catch (e: JSONException) {
                // If the text is not a JSON object, nothing is sent, but the listener and the
                // launcher below still run.
                e.printStackTrace()
            }
        }
        // This is assigned after the request has gone out and replaces any earlier listener. 0000
        // posts ErrorEvent(110, null), 1000 shows pay_cancel, and any other code shows
        // pay_exception followed by the code.
        plugin.listener = object : UnifyPayListener {
            override fun onResult(code: String?, msg: String?) {
                when (code) {
                    "0000" -> {
                        EventBus.getDefault().post(ErrorEvent(110, null))//传值
                    }
                    "1000" -> {
                        ToastUtils.show(activity.resources.getString(R.string.pay_cancel).let { StringUtils.convert(it, "lf") })
                    }
                    else -> {
                        ToastUtils.show(activity.resources.getString(R.string.pay_exception).let { StringUtils.convert(it, "lf") } + code)
                    }
                }
            }
        }

        // Runs even when the context check above returned early. WeChat's launcher is then opened
        // without a mini program request.
        val cn = ComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.LauncherUI"
        )//ComponentName(;包名;, ;主界面activity所在包名+类名;)

        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK with the explicit LauncherUI component brings WeChat's main screen forward as
        // its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = cn
        activity.startActivity(intent)
        // Reached unless the 1001 check returned early, including when no mini program request was
        // sent.
        AppGlobals.isDarkMode = true
    }
}
