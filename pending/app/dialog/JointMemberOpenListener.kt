package app.dialog

import android.view.View
import app.analytics.Analytics
import app.ui.core.ActivityHolder
import app.ui.core.EventTracker
import app.util.BundleFactory
import com.renrorel.cartoon.mvvm.view.activity.JointMemberActivityOINWAS20240226
import org.json.JSONObject

/**
 * A single stateless instance is shared as the click listener.
 */
object JointMemberOpenListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = BundleFactory.mapOfFourPairs(
            "paySuccess", "page",
            "vipUnionSuccess", "button",
            "paySuccess", "paySuccess",
            "vipUnionSuccess", "vipUnionSuccess"
        ) as Map<String, String?>
        val params = JSONObject(data)
        // Common params are merged into the event before it is sent.
        EventTracker.addCommonParams(params)
        Analytics.instance.onEventV3("pageClick", params)
        // The click event is sent before the activity starts.
        ActivityHolder.startActivity(JointMemberActivityOINWAS20240226::class.java)
    }
}
