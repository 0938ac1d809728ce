/*
 * A list item that shows a voucher's amount and counts down its remaining time once per second as
 * HH:MM:SS. init turns remainTime into whole seconds from now. It then updates the caption in the
 * current activity's lifecycle scope until the count drops below zero, and after that calls
 * onFinished. There is no countdown when remainTime is null or the current activity is not an
 * AppCompatActivity.
 */
package app.home.recommend

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.renrorel.cartoon.R
import app.ui.binding.GuidelineTextBinding
import app.ui.base.BaseItem
import app.tools.core.util.ActivityHolder
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadCouponViewHolder(coupon: VoucherDetail) : BaseItem<VoucherDetail, GuidelineTextBinding>(coupon) {

    /**
     * Read only when the countdown ends, so it can be set after init.
     */
    var onFinished: (() -> Unit)? = null

    override fun getLayoutId(): Int =
        R.layout.item_reader_coupon

    override fun createBinding(view: View): GuidelineTextBinding = GuidelineTextBinding.bind(view)

    override fun init() {
        val binding = (binding as GuidelineTextBinding)
        binding.subtitleText.text = (data as VoucherDetail?)?.amount.toString()
        val time = (data as VoucherDetail?)?.remainTime
        if (time != null) {
            // remainTime is used as an epoch-millisecond deadline: 90 500 ms ahead gives t = 90,
            // first shown as 00:01:30. A deadline already past gives a negative t, so the loop is
            // skipped and onFinished fires at once.
            var t = (time - System.currentTimeMillis()) / 1000
            val activity = ActivityHolder.currentActivity() as? AppCompatActivity ?: return
            // 倒计时，每秒刷新一次剩余时间
            activity.lifecycleScope.launch {
                // Zero is included, so 00:00:00 stays on screen for one second before finishing.
                while (t >= 0) {
                    val hour = t / 3600
                    val minute = (t % 3600) / 60
                    val second = t % 60
                    val h = if (hour > 9) hour.toString() else "0$hour"
                    val m = if (minute > 9) minute.toString() else "0$minute"
                    val s = if (second > 9) second.toString() else "0$second"
                    (this@ReadCouponViewHolder.binding as GuidelineTextBinding).captionText.text = "$h:$m:$s"
                    t--
                    delay(1000)
                }
                if (t < 0) {
                    onFinished?.invoke()
                }
            }
        }
    }

}
