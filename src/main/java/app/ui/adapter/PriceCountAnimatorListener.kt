/*
 * When the animation it listens to ends, it counts the number in titleText up from the item's
 * discountedPrice to its price, e.g. 30 up to 50, over 500ms with acceleration.
 */
package app.ui.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ui.binding.DetailPanelBinding

internal class PriceCountAnimatorListener(val binding: DetailPanelBinding, val holder: PayItemAdapter) :
    Animator.AnimatorListener {
    /**
     * The item is read once, when the listener is built, so later changes to holder.currentItem do
     * not affect this count.
     */
    private val item = holder.currentItem
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val price = item?.price
        price?.let {
            val animator =
                ValueAnimator.ofInt(
                    item?.discountedPrice?.toInt() ?: it.toInt(),
                    it.toInt()
                )
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 500
            // Each frame writes the current integer value into titleText.
            animator.addUpdateListener { animation -> //将当前的值传回来
                val currentValue = animation.animatedValue as Int
                //更新TextView的数字
                binding.titleText.text = currentValue.toString()

            }
            animator.start()
        }

    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
