package com.renrorel.cartoon.mvvm.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Main's open-book view: it lays a tapped comic's cover where the cover lay on screen, grows it
 * over the whole view while it swings open like a book cover, then hides and tells its listener
 * the opening is complete.
 */
class OpenBookView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Told once the book has opened. */
    interface OnOpenCompleteListener {
        fun onOpenComplete()
    }

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }

    init {
        addView(cover, LayoutParams(0, 0))
    }

    /** Opens [bitmap] from its on-screen position ([x], [y]), then calls [listener]. */
    fun open(bitmap: Bitmap, x: Int, y: Int, listener: OnOpenCompleteListener) {
        val origin = IntArray(2)
        getLocationOnScreen(origin)
        val coverWidth = bitmap.width.coerceAtLeast(1)
        val coverHeight = bitmap.height.coerceAtLeast(1)
        cover.setImageBitmap(bitmap)
        cover.layoutParams = LayoutParams(coverWidth, coverHeight)
        cover.pivotX = 0f
        cover.pivotY = 0f
        cover.rotationY = 0f
        cover.scaleX = 1f
        cover.scaleY = 1f
        cover.translationX = (x - origin[0]).toFloat()
        cover.translationY = (y - origin[1]).toFloat()
        visibility = VISIBLE
        cover.animate()
            .translationX(0f).translationY(0f)
            .scaleX(width.coerceAtLeast(1) / coverWidth.toFloat())
            .scaleY(height.coerceAtLeast(1) / coverHeight.toFloat())
            .rotationY(-90f)
            .setDuration(OPEN_MILLIS)
            .withEndAction {
                visibility = GONE
                listener.onOpenComplete()
            }
            .start()
    }

    private companion object {
        const val OPEN_MILLIS = 600L
    }
}
