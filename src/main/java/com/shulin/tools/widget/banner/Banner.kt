package com.shulin.tools.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.banner.loader.BannerImageLoader

/**
 * The banner: a pager of images (one per path given to setImages, drawn by the image loader) that
 * turns to the next page every `duration` ms once started, wrapping at the end. A tap reports the
 * page; a page change moves the backdrop (when one is set) and tells the page change listener.
 * As a lifecycle observer it pauses the turning while its screen is paused.
 */
open class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), LifecycleObserver {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    val viewPager = ViewPager(context)
    private val handler = Handler(Looper.getMainLooper())
    private var imageLoader: BannerImageLoader? = null
    protected var pagePaths: List<String> = emptyList()
    private var duration = 3000L
    private var speed = 800
    private var itemClickListener: OnItemClickListener? = null
    private var pageChangeListener: OnPageChangeListener? = null
    private var running = false

    @JvmField
    var backdropView: BannerBackdropView? = null

    @JvmField
    var started = false

    private val turn = object : Runnable {
        override fun run() {
            if (!running || pagePaths.size < 2) return
            viewPager.currentItem = (viewPager.currentItem + 1) % pagePaths.size
            handler.postDelayed(this, duration)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                backdropView?.show(position)
                onPageShown(position)
                pageChangeListener?.onPageSelected(position)
            }
        })
    }

    fun setImageLoader(loader: BannerImageLoader?) {
        imageLoader = loader
    }

    fun setImages(paths: List<String>) {
        pagePaths = paths
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pagePaths.size

            override fun isViewFromObject(view: View, any: Any) = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = createPage(position)
                page.setOnClickListener { itemClickListener?.onItemClick(it, position) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        onPageShown(0)
        backdropView?.show(0)
    }

    /** One page: the image drawn by the image loader. */
    protected open fun createPage(position: Int): View {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageLoader?.displayImage(context, pagePaths[position], image)
        return image
    }

    /** Called when a page comes to the front (and for page 0 when the images are set). */
    protected open fun onPageShown(position: Int) {}

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /** The page turn's animation time in ms; ViewPager keeps its own, so it is only kept. */
    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        pageChangeListener = listener
    }

    fun setPageTransformer(transformer: ViewPager.PageTransformer?) {
        viewPager.setPageTransformer(false, transformer)
    }

    fun start() {
        handler.removeCallbacks(turn)
        running = true
        handler.postDelayed(turn, duration)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (started || running) start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        running = false
        handler.removeCallbacks(turn)
    }

    fun getMCurrentItem(): Int = viewPager.currentItem

    fun getCurrentPosition(): Int = viewPager.currentItem

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(turn)
        super.onDetachedFromWindow()
    }
}
