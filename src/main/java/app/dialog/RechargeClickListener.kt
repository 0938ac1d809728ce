/*
 * Handles a tap on the balance line of the purchase popup. It logs a pageClick event and dismisses
 * the popup, then buys the chapter when index is zero or more, or opens the wallet page otherwise.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.AppLog
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226
import org.json.JSONObject

/**
 * index carries the balance left after the price, as BuyChapterDialog.update computes it, so a
 * remainder of exactly 0 still buys the chapter.
 */
class RechargeClickListener(
    val index: Int,
    val chapter: ChapterList,
    val dialog: BuyChapterDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // --------------- for analytics start ---------------
        val map: Map<String, String> = mapOf("lockVipPop" to "pay_gold")
        val jsonObject = JSONObject(map)
        EventTracker.appendCommonParams(jsonObject)
        AppLog.onEventV3("pageClick", jsonObject)
        // --------------- for analytics end ---------------
        dialog.dialog.dismiss()
        if (index >= 0) dialog.activity.buyChapter(chapter, dialog.chapterIndex, false)
        // Not enough balance, open wallet
        else {
            val bundle = Bundle()
            bundle.putString("form", "readPage")
            bundle.putString("comicId", dialog.activity.comicId)
            ActivityHolder.startActivity(
                WalletActivityOINWAS20240226::class.java,
                bundle
            )
        }
    }
}
