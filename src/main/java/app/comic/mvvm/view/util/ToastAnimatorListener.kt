package app.comic.mvvm.view.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import app.ui.binding.ToastLoaddingBinding

/** After the loading notice has slid in, keeps it a moment, slides it back up and removes it from [group]. */
class ToastAnimatorListener(private val binding: ToastLoaddingBinding, private val group: ViewGroup) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.ll.animate().setListener(null).setStartDelay(1500L).translationY(0.0f)
            .withEndAction { group.removeView(binding.root) }.start()
    }
}
