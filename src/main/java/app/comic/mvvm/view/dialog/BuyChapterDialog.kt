package app.comic.mvvm.view.dialog

import android.view.Gravity
import app.dialog.ActionClickListener
import app.dialog.DismissClickListener
import app.dialog.RechargeClickListener
import app.ads.ui.StringUtils
import app.core.popup.BottomPopupDialog
import app.state.AppGlobals
import app.ui.binding.DialogBuyChapterv4Binding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226

/**
 * The reader's buy popup for a locked chapter, in its smallest working form: the price and the coin
 * balance, buy with coins or, short of coins, recharge in the wallet ([RechargeClickListener]), the
 * VIP page, the cashier, the auto-buy toggle, and the free unlock ([onCloseCallback]). It stands
 * where the reader's own import puts it; the full popup of the program (pay list, privilege pages,
 * offer cards), pending/app/dialog/BuyChapterDialog.kt, waits for its adapters, and its members
 * keep these names so it can take this one's place.
 */
class BuyChapterDialog(val activity: ComicReadActivityOINWAS20240226) {

    val binding: DialogBuyChapterv4Binding = DialogBuyChapterv4Binding.inflate(activity.layoutInflater)
    @JvmField
    val dialog: BottomPopupDialog = BottomPopupDialog(activity, binding.root, Gravity.BOTTOM)

    var chapterIndex = 0
    var chapter: ChapterList? = null
    var payItems: List<PayItem>? = null
    var voucher: VoucherDetail? = null

    var onVoucherSelected: ((VoucherDetail?) -> Unit)? = null
    @JvmField
    var onCloseCallback: (() -> Unit)? = null

    var userInfo: UserInfo? = AppGlobals.userInfo

    init {
        dialog.setCancelable(true, false)
        // Back reports the current voucher, which may be null, like the popup's own close.
        dialog.setOnCancelListener { onVoucherSelected?.invoke(voucher) }
        dialog.create()
        binding.dismissView.setOnClickListener(DismissClickListener(this))
        // Every user change (a purchase, a recharge, signing out) redraws the balance and the actions.
        AppGlobals.userInfoLiveData.observe(activity) { dataBean ->
            userInfo = dataBean.data
            update()
        }
    }

    /** Takes the pay list for the current voucher (type 3 swaps in the VIP list). */
    fun loadData() {
        val voucherDetail = AppGlobals.voucherDetail
        payItems = if (voucherDetail != null && voucherDetail.type == 3) AppGlobals.vipPayItems else AppGlobals.payItems
        buildDisplayItems()
        update()
    }

    /** The voucher line: the amount of the voucher the popup offers, if any. */
    fun buildDisplayItems() {
        val amount = voucher?.takeIf { it.type != 3 }?.amount
        binding.subtitleText.text = if (amount != null) activity.getString(R.string.new_coupon_title, amount) else ""
    }

    /** The pay item the cashier is asked for: the first of the list, or null without one. */
    fun selectedPayItem(): PayItem? = payItems?.firstOrNull()

    fun show() {
        update()
        dialog.show()
    }

    private fun update() {
        binding.tvPrice.text = StringUtils.convert(activity.getString(R.string.buy_price), "lf") +
            chapter?.price.toString() + StringUtils.convert(activity.getString(R.string.buy_price_unit), "lf")
        binding.tvBalance.text = StringUtils.convert(activity.getString(R.string.buy_balance), "lf") +
            userInfo?.score.toString()
        // remain is the balance left after buying: 0 or more buys with coins, below 0 recharges.
        chapter?.let { chapter ->
            userInfo?.let {
                val remain = it.score - chapter.price
                binding.countText.setOnClickListener(RechargeClickListener(remain, chapter, this))
            }
        }
        binding.coverImage.setOnClickListener(ActionClickListener(0, this))
        binding.timeText.setOnClickListener(ActionClickListener(1, this))
        val actionVip = ActionClickListener(3, this)
        binding.logoImage.setImageResource(if (activity.autoBuy) R.drawable.ic_checked else R.drawable.ic_reduce)
        binding.logoImage.setOnClickListener(actionVip)
        binding.titleText.setOnClickListener(actionVip)
        binding.footerText.setOnClickListener(ActionClickListener(2, this))
    }
}
