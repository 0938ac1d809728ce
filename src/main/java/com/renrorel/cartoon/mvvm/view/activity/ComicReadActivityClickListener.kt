package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.bytedance.applog.AppLog
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import app.state.AppGlobals
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

/**
 * Handles bottom-popup buttons by index: 0 value special, 1 close, 2 watch ad, 3 dismiss only, 4
 * cannot wait. Other indexes throw NullPointerException.
 */
class UnlockDialogAction(
    val index: Int,
    val activity: ComicReadActivityOINWAS20240226,
) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // With weekVip set, SpecialEventActivity opens without the bundle, so no form or
                // comicId reaches it.
                if (AppGlobals.config.weekVip) {
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java)
                } else {
                    val comicId = activity.comicId
                    val bundle = Bundle().apply {
                        putString("form", "valueSpecial")
                        putString("comicId", comicId)
                    }
                    when(AppGlobals.voucherDetail?.type){
                        3->{
                            ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                        }
                    }
                    // Type 3 already opened SpecialEventActivity above. Any other type, or a null
                    // voucherDetail, opens Vip2Activity instead.
                    when(AppGlobals.voucherDetail?.type){
                        3->{
                            /*需要跳转到特惠页面，不需要跳转到vip页面*/
                        }
                        else->{
                            ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                        }
                    }
                }
                // The click is logged after navigation, whichever branch ran.
                val params = mutableMapOf<String,String>()
                params["readPageClick"]="valueSpecial"
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                activity.unlockDialog?.dismiss()
                activity.getActivity()
                val map = HashMap<String, String>()
                // HH gives 24-hour time, formatted in the device's default time zone.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val curDate = Date(System.currentTimeMillis())
                val time = formatter.format(curDate)
                map["time"] = time
            }
            1 -> {
                val params = mutableMapOf<String,String>()
                params["readPageClick"]="closeButton"
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                activity.unlockDialog?.dismiss()
            }
            2 -> {
                val params = mutableMapOf<String,String>()
                params["readPageClick"]="watchAdUnlock"
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                // The rewarded ad is requested before the popup is dismissed.
                AppLog.onEventV3("pageClick", json)
                activity.checkLogin(1, true)
                activity.unlockDialog?.dismiss()
            }
            3 -> {
                activity.unlockDialog?.dismiss()
            }
            4 -> {
                // Same routing as index 0, but the bundle carries form "cannotWait".
                if (AppGlobals.config.weekVip) {
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java)
                } else {
                    val comicId = activity.comicId
                    val bundle = Bundle().apply {
                        putString("form", "cannotWait")
                        putString("comicId", comicId)
                    }
                    when(AppGlobals.voucherDetail?.type){
                        3->{
                            ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                        }
                    }
                    when(AppGlobals.voucherDetail?.type){
                        3->{
                            /*需要跳转到特惠页面，不需要跳转到vip页面*/
                        }
                        else->{
                            ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                        }
                    }
                }
                activity.getActivity()
                val params = mutableMapOf<String,String>()
                params["readPageClick"]="cannotWait"
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                val map = HashMap<String, String>()
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val curDate = Date(System.currentTimeMillis())
                val time = formatter.format(curDate)
                map["time"] = time
                activity.unlockDialog?.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
