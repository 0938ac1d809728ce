/*
 * Opens one downloaded chapter from the JSON in the DATA extra and lists its pages in a vertical
 * LinearLayoutManager above a page counter. initView works in a fixed order. The chapter is parsed
 * first because the title and the adapter's items come from it. The counter is drawn after
 * setItems so it reads the real page count. The saved brightness and night preferences are read
 * before their icons, slider and overlay are set. The listener objects are handed the activity
 * itself, and its fields are @JvmField and its companion helpers @JvmStatic, so Java-style callers
 * see them as plain fields and static methods.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.comic.ui.DownloadBrightnessSeekListener
import app.comic.ui.DownloadReadGestureListener
import app.comic.ui.DownloadReadScrollListener
import unnamed.DownloadReadSettingsClickListener
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.tools.core.util.JsonUtil
import app.ui.base.BaseViewPresenter
import app.ui.binding.ComicReadBinding
import app.ui.download.adapter.ComicImageAdapter
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean

/**
 * Reads a downloaded chapter offline (extra `DATA`, the chapter's DownloadComicBean as JSON): its
 * pages from the files DownloadService stored, in the reader's layout (ComicReadBinding) with
 * ComicImageAdapter; no request is made. Its listeners: the page indicator on scroll
 * (DownloadReadScrollListener), taps and flings (DownloadReadGestureListener), the brightness and
 * night settings kept in the preferences the online reader uses (DownloadBrightnessSeekListener,
 * DownloadReadSettingsClickListener).
 */
class DownloadComicReadActivityOINWAS20240226 : BaseViewPresenter<ComicReadBinding>() {
    /**
     * Assigned at the start of initView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chapter: DownloadComicBean
    /**
     * updatePageIndicator takes the total after the slash from this adapter's itemCount.
     */
    val adapter by lazy { ComicImageAdapter(this) }
    /**
     * Null until initView assigns the same instance it gives to the page list.
     */
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Starts equal to seekBrightness in initView.
     */
    @JvmField var brightness = 0
    /**
     * 0 follows the system brightness and any other value uses the stored slider value. It is read
     * from the brightnessMode preferences file with a default of 0.
     */
    @JvmField var brightnessMode = 0
    /**
     * Stored brightness on a 0..255 scale with a default of 0. It is the slider's start position
     * and, in mode 1, the window brightness after division by 255: 128 gives about 0.50.
     */
    @JvmField var seekBrightness = 0
    /**
     * Read from the night preferences file in initView with a default of false; onNightModeChanged
     * draws it.
     */
    @JvmField var night = false
    @JvmField var scrollCount = 0
    /**
     * True while the top panel and footer are shown. hideControls tests and clears it, so a second
     * call does nothing.
     */
    @JvmField var controlsVisible = true
    /** Nothing in this screen locks the reader or hides its bars for a moment; both stay false. */
    @JvmField var isLocked = false
    @JvmField var isTransientHidden = false

    /**
     * Inflates without a parent so the layout's root is returned as it is. The cast needs that
     * root to be a FrameLayout, and each requireViewById throws IllegalArgumentException for a
     * missing id. The ids are passed in the order of ComicReadBinding's constructor parameters, so
     * reordering them would bind the wrong views.
     */
    override fun initBinding(): ComicReadBinding {
        val view = layoutInflater.inflate(R.layout.activity_comic_read, null, false)
        return ComicReadBinding(
            view as FrameLayout,
            view.requireViewById(R.id.bottom_ll),
            view.requireViewById(R.id.ll_progress),
            view.requireViewById(R.id.cl_brightness),
            view.requireViewById(R.id.read_left_panel),
            view.requireViewById(R.id.read_right_panel),
            view.requireViewById(R.id.top_fl),
            view.requireViewById(R.id.crrv),
            view.requireViewById(R.id.iv_chapter_previous),
            view.requireViewById(R.id.iv_night),
            view.requireViewById(R.id.top_iv_back),
            view.requireViewById(R.id.iv_details),
            view.requireViewById(R.id.iv_chapter_next),
            view.requireViewById(R.id.btn_catalog),
            view.requireViewById(R.id.iv_share),
            view.requireViewById(R.id.fl_ad_container),
            view.requireViewById(R.id.sb_progress),
            view.requireViewById(R.id.sb_brightness),
            view.requireViewById(R.id.springLayout),
            view.requireViewById(R.id.fl_bottom),
            view.requireViewById(R.id.iv_brightness_mode),
            view.requireViewById(R.id.top_tv_name),
            view.requireViewById(R.id.tv_progress),
            view.requireViewById(R.id.view_night),
            view.requireViewById(R.id.view_comment_mask)
        )
    }

