package com.shulin.tools.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ui.banner.loader.BannerImageLoader

/**
 * The picture behind a banner: the image of the banner's current page, drawn by its own loader
 * (the app blurs it). The banner calls show(position) when its page changes.
 */
class BannerBackdropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private var imageLoader: BannerImageLoader? = null
    private var urls: List<String>? = null

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setImageLoader(loader: BannerImageLoader?) {
        imageLoader = loader
    }

    /** The backdrop's own list; without one it shows nothing. */
    fun setImageUrls(list: List<String>?) {
        urls = list
        show(0)
    }

    fun show(position: Int) {
        val url = urls?.getOrNull(position) ?: return
        imageLoader?.displayImage(context, url, this)
    }
}
