/*
 * Zero-argument callback for a floating-ad click. It logs a ReadPageClick event built from
 * floatClick params and the comic id, then reports the click for the given AD with the "floating"
 * placement.
 */
package com.renrorel.cartoon.mvvm.view.activity

import com.renrorel.cartoon.mvvm.model.bean.AD
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import app.core.main.mvvm.ui.ad.AdReporter
import app.core.main.user.UserManager
import app.common.base.util.Analytics
import app.tools.base.params.ParamsBuilder
import app.event.base.log.EventSender

class ComicReadActivityBJIHEUINKV20240318Lambda10(
    private val ad: AD,
    private val activity: ComicReadActivityBJIHEUINKV20240318
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val props = ParamsBuilder.buildParams("floatClick", "attr", "floatClick", activity.comicId)
        // The string template turns a null userInfo or isvip into the text "null", so the userVip
        // key is always present.
        props["userVip"] = "${UserManager.userInfo?.isvip}"
        var param=JSONObject(props as Map<*, *>)
        Analytics.addCommonParams(param)
        EventSender.onEventV3("ReadPageClick",param)
        AdReporter.reportClick(ad, "floating", activity.comicId)
    }
}
