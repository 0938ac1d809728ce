/*
 * Shared click handler that logs a pageClick event for the vipUnionSuccess button on the
 * paySuccess page, with common params appended, and then opens the joint-member activity through
 * ActivityHolder.
 */
package app.dialog

import android.view.View
import app.ads.ui.EventTracker
import app.tools.core.util.ActivityHolder
import com.bytedance.applog.AppLog
import com.renrorel.cartoon.mvvm.view.activity.JointMemberActivityOINWAS20240226
import org.json.JSONObject

object JointMemberOpenListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = mapOf("page" to "paySuccess", "button" to "vipUnionSuccess")
        val params = JSONObject(data)
        EventTracker.appendCommonParams(params)
        AppLog.onEventV3("pageClick", params)
        ActivityHolder.startActivity(JointMemberActivityOINWAS20240226::class.java)
    }
}
