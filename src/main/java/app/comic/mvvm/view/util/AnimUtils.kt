package app.comic.mvvm.view.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Small view animations the reader's dialogs use. */
object AnimUtils {
    /** A breathing scale of [view] up to [scale] and back, repeating; the caller starts and stops it. */
    fun scale(view: View, scale: Float): AnimatorSet {
        val x = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, scale, 1.0f)
        val y = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, scale, 1.0f)
        x.repeatCount = ValueAnimator.INFINITE
        y.repeatCount = ValueAnimator.INFINITE
        val set = AnimatorSet()
        set.duration = 1000L
        set.playTogether(x, y)
        return set
    }
}
