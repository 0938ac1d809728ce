package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import com.bytedance.applog.AppLog
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import app.state.AppGlobals
import org.json.JSONObject

/**
 * Index 1 logs the click and opens an offer page. Index 2 just finishes. Index 0 passes a non-null
 * comicId to onHint, then finishes. Other indexes throw NullPointerException.
 */
class FollowTipAction(
    val index: Int,
    val activity: ComicReadActivityOINWAS20240226,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> {
                val comicId = activity.comicId
                val params = mutableMapOf<String, String?>()
                // The comic id itself is the event value and may be null, which is why the map
                // allows null values.
                params["collectPopClick"] = comicId
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                val bundle = Bundle().apply {
                    putString("form", "collectPop")
                    putString("comicId", comicId)
                }

                when(AppGlobals.voucherDetail?.type){
                    3->{
                        ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                    }
                }
                // A null voucherDetail, or any type but 3, reaches else and opens Vip2Activity.
                when(AppGlobals.voucherDetail?.type){
                    3->{
                        /*需要跳转到特惠页面，不需要跳转到vip页面*/
                    }
                    else->{
                        ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                    }
                }
            }
            2 -> {
                activity.finish()
            }
            0 -> {
                activity.comicId?.let {
                    activity.followViewModel.onHint(it)
                }
                activity.finish()
            }
            else -> throw NullPointerException()
        }
    }
}
