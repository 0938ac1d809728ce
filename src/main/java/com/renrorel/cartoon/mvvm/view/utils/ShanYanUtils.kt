/*
 * Runs a two-step quick login: preLogin registers PreLoginResultListener and starts a pre-login
 * request whose result sets preLoginReady. openLoginAuth then either falls back to the SMS login
 * activity or builds the auth-page UI and launches it. That page gets a phone-number heading, an
 * SMS entry row, a bottom row with llQq, llWx and llPass entries, and privacy texts and colors.
 * Results come back through LoginFailureListener as openAuthListener and a fresh
 * LoginSuccessListener as loginResultListener. Until a pre-login reports 1022, every openLoginAuth
 * call goes to SMS login.
 */
package com.renrorel.cartoon.mvvm.view.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Typeface
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.activity.LoginSmsActivityOINWAS20240226

import app.tools.core.util.ActivityHolder
import app.ads.ui.StringUtils
import app.sdk.quicklogin.QuickLoginManager
import app.sdk.quicklogin.auth.AuthPageLauncher
import app.sdk.quicklogin.auth.AuthUiConfig
import app.sdk.quicklogin.auth.PreLoginRequest
import app.sdk.quicklogin.core.LoginAuthHelper
import app.sdk.quicklogin.util.SdkChecker
import unnamed.LoginEntryClickListener
import app.lib.common.base.ui.utils.WxLoginClickListener

object ShanYanUtils {

    /**
     * Starts false and is written in this code only by PreLoginResultListener; this object never
     * resets it, so once true, every later call with an activity builds the auth page.
     */
    var preLoginReady = false

    /** 预取号开关 */
    var preLoginEnabled = false

    /**
     * Replaced by a fresh builder on each openLoginAuth call that gets past the fallback check;
     * reading it before the first such call throws UninitializedPropertyAccessException.
     */
    lateinit var uiBuilder: AuthUiConfig.Builder

    /** 唤起授权页 */
    fun openLoginAuth(activity: Activity?) {
        // 预取号未成功时改用短信登录
        if (!preLoginReady || activity == null) {
            // A null activity also lands here, since every later step needs it for resources,
            // colors and views.
            ActivityHolder.startActivity(LoginSmsActivityOINWAS20240226::class.java)
            return
        }

        /** 自定义UI配置 */
        AuthUiConfig.Builder().also {
            uiBuilder = it

            it.backgroundPath = ""

            it.statusBarStyle = 31
            it.iconDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_launcher_round)
            it.lightStatusBar = true

            it.navColor = ContextCompat.getColor(activity, R.color.white)
            it.navTextSize = 16
            it.navTextBold = true

            val display = activity.resources.displayMetrics
            // Pixel width is turned into dp, e.g. 1080 px at density 3.0 gives 360 dp, so
            // logBtnWidth becomes 326.
            val screenWidthDp = (display.widthPixels / display.density).toInt()
            val logBtnWidth = screenWidthDp - (17 + 17) //logBtn的宽度等于屏幕宽度减两边边距相加
            it.logBtnWidth = logBtnWidth
            it.logBtnHeight = 46 //一键登录按钮高度46

            /** 授权界面手机号码栏 */
            val tvPhoneView = TextView(activity)
            val phoneNumTvParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DP, so 17 dp is converted with the system
                    // display metrics, e.g. 51 px at density 3.0.
                    leftMargin = TypedValue.applyDimension(1, 17f, Resources.getSystem().displayMetrics).toInt()
                    // Margins are in pixels; unlike leftMargin, this value is not converted from
                    // dp.
                    topMargin = 88 * 1
                }
            tvPhoneView.layoutParams = phoneNumTvParams
            val phoneStr = activity.getString(R.string.phone_number)?.let { s -> StringUtils.convert(s, "lf") } ?: ""
            tvPhoneView.text = phoneStr
            tvPhoneView.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
            tvPhoneView.textSize = 21f
            tvPhoneView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            it.addCustomView(tvPhoneView, false, false, null)

