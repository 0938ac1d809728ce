package app.dialog

import android.app.Activity
import android.view.Gravity
import app.core.popup.BottomPopupDialog
import app.ui.binding.TipDialogBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail

/** Tells a user that a new coupon was received ([detail] gives its amount); its button and close report to their actions. */
class NewCouponDialog(activity: Activity, detail: VoucherDetail?) {
    private val binding: TipDialogBinding = TipDialogBinding.inflate(activity.layoutInflater)
    val dialog = BottomPopupDialog(activity, binding.root, Gravity.CENTER)
    var closeClick: (() -> Unit)? = null
    var onBtClick: (() -> Unit)? = null

    init {
        binding.title.text = activity.getString(R.string.new_coupon_title, detail?.amount ?: 0)
        binding.tvRight.setText(R.string.new_coupon_use)
        dialog.create()
        binding.tvRight.setOnClickListener { dialog.dismiss(); onBtClick?.invoke() }
        binding.tvLeft.setOnClickListener { dialog.dismiss(); closeClick?.invoke() }
        binding.close.setOnClickListener { dialog.dismiss(); closeClick?.invoke() }
    }
}
