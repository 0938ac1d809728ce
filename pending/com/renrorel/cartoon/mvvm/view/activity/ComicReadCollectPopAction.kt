/*
 * Runs one of three actions for the collect prompt on the reader, picked by the index given at
 * construction and invoked as a plain function. Index 0 follows the comic and closes the reader.
 * Index 1 logs the tap and opens a purchase page while leaving the reader open. Index 2 closes the
 * reader without following, and any other index does nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import app.analytics.applog.AppLogTracker
import app.base.common.util.EventParams
import app.base.common.util.Navigator
import app.data.core.session.UserSession
import java.util.LinkedHashMap
import org.json.JSONObject

class ComicReadCollectPopAction(private val index:Int,private val activity:Any) : Function0<Unit>{
    override fun invoke() {
        when(index){
            0->{
                val comicId = (activity as ComicReadActivityKGHBGUSF231219).comicId
                // A null comicId skips the follow call, but the activity still finishes.
                comicId?.apply {
                    (activity as ComicReadActivityKGHBGUSF231219).followViewModel.follow(this)
                }
                (activity as ComicReadActivityKGHBGUSF231219).finish()
            }
            1->{
                val comicId = (activity as ComicReadActivityKGHBGUSF231219).comicId
                val sMap = LinkedHashMap<String,String?>()
                sMap["collectPopClick"] = comicId
                val properties = JSONObject(sMap)
                EventParams.addCommonParams(properties)
                AppLogTracker.onEventV3("pageClick",properties)

                val comicId1 = (activity as ComicReadActivityKGHBGUSF231219).comicId
                val bundle = Bundle()
                bundle.putString("form","collectPop")
                bundle.putString("comicId",comicId1)
                // Only one target starts: voucher type 3 opens the event page, and anything else,
                // including no voucher, opens Vip2ActivityKGHBGUSF231219.
                if (UserSession.voucherDetail?.type == 3){
                    Navigator.startActivity(SpecialEventActivityKGHBGUSF231219::class.java,bundle)
                }
                if (UserSession.voucherDetail?.type != 3){
                    Navigator.startActivity(Vip2ActivityKGHBGUSF231219::class.java,bundle)
                }
            }
            2->{
                (activity as ComicReadActivityKGHBGUSF231219).finish()
            }
        }
    }
}
