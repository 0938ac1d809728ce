/*
 * Runs one of three actions on its owner, selected by id, and each branch casts that owner to
 * ComicReadActivityIWUINVB20240221. Id 0 follows the current comic and closes the activity. Id 1
 * logs a pageClick event and opens a follow-up activity chosen by the voucher type. Id 2 only
 * closes the activity.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle

import app.base.common.store.VoucherState
import app.tools.util.helper.ActivityHelper
import app.tools.util.helper.ReportHelper

import java.util.LinkedHashMap

import org.json.JSONObject

internal class ComicReadActionLambda(
    private val id: Int,
    private val owner: Any,
) : () -> Unit {
    override fun invoke() {
        // Any id other than 0, 1 or 2 throws NullPointerException.
        when (id) {
            0 -> {
                with(owner as ComicReadActivityIWUINVB20240221) {
                    val comicId = comicId
                    // With a null comicId nothing is followed, but finish still runs.
                    comicId?.let { followViewModel.follow(it) }

                    finish()
                }
            }
            1 -> {
                with(owner as ComicReadActivityIWUINVB20240221) {
                    val comicId = comicId
                    val map = LinkedHashMap<String, String?>()
                    map["collectPopClick"] = comicId
                    val json = JSONObject(map)
                    ReportHelper.addCommonParams(json)
                    u1383.u10ec.u1401.u1401.ᐁ.onEventV3("pageClick", json)
                    val bundle = Bundle()
                    bundle.putString("form", "collectPop")
                    bundle.putString("comicId", comicId)
                    // The two checks are complements, so exactly one activity starts: type 3 opens
                    // SpecialEventActivityIWUINVB20240221, while any other type, or a null
                    // voucherDetail, opens Vip2ActivityIWUINVB20240221.
                    if (3 == VoucherState.voucherDetail?.type) {
                        ActivityHelper.startActivity(SpecialEventActivityIWUINVB20240221::class.java, bundle)
                    }

                    if (3 != VoucherState.voucherDetail?.type) {
                        ActivityHelper.startActivity(Vip2ActivityIWUINVB20240221::class.java, bundle)
                    }
                }
            }
            2 -> {
                (owner as ComicReadActivityIWUINVB20240221).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
