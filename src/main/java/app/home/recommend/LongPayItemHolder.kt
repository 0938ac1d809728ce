/*
 * Binds a pay option item that shows the name, the price and a struck-through old price; tapping
 * the content area logs a pageClick event and then starts an activity with the pay extra set to
 * vipBookRights. createBinding collects the child views by id into a ConstraintGroupBinding and
 * throws if any is missing. init then reads that binding together with the item's data, so the
 * binding has to exist before init runs.
 */
package app.home.recommend

import com.renrorel.cartoon.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.bytedance.applog.AppLog
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import app.ui.base.BaseItem
import app.ui.binding.ConstraintGroupBinding
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.view.activity.JointMemberActivityOINWAS20240226
import org.json.JSONObject

/**
 * The constructor passes null as the initial data, and init reads data only through safe calls, so
 * a null item gives null title and subtitle texts and an empty caption.
 */
class LongPayItemHolder protected constructor() : BaseItem<PayItem.storyExt, ConstraintGroupBinding>(null) {
    override fun getLayoutId(): Int = 0

    override fun init() {
        binding.title.text = data?.name

        binding.subtitle.text = data?.price

        // A null old_price becomes an empty string, so the caption is cleared rather than keeping
        // earlier text; the strikethrough span then covers zero characters.
        val oldPrice = SpannableString(data?.old_price ?: "")
        oldPrice.setSpan(StrikethroughSpan(), 0, oldPrice.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.caption.text = oldPrice

        binding.contentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val params = mapOf("vipPayClick" to "vipBookRights")

                // The event is a one-key JSON object passed to appendCommonParams before sending,
                // so anything that call adds goes out with the pageClick event.
                val event = JSONObject(params)
                EventTracker.appendCommonParams(event)
                AppLog.onEventV3("pageClick", event)

                val arg = Bundle()
                arg.putString("pay", "vipBookRights")
                ActivityHolder.startActivity(JointMemberActivityOINWAS20240226::class.java, arg)
            }
        })
    }

    // Looks up every child view the layout requires; the id of the first missing one is reported.
    override fun createBinding(item: View): ConstraintGroupBinding {
        // id is updated before each lookup, so when a lookup returns null and leaves the run
        // block, the exception names exactly that view; if book_price is absent, id is still
        // R.id.book_price at the throw.
        var id = R.id.iv_lead
        run {
            val topView = item.findViewById<View>(id) ?: return@run
            // The cast comes after the first lookup, so a missing iv_lead is reported before a
            // root that is not a ConstraintLayout could throw ClassCastException.
            val root = item as ConstraintLayout
            id = R.id.g_mark
            val group = item.findViewById<Group>(id) ?: return@run
            id = R.id.guideline_book
            val guideline = item.findViewById<Guideline>(id) ?: return@run
            id = R.id.iv_check_book
            val image = item.findViewById<ImageView>(id) ?: return@run
            id = R.id.book_name
            val firstText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.book_price
            val secondText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.book_label
            val thirdText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_search_hot_tag
            val fourthText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_time
            val fifthText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.book_bottom
            val bottomView = item.findViewById<View>(id) ?: return@run
            // Arguments are positional, with root filling two slots, so their order must match the
            // ConstraintGroupBinding constructor.
            return ConstraintGroupBinding(root, topView, root, group, guideline, image,
                firstText, secondText, thirdText, fourthText, fifthText, bottomView)
        }
        throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(id))
    }
}
