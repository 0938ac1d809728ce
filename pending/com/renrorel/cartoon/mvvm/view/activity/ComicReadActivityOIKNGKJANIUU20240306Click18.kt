/*
 * Handles five click actions on the reading activity, with caseIndex choosing the action and
 * target holding the activity. The two upgrade actions send the user to the special event screen
 * or Vip2ActivityOIKNGKJANIUU20240306, depending on weekVip and the voucher type. The other
 * actions log a pageClick event, start an ad unlock or just close the popup. Every case ends by
 * dismissing the activity's lockPopup when it is set.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.analytics.log.Analytics
import app.base.util.helper.EventParams
import app.base.util.helper.Navigator
import app.common.core.state.UserData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

class ComicReadActivityOIKNGKJANIUU20240306Click18(
    private val caseIndex: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * The view argument is ignored. target is cast without a check, so a target that is not the
     * activity throws ClassCastException before any case runs.
     */
    override fun onClick(view: View?) {
        val activity = target as ComicReadActivityOIKNGKJANIUU20240306
        // caseIndex must be 0 to 4; any other value throws NullPointerException.
        when (caseIndex) {
            0 -> {
                // Weekly VIP users get the special event screen with no extras, so the form and
                // comicId keys reach only non-weekly users.
                if (UserData.vipInfo.weekVip) {
                    Navigator.startActivity(SpecialEventActivityOIKNGKJANIUU20240306::class.java)
                } else {
                    val comicId = activity.comicId
                    val toBundle = Bundle()
                    toBundle.putString("form", "valueSpecial")
                    toBundle.putString("comicId", comicId)
                    // Exactly one of the next two starts runs. A null voucherDetail makes type ==
                    // 3 false and type != 3 true, so it falls through to
                    // Vip2ActivityOIKNGKJANIUU20240306; only type 3 opens the special event
                    // screen.
                    if (UserData.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityOIKNGKJANIUU20240306::class.java, toBundle)
                    }
                    if (UserData.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityOIKNGKJANIUU20240306::class.java, toBundle)
                    }
                }
                val keyInfo = LinkedHashMap<String, String>()
                keyInfo["readPageClick"] = "valueSpecial"
                val jsonObject = JSONObject(keyInfo)
                // jsonObject goes to EventParams.append before Analytics.onEventV3, so any change
                // append makes to it is in the sent event.
                EventParams.append(jsonObject)
                Analytics.onEventV3("pageClick", jsonObject)
                activity.lockPopup?.dismiss()
                activity.getActivity()
                // Click time; the map is built but not passed on
                val timeMap = HashMap<String, String>()
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                timeMap["time"] = time
                return
            }
            1 -> {
                val keyInfo = LinkedHashMap<String, String>()
                keyInfo["readPageClick"] = "closeButton"
                val jsonObject = JSONObject(keyInfo)
                EventParams.append(jsonObject)
                Analytics.onEventV3("pageClick", jsonObject)
                val pop = activity.lockPopup
                pop?.dismiss()
                return
            }
            2 -> {
                val keyInfo = LinkedHashMap<String, String>()
                keyInfo["readPageClick"] = "watchAdUnlock"
                val jsonObject = JSONObject(keyInfo)
                EventParams.append(jsonObject)
                Analytics.onEventV3("pageClick", jsonObject)
                // unlockByAd(1) runs before the popup is dismissed.
                activity.unlockByAd(1)
                val pop2 = activity.lockPopup
                pop2?.dismiss()
                return
            }
            // Only closes the popup; unlike the other cases, nothing is logged.
            3 -> {
                val pop3 = activity.lockPopup
                pop3?.dismiss()
                return
            }
            4 -> {
                // Uses the same routing as case 0 but tags it cannotWait, and here the event is
                // logged after navigation rather than before it.
                if (UserData.vipInfo.weekVip) {
                    Navigator.startActivity(SpecialEventActivityOIKNGKJANIUU20240306::class.java)
                } else {
                    val comicId2 = activity.comicId
                    val toBundle2 = Bundle()
                    toBundle2.putString("form", "cannotWait")
                    toBundle2.putString("comicId", comicId2)
                    if (UserData.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityOIKNGKJANIUU20240306::class.java, toBundle2)
                    }
                    if (UserData.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityOIKNGKJANIUU20240306::class.java, toBundle2)
                    }
                }
                activity.getActivity()
                // Click time; the map is built but not passed on
                val timeMap2 = HashMap<String, String>()
                val time2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                timeMap2["time"] = time2
                val keyInfo2 = LinkedHashMap<String, String>()
                keyInfo2["readPageClick"] = "cannotWait"
                val jsonObject2 = JSONObject(keyInfo2)
                EventParams.append(jsonObject2)
                Analytics.onEventV3("pageClick", jsonObject2)
                activity.lockPopup?.dismiss()
                return
            }
            else -> throw NullPointerException()
        }
    }
}
