package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import app.analytics.log.agent.AnalyticsAgent
import app.core.base.tracking.ActivityHolder
import app.core.base.tracking.EventTracker
import app.state.AppGlobals
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Index 1 logs the click and opens an offer page. Index 2 just finishes. Index 0 passes a non-null
 * comicId to onHint, then finishes. Other indexes throw NullPointerException.
 */
class FollowLambda(
    val index: Int,
    val activity: Any,
) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (index) {
            1 -> {
                val comicId = (activity as ComicReadActivity).comicId
                val params = mutableMapOf<String, String?>()
                // The comic id itself is the event value and may be null, which is why the map
                // allows null values.
                params["collectPopClick"] = comicId
                val json = JSONObject(params)
                EventTracker.track(json)
                AnalyticsAgent.onEventV3("pageClick", json)
                val bundle = Bundle().apply {
                    putString("form", "collectPop")
                    putString("comicId", comicId)
                }

                when(AppGlobals.voucherDetail?.type){
                    3->{
                        ActivityHolder.startActivity(SpecialEventActivity::class.java, bundle)
                    }
                }
                // A null voucherDetail, or any type but 3, reaches else and opens Vip2Activity.
                when(AppGlobals.voucherDetail?.type){
                    3->{
                        /*需要跳转到特惠页面，不需要跳转到vip页面*/
                    }
                    else->{
                        ActivityHolder.startActivity(Vip2Activity::class.java, bundle)
                    }
                }
            }
            2 -> {
                (activity as ComicReadActivity).finish()
            }
            0 -> {
                (activity as ComicReadActivity).comicId?.let {
                    (activity as ComicReadActivity).followViewModel.onHint(it)
                }
                (activity as ComicReadActivity).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
