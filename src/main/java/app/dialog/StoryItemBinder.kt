/*
 * Handles a tap on a pay option in the owning BuyChapterDialog, touching only state held by that
 * owner. It selects the tapped position in the pay adapter and restyles and toggles each story row
 * of the other-chapter adapter against the tapped item's story. It then either opens login auth
 * when there is no user or notifies the pay view model.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.home.recommend.LongPayItemHolder
import app.home.recommend.PayItemHolder
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.ui.binding.ProductBinding
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils

internal class StoryItemBinder(
    private val owner: BuyChapterDialog
) : OnItemClickListener<Any?, Any?> {
    override fun onItemClick(child: View?, any0: Any?, any1: Any?, position: Int) {
        val binding = any0 as ProductBinding
        val payItem = any1 as PayItem
        // Change animations are disabled before selecting, so item-change rebinds that follow do
        // not animate.
        val itemAnimator = owner.binding.rv.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.setSupportsChangeAnimations(false)
        }
        owner.payAdapter.selectItem(position)
        // Only the story matching the chosen pay item shows the check icon
        for (item in owner.otherChapterAdapter.items) {
            if (item is LongPayItemHolder) {
                owner.applyTitleStyle((item.data as PayItem.storyExt).id)
                // A row whose id equals the tapped story_ext id gets image shown and group hidden,
                // and every other row gets the reverse. A null story_ext matches no row with a
                // non-null id.
                val isChecked = (item.data as PayItem.storyExt).id != payItem.story_ext?.id
                item.binding.group.visibility = if (isChecked) View.VISIBLE else View.GONE
                item.binding.image.visibility = if (isChecked) View.GONE else View.VISIBLE
                continue
            }
            if (item is PayItemHolder) {
                owner.applyTitleStyle((item.data as PayItem.storyExt).id)
                val isChecked = (item.data as PayItem.storyExt).id != payItem.story_ext?.id
                item.binding.group.visibility = if (isChecked) View.VISIBLE else View.GONE
                item.binding.image.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
        }
        if (owner.userInfo == null) {
            ShanYanUtils.openLoginAuth(owner.activity)
        } else {
            owner.activity.payViewModel.onFileReady(System.currentTimeMillis().toString())
        }
    }
}
