package app.comic.ui

import app.dialog.NewUserDialog
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226

/** The new-user notice's confirm: claims the new-user voucher (type 1) and closes the notice. */
class NewUserConfirmClick(private val activity: ComicReadActivityOINWAS20240226, private val dialog: NewUserDialog) : () -> Unit {
    override fun invoke() {
        activity.firstNotice = false
        activity.voucherReceiverViewMode.receiveVoucher(1)
        dialog.dialog.dismiss()
    }
}