            /** sms登录 */
            val smsLayout =
                LayoutInflater.from(activity).inflate(R.layout.wallpaper_item_header, null, false)
            // The !! throws NullPointerException if the inflated layout lacks tvSms; the same
            // holds for llQq, llWx and llPass below.
            val tvSms = smsLayout.findViewById<TextView>(R.id.tvSms)!!
            val wtfParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Places the SMS row 270 dp from the top, e.g. 810 px at density 3.0.
                topMargin = TypedValue.applyDimension(1, 270f, Resources.getSystem().displayMetrics).toInt()
            }

            smsLayout.layoutParams = wtfParams
            tvSms.setOnClickListener(LoginEntryClickListener.SMS_LOGIN)
            it.addCustomView(smsLayout, false, false, null)

            /** 第三方自定义 */
            val customerLayout =
                LayoutInflater.from(activity).inflate(R.layout.wallpaper_item_footer, null, false)

            val llQq = customerLayout.findViewById<LinearLayout>(R.id.llQq)!!
            val llWx = customerLayout.findViewById<LinearLayout>(R.id.llWx)!!
            val llWb = customerLayout.findViewById<LinearLayout>(R.id.llWb)
            val llPass = customerLayout.findViewById<LinearLayout>(R.id.llPass)!!
            val txt_tips = customerLayout.findViewById<TextView>(R.id.txt_tips)

            val customerParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Anchored to the parent's bottom with a 90 dp gap, so the row keeps its place at
                // the bottom edge whatever the screen height.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomMargin = TypedValue.applyDimension(1, 90f, Resources.getSystem().displayMetrics).toInt()
            }
            customerLayout.layoutParams = customerParams

            llQq.setOnClickListener(LoginEntryClickListener.QQ_LOGIN)
            // llWx gets a WxLoginClickListener built with this activity, while llQq and llPass use
            // members of LoginEntryClickListener.
            llWx.setOnClickListener(WxLoginClickListener(activity))
            llPass.setOnClickListener(LoginEntryClickListener.PASSWORD_LOGIN)
            it.addCustomView(customerLayout, false, false, null)

            val agreementHexColor = ContextCompat.getColor(activity, R.color.red)
            val checkHexColor =
                ContextCompat.getColor(activity, R.color.colorAccent)

            // Both values are resolved color ints from resources, not hex strings.
            it.agreementColor = agreementHexColor
            it.checkColor = checkHexColor

            // Both privacy texts come from string resources passed through StringUtils.convert
            // with "lf", falling back to the empty string on null.
            val loginBtnText: String =
                activity.resources.getString(R.string.user_pass)?.let { s -> StringUtils.convert(s, "lf") } ?: ""
            val loginBtnText2: String =
                activity.resources.getString(R.string.login_by_code)?.let { s -> StringUtils.convert(s, "lf") } ?: ""

            it.privacyTextStart = loginBtnText
            it.privacyTextAnd = "\u548c"
            it.privacyTextSeparator = "\u3001"
            it.privacyTextSuffix = ""
            it.privacyTextEnd = loginBtnText2
            it.privacyChecked = false
            it.privacyHintEnabled = true

            // 保存授权页配置
            val shanYanSDKManager = QuickLoginManager.getInstance()
            // The built config is stored as uiConfig on the LoginAuthHelper singleton, with both
            // orientation configs cleared, so it is in place before the launch below.
            val config = it.build()
            config.toString()
            val loginAuthHelper = LoginAuthHelper.getInstance()
            loginAuthHelper.landscapeConfig = null
            loginAuthHelper.portraitConfig = null
            loginAuthHelper.uiConfig = config

            // 拉起授权页
            QuickLoginManager.getInstance()
            val successListener = LoginSuccessListener(activity)
            val openAuthHelper = LoginAuthHelper.getInstance()
            try {
                // authFinished is cleared and both listeners are registered before the launch, so
                // they are in place before the page can report.
                openAuthHelper.authFinished = false
                openAuthHelper.openAuthListener = LoginFailureListener
                openAuthHelper.loginResultListener = successListener
                // The page launches only when SdkChecker.isReady returns true for 3; otherwise the
                // method ends with no page and no SMS fallback.
                if (SdkChecker.isReady(3, openAuthHelper.context)) {
                    AuthPageLauncher.getInstance().launch()
                }
            } catch (e: Exception) {
                // Any exception from the setup or launch is printed and swallowed, so this call
                // then opens no page.
                e.printStackTrace()
            }
        }


    }

    /** 预取号 */
    fun preLogin() {
        // Does nothing unless preLoginEnabled was switched on, leaving preLoginReady as it was.
        if (!preLoginEnabled) return
        val shanYanSDKManager = QuickLoginManager.getInstance()
        val loginAuthHelper = LoginAuthHelper.getInstance()
        try {
            // Registered before the request starts, so the result can update preLoginReady.
            loginAuthHelper.phoneInfoListener = PreLoginResultListener
            val request = PreLoginRequest.getInstance()
            val context = loginAuthHelper.context
            val authnHelper = loginAuthHelper.authnHelper
            // The PreLoginRequest singleton takes context and authnHelper from LoginAuthHelper,
            // and retryCount is reset to 0 on each call.
            request.context = context
            request.authnHelper = authnHelper
            request.retryCount = 0
            if (SdkChecker.isReady(2, context)) {
                // The request gets both a monotonic uptime and a wall-clock timestamp.
                loginAuthHelper.startRequest(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis())
                val permissions = arrayOf(
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_WIFI_STATE",
                    "android.permission.CHANGE_NETWORK_STATE",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.READ_PHONE_STATE"
                )
                val permissionContext = loginAuthHelper.context
                // Permissions are checked in the listed order; the first check that throws is
                // printed and returns from preLogin, skipping the rest.
                for (permission in permissions) {
                    try {
                        SdkChecker.checkPermission(permissionContext, permission)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Any other exception is printed; preLoginReady is not touched here, so it keeps its
            // earlier value.
            e.printStackTrace()
        }
    }
}
