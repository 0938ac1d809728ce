/*
 * Extends the banner so each page wraps the base image in a frame and, when a subscript loader is
 * set, layers a badge image and badge text at the top end; each page change updates the
 * indicator's dot count and selection.
 */
package com.shulin.tools.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.banner.loader.SubscriptImageLoader

/**
 * A banner whose pages carry a badge (subscript) filled by the subscript loader, with a dot
 * indicator that follows the page.
 */
class BannerSubscript @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Banner(context, attrs) {
    private var subscriptLoader: SubscriptImageLoader? = null
    private var indicatorView: IndicatorView? = null

    fun setImageLoaderSubscript(loader: SubscriptImageLoader?) {
        subscriptLoader = loader
    }

    fun setIndicatorView(indicator: IndicatorView?) {
        indicatorView = indicator
    }

    override fun createPage(position: Int): View {
        val page = FrameLayout(context)
        page.addView(super.createPage(position))
        // Without a loader the page holds only the image; pages built before the loader is set get
        // no badge.
        val loader = subscriptLoader ?: return page
        val badgeImage = ImageView(context)
        page.addView(badgeImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        val badge = TextView(context)
        // The text is added after the image, so it draws on top at the same corner.
        page.addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Both calls get the page's path and position, letting the loader choose each page's
        // badge.
        loader.displaySubscript(context, pagePaths[position], badge, position)
        loader.displayImage(context, pagePaths[position], badgeImage, position)
        return page
    }

    override fun onPageShown(position: Int) {
        // setCount only redraws when the count differs, so repeating it on every page change costs
        // little.
        indicatorView?.setCount(pagePaths.size)
        indicatorView?.select(position)
    }
}
