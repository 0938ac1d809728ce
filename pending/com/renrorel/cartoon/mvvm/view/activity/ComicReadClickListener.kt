/*
 * Handles taps on the reading page's popup, with the action chosen by the index fixed at
 * construction; an index outside 0 to 4 does nothing. The activity is held untyped and cast to
 * ComicReadActivityKGHBGUSF231219 each time it is used, so it must be that type whenever a branch
 * touches it. Branches 0 and 4 send the user to a purchase page, 1 and 3 only close the popup, and
 * 2 moves the reader to state 1. Every branch except 3 records a "pageClick" event, and every
 * branch dismisses the popup.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.analytics.applog.AppLogTracker
import app.base.common.util.EventParams
import app.base.common.util.Navigator
import app.data.core.session.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

class ComicReadClickListener(private val index:Int,private val activity:Any) : View.OnClickListener{
    override fun onClick(v: View) {
        when(index){
            0->{
                // Weekly VIP users go straight to the event page without the bundle, so no form or
                // comic id is passed.
                if (UserSession.userInfo.weekVip) {
                    // 为活动会场
                    Navigator.startActivity(SpecialEventActivityKGHBGUSF231219::class.java)
                } else {
                    val comicId = (activity as ComicReadActivityKGHBGUSF231219).comicId
                    val bundle = Bundle()
                    bundle.putString("form", "valueSpecial")
                    bundle.putString("comicId", comicId)
                    // Exactly one of the two checks below is true, and a null voucherDetail or
                    // type counts as not 3, so a user with no voucher lands on
                    // Vip2ActivityKGHBGUSF231219.
                    if (UserSession.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityKGHBGUSF231219::class.java, bundle)
                    }
                    if (UserSession.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityKGHBGUSF231219::class.java, bundle)
                    }
                }
                // The event is logged on both paths, after navigation has been started, and the
                // popup is closed only after logging.
                val sMap = LinkedHashMap<String,String>()
                sMap["readPageClick"] = "valueSpecial"
                // The ordered map is turned into the JSON payload and passed through
                // EventParams.addCommonParams before AppLogTracker sends it as a "pageClick"
                // event.
                val properties = JSONObject(sMap)
                EventParams.addCommonParams(properties)
                AppLogTracker.onEventV3("pageClick",properties)
                (activity as ComicReadActivityKGHBGUSF231219).popupDialog?.dismiss()

                // 记录点击时间
                activity.activity
                val now = System.currentTimeMillis()
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val s_yx =   df.format(Date(now))
                val map_yx = HashMap<String, String>()
                map_yx["time"] = s_yx
            }
            1->{
                val sMap = LinkedHashMap<String,String>()
                sMap["readPageClick"] = "closeButton"
                val properties = JSONObject(sMap)
                EventParams.addCommonParams(properties)
                AppLogTracker.onEventV3("pageClick",properties)
                (activity as ComicReadActivityKGHBGUSF231219).popupDialog?.dismiss()
            }
            2->{
                val sMap = LinkedHashMap<String,String>()
                // The tap is logged as "watchAdUnlock", and the activity is moved to state 1
                // before the popup is dismissed.
                sMap["readPageClick"] = "watchAdUnlock"
                val properties = JSONObject(sMap)
                EventParams.addCommonParams(properties)
                AppLogTracker.onEventV3("pageClick",properties)

                (activity as ComicReadActivityKGHBGUSF231219).setState(1)
                (activity as ComicReadActivityKGHBGUSF231219).popupDialog?.dismiss()

            }
            // Closes the popup without logging, unlike the close-button branch 1.
            3->{
                (activity as ComicReadActivityKGHBGUSF231219).popupDialog?.dismiss()
            }
            // This branch routes the same way as branch 0, but the bundle's form is "cannotWait",
            // and here navigation comes before logging.
            4->{
                if (UserSession.userInfo.weekVip) {
                    // 为活动会场
                    Navigator.startActivity(SpecialEventActivityKGHBGUSF231219::class.java)
                } else {
                    val comicId = (activity as ComicReadActivityKGHBGUSF231219).comicId
                    val bundle = Bundle()
                    bundle.putString("form", "cannotWait")
                    bundle.putString("comicId", comicId)
                    if (UserSession.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityKGHBGUSF231219::class.java, bundle)
                    }
                    if (UserSession.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityKGHBGUSF231219::class.java, bundle)
                    }
                }
                // 记录点击时间
                (activity as ComicReadActivityKGHBGUSF231219).activity
                val now = System.currentTimeMillis()
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val s_yx =   df.format(Date(now))
                val map_yx = HashMap<String, String>()
                map_yx["time"] = s_yx

                val sMap = LinkedHashMap<String,String>()
                sMap["readPageClick"] = "cannotWait"
                val properties = JSONObject(sMap)
                EventParams.addCommonParams(properties)
                AppLogTracker.onEventV3("pageClick",properties)
                (activity as ComicReadActivityKGHBGUSF231219).popupDialog?.dismiss()
            }
        }
    }
}
