/*
 * Spaces the rows of a RecyclerView: each row gets a top offset of 1 dp, except adapter position
 * 2, which gets 15 dp.
 */
package app.home.ui

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MineItemDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Example: on a density-3 screen, 1 dp converts to 3 px and 15 dp to 45 px; toInt
        // truncates fractional pixels.
        if (parent.getChildAdapterPosition(view) != 2) {
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
            ).toInt()
        } else {
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

}
