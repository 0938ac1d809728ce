package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.AdGroup

import app.ads.SplashAdListener
import app.ads.SplashAdLoadCallback
import app.comic.ui.SplashAdCallback
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.GroupBinding

class SplashRotationV2ActivityOINWAS20240226 : BaseViewPresenter<GroupBinding>() {

    /**
     * Only 35 leads to the main screen in jumpToMain.
     */
    var adType = 35

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        intent?.apply {
            // Bundle.getInt returns 0 when "adType" is absent. With extras present but no key,
            // adType becomes 0 rather than staying 35.
            extras?.apply {
                adType = getInt("adType")
            }
        }
        val activity = getActivity()
        val container = binding.contentFrame
        val callBack = SplashAdCallback(this)

        val healthyProtectInterval =
            activity.getSharedPreferences(AppGlobals.HEALTHY_PROTECT_INTERVAL, Context.MODE_PRIVATE)
        var lastSaveTimestamp =
            healthyProtectInterval.getLong(AppGlobals.HEALTHY_PROTECT_INTERVAL, 0)
        // A missing stored timestamp is treated as "now". The elapsed time is then about 0, so the
        // ad is skipped unless adDelayed is negative.
        if (lastSaveTimestamp == 0L) {
            lastSaveTimestamp = System.currentTimeMillis()
        }

        // 新用户保护期过后才加载开屏广告
        if (System.currentTimeMillis() - lastSaveTimestamp > AppGlobals.ConFig.adDelayed) {
            val ad = GMSplashAd(activity, "102545630")
            val groupMode = AdGroup<Any>()
            ad.setAdSplashListener(SplashAdListener(callBack))

            val slotBuilder = GMAdSlotSplash.Builder()
            // Height comes from the real display metrics, which include the system bar area, so
            // the ad fills the whole physical screen.
            val screenWidth = UIUtils.getScreenWidth(activity)
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)
            // The ad load is limited to 3000 ms.
            var builder: GMAdSlotSplash = slotBuilder.setImageAdSize(screenWidth, metrics.heightPixels)
                .setMuted(true).setVolume(1F).setTimeOut(3000).build()
            ad.loadAd(builder, SplashAdLoadCallback(callBack, groupMode, ad, container))

        } else {
            callBack.onAdFail("新用户保护期")
        }
    }

    override fun initBinding(): GroupBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var id = R.id.fl
        val fl: FrameLayout? = view.findViewById(R.id.fl)
        if (fl != null) {
            id = R.id.group
            val group: Group? = view.findViewById(R.id.group)
            if (group != null) {
                id = R.id.icon
                val icon: ImageView? = view.findViewById(R.id.icon)
                if (icon != null) {
                    id = R.id.logo_image
                    val logoImage: ImageView? = view.findViewById(R.id.logo_image)
                    if (logoImage != null) {
                        id = R.id.bottom_bar
                        val bottomBar: LinearLayout? = view.findViewById(R.id.bottom_bar)
                        if (bottomBar != null) {
                            id = R.id.name_text
                            val nameText: TextView? = view.findViewById(R.id.name_text)
                            if (nameText != null) {
                                id = R.id.slogan_text
                                val sloganText: TextView? = view.findViewById(R.id.slogan_text)
                                if (sloganText != null) {
                                    return GroupBinding(
                                        view as ConstraintLayout, fl, group, icon, logoImage,
                                        bottomBar, nameText, sloganText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Only the first back press is consumed. Auto-repeat events with repeatCount above 0 still
     * reach super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //禁用退出键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun initListener() {
    }

    override fun onClick(view: View) {
    }

    /**
     * Any other adType only finishes this screen, returning to whatever was beneath it.
     */
    fun jumpToMain() {
        if (adType == 35) {
            ActivityHolder.startActivity(MainActivityOINWAS20240226::class.java)
            overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out)

        }
        finish()
    }

    companion object {
        /** Leaves the splash for the next screen; the ad callback calls this. */
        @JvmStatic
        fun navigateNext(activity: SplashRotationV2ActivityOINWAS20240226) = activity.jumpToMain()
    }
}
