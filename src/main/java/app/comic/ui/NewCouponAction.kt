package app.comic.ui

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226

/** The new-coupon notice's actions: 0 (close) refreshes the voucher, 1 (use) shows the buy dialog again for the same chapter. */
class NewCouponAction(private val type: Int, private val activity: ComicReadActivityOINWAS20240226) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> activity.voucherViewMode.inquireVoucher()
            1 -> activity.showBuyChapterDialog(activity.currentChapterList, activity.chapterPosition)
        }
    }
}
