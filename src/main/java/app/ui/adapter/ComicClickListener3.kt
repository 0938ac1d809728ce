/*
 * Handles taps on a shelf collection row, with two behaviours that depend on the adapter's edit
 * mode. Outside edit mode it looks up the reading history for the tapped comic in the local
 * greenDAO database. It then posts a TransitionEvent on EventBus that carries the cover bitmap,
 * its screen position and a Bundle of ids. In edit mode it toggles the row's entry in the
 * adapter's checkedStates instead. Either way, the adapter's itemClickListener is called last.
 */
package app.ui.adapter

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.cartoon.common.data.db.DaoManager
import app.core.event.TransitionEvent
import app.state.AppGlobals
import app.ui.binding.ItemShelfCollectionBinding
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import org.greenrobot.eventbus.EventBus

class ComicClickListener3(
    val adapter: ShelfCollectionAdapter,
    val comic: Comic,
    val binding: ItemShelfCollectionBinding,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!adapter.editMode) {
            val bundle = Bundle()
            bundle.putString("comicId", comic.id)
            var comicHistory: DtoComicHistory? = null
            try {
                // The query matches the comic id together with a Uid equal to either
                // AppGlobals.token or the empty string. greenDAO's unique() throws if more than
                // one row matches, and a null daoSession throws too; the catch swallows both,
                // leaving comicHistory null.
                val queryBuilder = DaoManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                comicHistory = queryBuilder
                    .where(
                        DtoComicHistoryDao.Properties.Id.eq(comic.id),
                        queryBuilder.or(
                            DtoComicHistoryDao.Properties.Uid.eq(AppGlobals.token),
                            DtoComicHistoryDao.Properties.Uid.eq("")
                        )
                    )
                    .build().unique()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // chapterId goes into the bundle only when a history row was found, so receivers must
            // treat it as optional.
            comicHistory?.run {
                bundle.putString("chapterId", this.chapterId)
            }
            bundle.putBoolean("fade", true)
            // Screen coordinates rather than window coordinates, so whoever handles the event can
            // place the cover animation at the exact spot of the thumbnail.
            val location = IntArray(2)
            binding.iv.getLocationOnScreen(location)
            Log.d("getLocationOnScreen", " x = " + location[0] + " y = " + location[1])
            val b :Bitmap  = binding.iv.drawable.toBitmap()//获取封面 bitmap
            val event =
                TransitionEvent(b, location[0], location[1], bundle)
            EventBus.getDefault().post(event)
        } else {
            // Flips the selection for this position only and redraws that single row;
            // checkedStates must already hold an entry for position.
            adapter.checkedStates[position] = !adapter.checkedStates[position]
            adapter.notifyItemChanged(position)
        }
        // Runs in both branches, after the transition event has been posted or the selection has
        // been toggled.
        adapter.itemClickListener?.onItemClick(v, binding, comic, position)
    }
}