    override fun initView() {
        // JsonUtil uses the TypeToken to turn the DATA string into the bean; the title, the page
        // list and the counter all depend on it.
        chapter = JsonUtil.fromJson(intent.getStringExtra("DATA"), object : TypeToken<DownloadComicBean>() {})
        binding.titleText.text = chapter.title
        layoutManager = LinearLayoutManager(this)
        binding.pageList.layoutManager = layoutManager
        binding.pageList.adapter = adapter
        // A null content list becomes an empty one, so the reader opens without pages instead of
        // failing.
        adapter.setItems(chapter.content.orEmpty())
        // Position 0 shows the first page, e.g. "1/12" for a twelve-page chapter. It runs after
        // setItems so that itemCount is already the chapter's count.
        updatePageIndicator(this, 0, false)
        binding.pageList.addOnScrollListener(DownloadReadScrollListener(this))
        binding.pageList.setOnEventListener(DownloadReadGestureListener(this))
        // Each setting lives in its own private preferences file named after its key.
        brightnessMode = getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).getInt("brightnessMode", 0)
        seekBrightness = getSharedPreferences("brightness", Context.MODE_PRIVATE).getInt("brightness", 0)
        brightness = seekBrightness
        // Only manual mode overrides the window. screenBrightness takes 0..1, so the stored value
        // is divided by 255 (255 gives 1.0). The attributes are changed and then assigned back so
        // the window applies them.
        if (brightnessMode == 1) {
            val attributes = window.attributes
            attributes.screenBrightness = seekBrightness / 255.0f
            window.attributes = attributes
        }
        // Draws the mode icon from brightnessMode, so it has to follow the preference read.
        onBrightnessModeChanged()
        // Code 0 marks the brightness-mode button for the shared settings listener; the night icon
        // gets code 1 below.
        binding.footerImage.setOnClickListener(DownloadReadSettingsClickListener(0, this))
        // Max is set before progress because SeekBar clamps progress to the current max, which
        // defaults to 100; a stored 200 would otherwise become 100.
        binding.brightnessBar.max = 255
        binding.brightnessBar.progress = seekBrightness
        binding.brightnessBar.setOnSeekBarChangeListener(DownloadBrightnessSeekListener(this))
        // Read before onNightModeChanged so the icon and overlay match the saved state.
        night = getSharedPreferences("night", Context.MODE_PRIVATE).getBoolean("night", false)
        onNightModeChanged()
        binding.root.requireViewById<ImageView>(R.id.iv_night).setOnClickListener(DownloadReadSettingsClickListener(1, this))
    }

    /** Hides the top panel and the footer (the middle tap shows them again). */
    fun hideControls() {
        // Returns at once when the controls are already hidden, so the animations and the flag are
        // not applied again.
        if (!controlsVisible) return
        controlsVisible = false
        // Heights are read when the call is made, so a view not yet laid out (height 0) only fades
        // and does not move.
        binding.footerFrame.animate().translationY(binding.footerFrame.height.toFloat()).alpha(0.0f).start()
        binding.topPanel.animate().translationY(-binding.topPanel.height.toFloat()).alpha(0.0f).start()
        // hideBars adds the same flag and showBars clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Shows the icon of the brightness mode: the system's (0) or the slider's (1). */
    fun onBrightnessModeChanged() {
        // Any value other than 0 shows the manual icon.
        binding.footerImage.setImageResource(if (brightnessMode == 0) R.drawable.ic_brightness_system else R.drawable.ic_brightness_manual)
    }

    /**
     * Only redraws the mode icon; it does not change the window brightness.
     */
    fun onBrightnessChanged() = onBrightnessModeChanged()

    /** Shows night mode: its icon and the dark layer over the pages. */
    fun onNightModeChanged() {
        // Looked up by id on each call rather than taken from the binding.
        binding.root.requireViewById<ImageView>(R.id.iv_night).setImageResource(if (night) R.drawable.ic_night_mode else R.drawable.ic_day_mode)
        // Animates the overlay's alpha between 0 and 1 rather than toggling its visibility, so
        // night mode fades in and out.
        binding.root.requireViewById<View>(R.id.view_night).animate().alpha(if (night) 1.0f else 0.0f).start()
    }

    companion object {
        /** Shows page [position] + 1 of the chapter's pages in the page text. */
        @JvmStatic
        fun updatePageIndicator(activity: DownloadComicReadActivityOINWAS20240226, position: Int, scroll: Boolean) {
            // Negative positions, such as RecyclerView.NO_POSITION (-1), leave the text as it was.
            if (position < 0) return
            activity.binding.pageText.text = "${position + 1}/${activity.adapter.itemCount}"
        }

        /** Shows the status bar. */
        @JvmStatic
        fun showBars(activity: DownloadComicReadActivityOINWAS20240226) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        /** Hides the status bar. */
        @JvmStatic
        fun hideBars(activity: DownloadComicReadActivityOINWAS20240226) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        /**
         * Returns the binding to callers that hold only the activity.
         */
        @JvmStatic
        fun requireBinding(activity: DownloadComicReadActivityOINWAS20240226): ComicReadBinding = activity.binding
    }

    override fun initListener() {
        // Only the back button is routed to onClick; the other controls get their own listener
        // objects in initView.
        binding.backImage.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Compares by identity with the bound view, so only that exact view closes the screen.
        if (view === binding.backImage) finish()
    }
}
