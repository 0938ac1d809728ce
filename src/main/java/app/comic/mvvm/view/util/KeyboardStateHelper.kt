/*
 * Listens to root's global layouts and measures the keyboard as the decor view's height minus the
 * bottom of the window's visible frame. The view hears of a change only when the open or closed
 * state flips.
 */
package app.comic.mvvm.view.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Tells when the soft keyboard opens or closes over [root] (the visible frame shrinks by more than a quarter). */
class KeyboardStateHelper(private val activity: Activity, private val root: View) {
    interface OnKeyboardListener {
        fun onShow(height: Int)
        fun onHide()
    }

    private var shown = false

    fun setOnKeyboardListener(listener: OnKeyboardListener) {
        // Each call adds one more layout listener, and all of them share the one shown flag.
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(frame)
            val screenHeight = activity.window.decorView.rootView.height
            val keyboardHeight = screenHeight - frame.bottom
            // With a 2000 px screen, a frame bottom of 1200 gives 800 > 500, so the keyboard is
            // open; a bottom of 1900 gives 100, so it is closed.
            val open = screenHeight > 0 && keyboardHeight > screenHeight / 4
            // Layouts that leave the state unchanged send nothing, so onShow does not repeat while
            // the keyboard only resizes.
            if (open != shown) {
                shown = open
                if (open) listener.onShow(keyboardHeight) else listener.onHide()
            }
        })
    }
}
