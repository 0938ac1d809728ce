/*
 * Handles the three buttons of the reading page's collect popup, picking the branch by kind: 0
 * follows the comic and closes the page, 1 logs a click and opens a subscription screen, 2 only
 * closes the page. Every branch casts target to the reading activity, and any other kind throws
 * NullPointerException.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import core.app.common.user.UserManager
import core.stat.log.AnalyticsUtil
import core.util.tools.helper.EventHelper
import core.util.tools.helper.Navigator
import org.json.JSONObject

// ⑧ 收藏弹窗
// 1. 稍后再看
//
//2. 立即订阅 或者 立即开通
//
//3. 关闭
// 退出阅读页面 finish()
class ComicReadActivityCollectPop(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val that = target as ComicReadActivitySHOIEHHS231225
                // The comic is followed only when comicId is non-null; the page closes either way.
                that.comicId?.let { that.followViewModel.follow(it) }
                that.finish()
            }
            1 -> {
                val that = target as ComicReadActivitySHOIEHHS231225
                val comicId = that.comicId

                val map = LinkedHashMap<String, String?>()
                // The logged value is the comic id, which may be null because the map allows null
                // values.
                map["collectPopClick"] = comicId
                val params = JSONObject(map as Map<*, *>?)
                // Common parameters are added to the JSON before the pageClick event is sent.
                EventHelper.addCommonParams(params)
                AnalyticsUtil.appLog.onEventV3("pageClick", params)

                // The bundle tells the next screen it was opened from collectPop, and which comic
                // it was opened for.
                val bundle = Bundle().apply {
                    this.putString("form", "collectPop")
                    this.putString("comicId", comicId)
                }
                // A voucher of type 3 opens the special event screen. No voucher, or any other
                // type, opens the VIP screen instead, so only one of the two is started.
                UserManager.voucherDetail?.let {
                    if (it.type == 3) Navigator.startActivity(SpecialEventActivitySHOIEHHS231225::class.java, bundle)
                }
                if (UserManager.voucherDetail == null || UserManager.voucherDetail!!.type != 3)
                    Navigator.startActivity(Vip2ActivitySHOIEHHS231225::class.java, bundle)
            }
            2 -> {
                val that = target as ComicReadActivitySHOIEHHS231225
                that.finish()
            }
            else -> throw NullPointerException()
        }
    }
}
