/*
 * On each animation frame, copies the animator's "scale", "tranX" and "tranY" values onto the
 * reading RecyclerView and redraws it.
 */
package app.comic.core.feature.view.widget

import android.animation.ValueAnimator
import com.renrorel.cartoon.mvvm.view.widget.ComicReadRecyclerView

class ScaleAnimatorListener(private val recyclerView: ComicReadRecyclerView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 应用动画中的缩放和平移值并重绘
        recyclerView.scale = animation.getAnimatedValue("scale") as Float
        val tranX = animation.getAnimatedValue("tranX") as Float
        val tranY = animation.getAnimatedValue("tranY") as Float
        recyclerView.translateX = tranX
        recyclerView.translateY = tranY
        recyclerView.invalidate()
    }
}
