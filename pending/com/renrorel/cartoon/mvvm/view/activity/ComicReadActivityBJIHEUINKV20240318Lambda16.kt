/*
 * Zero-argument action chosen by the constructor index. Index 0 follows the comic and closes the
 * screen. Index 1 logs a collect-pop click keyed by the comic id and opens a VIP or special event
 * screen without closing. Index 2 only closes the screen, and any other index does nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import app.core.main.user.UserManager
import app.common.base.util.Analytics
import app.common.base.util.Navigator
import app.event.base.log.EventSender

class ComicReadActivityBJIHEUINKV20240318Lambda16 @JvmOverloads constructor(
    private val index: Int,
    private val activity: ComicReadActivityBJIHEUINKV20240318
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when(index){
            0 -> {
                // Follows only when comicId is non-null, but the screen is closed in both cases.
                activity.comicId?.let{ activity.followViewModel.follow(it) }
                activity.finish()
            }
            1 -> {
                var info1= activity.comicId
                  var info=   LinkedHashMap<String, String?>()
                // The event value is the comic id itself, not a fixed label, for example
                // {"collectPopClick":"<comicId>"}, which is why the map's value type is nullable.
                info.put("collectPopClick",info1)
                var param=JSONObject(info as Map<*, *>)
                Analytics.addCommonParams(param)

                EventSender.onEventV3("pageClick",param)
                var id= activity.comicId
                val bundle = Bundle()
                bundle.putString("form", "collectPop")
                bundle.putString("comicId", id)
                // Voucher type 3 opens the special event screen, and any other type or a null
                // voucherDetail opens Vip2, so exactly one of the two starts.
                if (UserManager.voucherDetail?.type == 3) {
                    Navigator.startActivity(SpecialEventActivityBJIHEUINKV20240318::class.java, bundle)
                }
                if (UserManager.voucherDetail?.type != 3) {
                    Navigator.startActivity(Vip2ActivityBJIHEUINKV20240318::class.java, bundle)
                }

            }
            2 -> activity.finish()
        }

    }
}
