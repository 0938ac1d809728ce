/*
 * Handles reading-page clicks with one listener class whose branch is fixed by the constructor
 * index, where 0 to 4 are handled and any other index does nothing. Branches 0 and 4 send week-VIP
 * users to the special event screen. Other users go to the special event or Vip2 screen, depending
 * on the voucher type, with the comic id and a "form" tag. Branches 0, 1, 2 and 4 send a
 * "pageClick" event whose single readPageClick entry names the button, with Analytics adding
 * common params first. Every branch dismisses activity.popup when it is set.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject
import app.core.main.user.UserManager
import app.common.base.util.Analytics
import app.common.base.util.Navigator
import app.event.base.log.EventSender

class ComicReadActivityBJIHEUINKV20240318Click6 @JvmOverloads constructor(
    private val index: Int,
    private val activity: ComicReadActivityBJIHEUINKV20240318
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Index to value: 0 is valueSpecial, 1 is closeButton, 2 is watchAdUnlock, 3 sends no
        // event, and 4 is cannotWait. For 0 and 4 the same value is also used as the bundle's form
        // tag.
        when (index) {
            0 -> {
                var jsoid = activity.comicId

                // Week-VIP users start the special event screen without a bundle, so comicId and
                // form are not passed on this path.
                if (UserManager.vipInfo.weekVip) {
                    Navigator.startActivity(SpecialEventActivityBJIHEUINKV20240318::class.java)
                } else {
                    val bundle = Bundle()
                    bundle.putString("form", "valueSpecial")
                    bundle.putString("comicId", jsoid)
                    // The two voucher checks are complementary. Type 3 opens SpecialEventActivity,
                    // while any other type, or a null voucherDetail (null != 3 is true), opens
                    // Vip2Activity, so exactly one screen starts.
                    if (UserManager.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityBJIHEUINKV20240318::class.java, bundle)
                    }
                    if (UserManager.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityBJIHEUINKV20240318::class.java, bundle)
                    }
                }
                val info = LinkedHashMap<String, String>()
                val page = "readPageClick"
                val value = "valueSpecial"

                // The payload starts as {"readPageClick":"valueSpecial"} before Analytics merges
                // its common params into the JSONObject.
                info[page] = value
            var param=JSONObject(info as Map<*, *>)
                Analytics.addCommonParams(param)
                EventSender.onEventV3("pageClick",param)
                // The popup is closed only after navigation and logging, so the activity is
                // started while the popup is still shown.
                if (activity.popup != null) {
                    activity.popup!!.dismiss()
                }
                activity.activity
                val map = HashMap<String, String>()
                val time = "time"
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                val format = sdf.format(date)
                map[time] = format
            }
            1 -> {
                val info = LinkedHashMap<String, String>()
                info.put("readPageClick","closeButton")
                var param=JSONObject(info as Map<*, *>)
                Analytics.addCommonParams(param)
                EventSender.onEventV3("pageClick",param)
                if (activity.popup != null) {
                    activity.popup!!.dismiss()
                }
            }
            2 -> {
                val info = LinkedHashMap<String, String>()
                val page = "readPageClick"
                val value = "watchAdUnlock"
                info[page] = value
                var param=JSONObject(info as Map<*, *>)
                Analytics.addCommonParams(param)
                EventSender.onEventV3("pageClick",param)
                activity.unlock(1) //看广告视频
                // The popup is dismissed after unlock is requested, so unlock(1) runs while the
                // popup is still open.
                if (activity.popup != null) activity.popup!!.dismiss()


            }
            3 -> {
                // Index 3 is a plain close: no navigation and no analytics event.
                if (activity.popup != null) activity.popup!!.dismiss()

            }
            4 -> {
                if (UserManager.vipInfo.weekVip) {
                    Navigator.startActivity(SpecialEventActivityBJIHEUINKV20240318::class.java)
                } else {
                    var josid= activity.comicId
                    val bundle = Bundle()
                    bundle.putString("form", "cannotWait")
                    bundle.putString("comicId", josid)
                    // Same complementary split as in branch 0: voucher type 3 opens the special
                    // event screen, and anything else, including null, opens Vip2.
                    if (UserManager.voucherDetail?.type == 3) {
                        Navigator.startActivity(SpecialEventActivityBJIHEUINKV20240318::class.java, bundle)
                    }
                    if (UserManager.voucherDetail?.type != 3) {
                        Navigator.startActivity(Vip2ActivityBJIHEUINKV20240318::class.java, bundle)
                    }
                }
               activity.activity
                val map = HashMap<String, String>()
                val time = "time"
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                val format = sdf.format(date)
                map[time] = format
                val info = LinkedHashMap<String, String>()
                val page = "readPageClick"
                val value = "cannotWait"
                info[page] = value
                var param=JSONObject(info as Map<*, *>)
                Analytics.addCommonParams(param)
                EventSender.onEventV3("pageClick",param)
                if (activity.popup != null) activity.popup!!.dismiss()

            }
        }
    }

}
