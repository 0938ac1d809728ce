/*
 * Binds a pay option item, inflating item_read_vip_book by default. Name and price go to the title
 * and subtitle, and an old price is shown struck through only when one is present. Tapping the
 * content logs a pageClick event and then starts an activity with pay set to vipBookRights.
 * createBinding gathers the required child views into a GuidedInfoBinding and throws a
 * NullPointerException naming the first missing id; init reads that binding together with the
 * item's data.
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
import app.ui.binding.GuidedInfoBinding
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.view.activity.JointMemberActivityOINWAS20240226
import org.json.JSONObject

class PayItemHolder(coupon: PayItem.storyExt) : BaseItem<PayItem.storyExt, GuidedInfoBinding>(coupon) {
    /**
     * Public and exposed as a plain Java field so callers can switch the inflated layout; any
     * layout set here must still contain every id that createBinding looks up.
     */
    @JvmField
    var layoutId = R.layout.item_read_vip_book

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun init() {
        binding.title.text = data?.name

        binding.subtitle.text = data?.price

        // The caption is written only when old_price is non-null, so on a null old_price it keeps
        // whatever text it already had.
        data?.old_price?.let {
            val oldPrice = SpannableString(it)
            // Start 0 and end at the full length strike every character, for example start 0 and
            // end 5 for a five-character price.
            oldPrice.setSpan(StrikethroughSpan(), 0, oldPrice.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            binding.caption.text = oldPrice
        }

        // Each tap sends the analytics event first and then opens the activity; both the event and
        // the extra use the fixed value vipBookRights, not the item's data.
        binding.content.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val params = mapOf("vipPayClick" to "vipBookRights")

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
    override fun createBinding(item: View): GuidedInfoBinding {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view error.
        val root = item as ConstraintLayout
        // id is updated before each lookup, so the thrown message names the first view not found;
        // for example, it names book_label when the five lookups before it succeeded.
        var id = R.id.g_mark
        run {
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
            return GuidedInfoBinding(root, root, group, guideline, image,
                firstText, secondText, thirdText, fourthText, fifthText, bottomView)
        }
        throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(id))
    }
}
