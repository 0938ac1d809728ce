package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import app.core.popup.BottomPopupDialog
import app.tools.core.util.ActivityHolder
import app.ui.binding.TipDialogBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226

/**
 * Shown over a VIP-only comic to a reader who is not VIP: it can't be closed by a tap outside;
 * "open VIP" opens the VIP page for [comicId], "back" leaves the reader.
 */
class VipComicDialog(activity: Activity, comicId: String) {
    private val binding: TipDialogBinding = TipDialogBinding.inflate(activity.layoutInflater)
    val dialog: BottomPopupDialog? = BottomPopupDialog(activity, binding.root, Gravity.CENTER)

    init {
        binding.title.setText(R.string.vip_comic_title)
        binding.tvLeft.setText(R.string.vip_comic_back)
        binding.tvRight.setText(R.string.open_vip_text)
        dialog?.setCancelable(false, false)
        dialog?.create()
        binding.close.setOnClickListener { activity.finish() }
        binding.tvLeft.setOnClickListener { activity.finish() }
        binding.tvRight.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("form", "vipComic")
            bundle.putString("comicId", comicId)
            ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
        }
    }
}
