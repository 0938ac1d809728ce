/*
 * Handles the three choices of the reading page's collect prompt, picked by index, with the owner
 * cast to the reading activity; a different owner type makes the cast throw. Index 0 follows the
 * comic and closes the page. Index 1 logs a click event and opens a membership page without
 * closing. Index 2 only closes. Any other index does nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle

import org.json.JSONObject

import app.base.core.util.ActivityStarter
import app.base.core.util.EventHelper
import app.feature.comic.store.UserStore
import app.tracker.core.log.EventLogger

/** 阅读页收藏引导弹窗的三个回调：收藏后退出 / 上报并跳转会员页 / 直接退出。 */
class ComicReadCollectAction(private val index: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> { // 收藏当前漫画后退出
                val a = owner as ComicReadActivityKGHNMGIU231213
                val comicId = a.comicId
                // A null comic id skips the follow, but the activity still finishes.
                if (comicId != null) {
                    a.followViewModel.follow(comicId)
                }
                a.finish()
            }
            1 -> { // 上报点击并跳转会员页
                val a = owner as ComicReadActivityKGHNMGIU231213
                val comicId = a.comicId
                val map = mutableMapOf<String, String?>()
                map["collectPopClick"] = comicId
                val jsonObject = JSONObject(map)
                EventHelper.prepareEvent(jsonObject)
                EventLogger.onEventV3("pageClick", jsonObject)
                val comicId2 = a.comicId
                val args = Bundle()
                args.putString("form", "collectPop")
                args.putString("comicId", comicId2)
                val voucher = UserStore.voucherDetail
                // A voucher of type 3 opens the special event page. A missing voucher or any other
                // type falls through to the Vip2 check below, so type 1, for example, opens only
                // Vip2.
                if (voucher != null) {
                    if (3 == voucher.type) {
                        ActivityStarter.startActivity(SpecialEventActivityKGHNMGIU231213::class.java, args)
                    }
                }
                val voucher1 = UserStore.voucherDetail
                if (voucher1 == null || 3 != voucher1.type){
                    ActivityStarter.startActivity(Vip2ActivityKGHNMGIU231213::class.java, args)
                }
            }
            2 -> { // 直接退出
                (owner as ComicReadActivityKGHNMGIU231213).finish()
            }
        }
    }
}
