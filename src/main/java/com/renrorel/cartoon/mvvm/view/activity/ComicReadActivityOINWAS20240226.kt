package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ComicDetailsViewModel
import app.account.ComicReadViewModel
import app.account.FinishTaskViewModel
import app.account.VoucherViewModel
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.callback.AccountActionApi
import app.cartoon.callback.ChapterDetailsCallback
import app.cartoon.callback.ComicCallback
import app.cartoon.common.data.db.DaoManager
import app.comic.ui.ChapterSwitchListener
import app.comic.ui.ComicBrightnessSeekListener
import app.comic.ui.ComicReadScrollListener
import app.comic.ui.ReadGestureListener
import app.comic.ui.ComicReadCancelListener
import app.comic.ui.ComicReadClickListener
import app.core.event.ErrorEvent
import app.core.popup.BottomPopupDialog
import app.dialog.ReadControllerHolder
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.tools.core.util.CacheHelper
import app.ui.adapter.ChapterImageAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.CardConstraintBinding
import app.ui.binding.ComicReadBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.Task
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import unnamed.ReadSettingsClickListener

/**
 * The reader (extras comicId, chapterId, comic as JSON, fade; the chapter list handed over in
 * AppGlobals.chapterLists): the pages of a chapter (`v/comic/chapter_detail`), the chapters before
 * and after it loaded as the pages scroll or the list is pulled past either end, the catalog, the
 * reading history (greenDAO row and the `lastRead` pref), and the sign-in gate on locked chapters.
 */
class ComicReadActivityOINWAS20240226 : BaseViewPresenter<ComicReadBinding>(), ChapterDetailsCallback, ComicCallback {
    @JvmField
    var brightnessMode: Int = 0
    var chapterList: List<ChapterList>? = null

    //线性布局管理器
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    var autoBuy: Boolean = false
    @JvmField
    var brightnessPanelShown = false
    lateinit var readViewModel: ComicReadViewModel
    lateinit var voucherViewMode: VoucherViewModel
    @JvmField
    var bottomBarShown: Boolean = false
    var seekProgress = 0
    @JvmField
    var night = false
    var chapterPosition = 0
    @JvmField
    var userInfo: UserInfo? = null
    var currentChapterList: ChapterList? = null
    var isFreeComic = false
    @JvmField
    var bottomPopupDialog: BottomPopupDialog? = null
    var contentAdapter: ChapterImageAdapter? = null
    @JvmField
    var chapterId: String? = null

    //漫画id
    @JvmField
    var comicId: String? = null
    @JvmField
    var seekBrightness: Int = 0
    lateinit var finishTaskViewModel: FinishTaskViewModel

    //漫画数据
    var comic: Comic? = null

    //阅读记录
    var history: DtoComicHistory? = null
    var current: ChapterDetails.Content? = null
    lateinit var detailsViewModel: ComicDetailsViewModel
    @JvmField
    var topBarShown: Boolean = true
    @JvmField
    var hasScrolled = false
    @JvmField
    var scrollCount = 0
    val chapterAdapter by lazy { ReadControllerHolder(getActivity()) }

    //每个章节在阅读列表中的起始位置
    val chapterOffsets: MutableMap<String, Int> = LinkedHashMap()
    var lastChapterId: String? = ""

    fun getControllerHolder(): ReadControllerHolder = chapterAdapter

    fun hideProgressPanel() {
        if (bottomBarShown) {
            binding.controlPanel.animate().translationY(0.0f).alpha(0.0f).start()
            bottomBarShown = false
        }
    }

    /**
     * 章节未解锁时弹出登录或购买，返回章节是否可读
     */
    fun checkChapterLock(list: ChapterList, position: Int): Boolean {
        // Returns false for any locked chapter, after prompting the user. Returns true when the
        // chapter is readable.
        var unlocked = true
        if (!isChapterUnlocked(list)) {
            val info = userInfo
            if (info == null) {
                // The login dialog is built once and reused. It is only shown while the activity
                // is alive and the dialog is not already up.
                if (bottomPopupDialog == null) {
                    val root = layoutInflater.inflate(R.layout.dialog_login, null, false)
                    val dialog = BottomPopupDialog(getActivity(), root, Gravity.CENTER)
                    dialog.setOnCancelListener(ComicReadCancelListener(this))
                    dialog.create()
                    bottomPopupDialog = dialog
                    root.requireViewById<TextView>(R.id.tv_login).setOnClickListener(ComicReadClickListener(this))
                }
                val dialog = bottomPopupDialog
                if (dialog != null && !isFinishing && !isDestroyed && !dialog.isShowing()) {
                    dialog.show()
                }
            } else {
                // `position` is passed on unchanged as the buy type: -1 previous, 0 current, 1 next.
                purchaseChapter(list, position)
            }
            unlocked = false
        }
        return unlocked
    }

    fun hideBrightnessPanel() {
        if (brightnessPanelShown) {
            binding.topPanel.animate().translationY(0.0f).alpha(0.0f).start()
            brightnessPanelShown = false
        }
    }

    override fun finish() {
        // The exit transition is set after super.finish so it applies to this close.
        super.finish()
        if (isFreeComic) {
            overridePendingTransition(R.anim.read_fade_in, R.anim.read_fade_out)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_brightness -> {
                if (chapterList != null) {
                    hideBars()
                    if (!brightnessPanelShown) {
                        brightnessPanelShown = true
                        binding.topPanel.animate()
                            .translationY(-binding.topPanel.height.toFloat()).alpha(1.0f).start()
                    }
                }
            }
            R.id.btn_catalog -> {
                if (chapterList != null) {
                    hideBars()
                    chapterAdapter.show()
                }
            }
            R.id.btn_progress -> {
                if (chapterList != null) {
                    hideBars()
                    if (!bottomBarShown) {
                        bottomBarShown = true
                        binding.controlPanel.animate()
                            .translationY(-binding.controlPanel.height.toFloat()).alpha(1.0f).start()
                    }
                }
            }
            R.id.iv_chapter_next -> {
                val list = chapterAdapter.getNextChapter()
                if (list != null) {
                    val chapterId = list.chapter_id
                    if (chapterId != null) {
                        openChapter(list, chapterAdapter.indexOfChapter(chapterId))
                    }
                } else {
                    ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.no_next_chapter), "lf"))
                }
            }
            R.id.iv_chapter_previous -> {
                val list = chapterAdapter.getPreviousChapter()
                if (list != null) {
                    val chapterId = list.chapter_id
                    if (chapterId != null) {
                        openChapter(list, chapterAdapter.indexOfChapter(chapterId))
                    }
                } else {
                    ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.no_previous_chapter), "lf"))
                }
            }
            R.id.iv_details -> {
                val bundle = Bundle()
                bundle.putString("id", comicId)
                ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
            }
            R.id.top_iv_back -> finish()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The "fade" extra has to be read before super.onCreate so the enter transition is set
        // before the window is built.
        intent.extras?.also {
            isFreeComic = it.getBoolean("fade")
        }
        if (isFreeComic) {
            overridePendingTransition(R.anim.read_fade_in, R.anim.read_fade_out)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 章节详情
     */
    override fun onChapterLoaded(details: Bean<ChapterDetails>) {
        val bean = details
        // Code 200 replaces the whole list with this chapter at offset 0. The saved page is
        // restored only when the history points at this same chapter, and only if that index is
        // inside the list.
        if (bean.code == 200 && bean.data != null) {
            val list = initContent(bean.data!!)
            if (list != null) {
                chapterOffsets.clear()
                chapterOffsets[bean.data?.chapter_id!!] = 0
                contentAdapter?.setItems(list)
                val history = history
                val position = if (history != null) {
                    if (history.chapterId == bean.data?.chapter_id) {
                        this.history?.chapterPosition!!
                    } else {
                        0
                    }
                } else {
                    0
                }
                if (position >= 0 && position < list.size) {
                    layoutManager?.scrollToPosition(position)
                }
                updateCurrentPage(0, false)
            }
        } else if (bean.code == 301 && bean.data != null) {
            val list = initContent(bean.data!!)
            if (list != null) {
                chapterOffsets.clear()
                chapterOffsets[bean.data!!.chapter_id!!] = 0
                contentAdapter?.setItems(list)
                layoutManager?.scrollToPosition(0)
                updateCurrentPage(0, false)
                if (bean.data!!.vipComic == 0) {
                    if (userInfo == null) {
                        ShanYanUtils.openLoginAuth(getActivity())
                    } else {
                        currentChapterList?.let { purchaseChapter(it, 0) }
                    }
                }
            }
        }
    }

    /** Asks to buy a locked chapter ([position] -1 previous, 0 current, 1 next). */
    fun purchaseChapter(chapterList: ChapterList?, position: Int) {
        // Kept so the buy dialog can be rebuilt for the same chapter when the user data changes.
        currentChapterList = chapterList
        chapterPosition = position

        // 优惠券查询
        voucherViewMode.inquireVoucher()
    }

    fun preloadChapters() {
        // Only unlocked neighbour chapters that are not loaded yet are requested, so locked
        // chapters never trigger a purchase prompt from scrolling.
        if (current != null) {
            val next = chapterAdapter.getNextChapter()
            if (next != null && isChapterUnlocked(next) && chapterOffsets[next.chapter_id] == null) {
                readViewModel.loadNextChapter(next.work_id!!, next.chapter_id!!)
            }
            val previous = chapterAdapter.getPreviousChapter()
            if (previous != null && isChapterUnlocked(previous) && chapterOffsets[previous.chapter_id] == null) {
                val workId = previous.work_id
                if (workId != null) {
                    val chapterId = previous.chapter_id
                    if (chapterId != null) {
                        readViewModel.loadPreviousChapter(workId, chapterId)
                    }
                }
            }
        }
    }

    override fun initView() {
        val topFl = binding.overlayLayout
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1
        topFl.setPadding(0, statusBarHeight, 0, 0)
        updateStatusBar(true)
        AppGlobals.chapterDetailsCache = HashMap<String, Bean<ChapterDetails>>()
        userInfo = AppGlobals.userInfo
        AppGlobals.userInfoLiveData.observe(this, Observer { bean ->
            userInfo = bean.data
            preloadChapters()
            autoBuy = userInfo?.auto_buy == 1
            chapterAdapter.getAdapter().notifyDataSetChanged()
        })
        intent.extras?.also { extra ->
            comicId = extra.getString("comicId")
            chapterId = extra.getString("chapterId")
            extra.getString("comic")?.also {
                comic = Gson().fromJson(it, object : TypeToken<Comic>() {}.type)
            }
            AppGlobals.chapterLists?.also { c ->
                chapterList = c
                AppGlobals.chapterLists = null
            }
        }
        detailsViewModel = getViewModel(ComicDetailsViewModel::class.java)
        readViewModel = getViewModel(ComicReadViewModel::class.java)
        finishTaskViewModel = getViewModel(FinishTaskViewModel::class.java)
        voucherViewMode = getViewModel(VoucherViewModel::class.java)
        if (comic == null) {
            binding.coverImage.visibility = View.VISIBLE
            comicId?.also {
                detailsViewModel.getComicDetails(it)
            }
        } else if (chapterList == null) {
            binding.coverImage.visibility = View.VISIBLE
            comic?.id?.also {
                detailsViewModel.getChapterList(it)
            }
        } else {
            binding.coverImage.visibility = View.GONE
            loadChapters()
        }
        if (AppGlobals.userInfo != null) {
            val taskList: List<Task.Item>? = CacheHelper.load(getActivity(), "taskList", object : TypeToken<List<Task.Item>>() {})
            if (taskList != null) {
                for (item in taskList) {
                    if (item.task_id == "1" && item.complete_status == 0) {
                        finishTaskViewModel.onLinkOpened("1")
                    }
                }
            }
        }
    }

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

    /**
     * 给章节内容补充章节信息
     */
    fun initContent(details: ChapterDetails): List<ChapterDetails.Content>? {
        val content = details.content
        if (content != null) {
            val size = content.size
            for (i in 0 until size) {
                val item = content[i]
                item.id = details.chapter_id
                item.title = details.title
                item.position = i
                item.count = content.size
            }
            return content
        }
        return null
    }

    override fun onComicLoaded(bean: Bean<Comic>) {
        if (bean.code == 200 && bean.data != null) {
            comic = bean.data
            comicId?.also {
                detailsViewModel.getChapterList(it)
            }
        }
    }

    override fun onChapterListLoaded(listBean: Bean<List<ChapterList>>) {
        if (listBean.code == 200 && listBean.data != null) {
            chapterList = listBean.data
            loadChapters()
        }
    }

    fun hideBars() {
        if (topBarShown) {
            binding.overlayLayout.animate().translationY(-binding.overlayLayout.height.toFloat()).alpha(0.0f).start()
            binding.bottomPanel.animate().translationY(binding.bottomPanel.height.toFloat()).alpha(0.0f).start()
            window.addFlags(1024)
            topBarShown = false
        }
    }

    override fun onChapterPrepared(bean: Bean<ChapterDetails>) {
        if (bean.code == 200 && bean.data != null) {
            val list = initContent(bean.data!!)
            if (list != null) {
                val adapter = contentAdapter
                if (adapter != null && adapter.itemCount > 0) {
                    if (chapterOffsets[bean.data!!.chapter_id] == null) {
                        chapterOffsets[bean.data!!.chapter_id!!] = adapter.itemCount
                        val start = adapter.itemCount
                        adapter.items.addAll(list)
                        adapter.notifyItemRangeInserted(start, list.size)
                    }
                }
            }
        }
    }

    /**
     * 上一章节详情，插入到列表开头
     */
    override fun onChapterUpdated(it: Bean<ChapterDetails>) {
        val bean = it
        if (bean.code == 200 && bean.data != null) {
            val list = initContent(bean.data!!)
            if (list != null) {
                if (chapterOffsets[bean.data!!.chapter_id] == null) {
                    for (entry in chapterOffsets.entries) {
                        entry.setValue(list.size + entry.value)
                    }
                    chapterOffsets[bean.data!!.chapter_id!!] = 0
                    val adapter = contentAdapter
                    if (adapter != null) {
                        adapter.items.addAll(0, list)
                        adapter.notifyItemRangeInserted(0, list.size)
                        adapter.notifyItemRangeChanged(0, adapter.itemCount - 0)
                    }
                }
            }
        }
    }

    /**
     * 更新当前页信息并保存阅读记录
     */
    fun updateCurrentPage(offset: Int, scroll: Boolean) {
        val items = contentAdapter?.items
        val content = if (items != null && offset in items.indices) items[offset] as ChapterDetails.Content else null
        current = content
        if (content != null) {
            binding.titleText.text = content.title
            binding.pageText.text = (content.position + 1).toString() + "/" + content.count
            binding.progressBar.max = content.count - 1
            binding.progressBar.progress = content.position
            val id = content.id
            if (id != null) {
                val dialog = chapterAdapter
                dialog.adapter.selectChapter(dialog.indexOfChapter(id))
            }
            if (!lastChapterId.equals(content.id, false)) {
                if (scroll) {
                    preloadChapters()
                }
                val history = history
                if (history != null) {
                    history.id = comic?.id
                    history.name = comic?.title
                    history.cover = comic?.vThumb
                    history.uid = AppGlobals.userInfo?.id ?: ""
                    history.chapterId = content.id
                    history.chapterName = content.title
                    history.chapterPosition = content.position
                    history.chapterCount = content.count
                    history.updateTime = System.currentTimeMillis()
                    val dtoComicHistoryDao = DaoManager.daoSession?.dtoComicHistoryDao
                    try {
                        dtoComicHistoryDao!!.insertOrReplace(history)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val lastRead = "${comic?.id}/${content.id}"
                    val editor = getSharedPreferences("lastRead", 0).edit()
                    editor.putString("lastRead", lastRead)
                    editor.apply()
                }
                lastChapterId = content.id
            }
        }
    }

    override fun onCountLoaded(it: Bean<Int>) {
    }

    override fun onResult(it: Bean<Any>) {
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.btn_brightness).setOnClickListener(this)
        binding.menuImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.btn_progress).setOnClickListener(this)
        binding.nextImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.iv_chapter_previous).setOnClickListener(this)
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekProgress = progress
                if (current != null) {
                    val text = (progress + 1).toString() + "/" + current?.count
                    binding.pageText.text = text
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val content = current
                if (content != null) {
                    val offset = chapterOffsets[content.id]
                    if (offset != null) {
                        layoutManager?.scrollToPosition(offset + seekProgress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    fun loadChapters() {
        val id = comic?.id
        var record: DtoComicHistory?
        try {
            val session = DaoManager.daoSession!!
            val builder = session.dtoComicHistoryDao.queryBuilder()
            val idCondition = DtoComicHistoryDao.Properties.Id.eq(id)
            val uid = DtoComicHistoryDao.Properties.Uid
            /**
             * Matches this comic's history for the current uid or for an empty uid, so records
             * saved while signed out are still found.
             */
            builder.where(idCondition, builder.or(uid.eq(AppGlobals.userInfo?.id ?: ""), uid.eq("")))
            record = builder.build().unique()
        } catch (e: Exception) {
            e.printStackTrace()
            record = null
        }
        history = record
        if (record == null) {
            history = DtoComicHistory()
        }
        chapterAdapter.setComic(comic)
        chapterList?.also {
            chapterAdapter.setChapterList(it)
        }
        chapterAdapter.getAdapter().itemClickListener =
            BaseRecyclerAdapter.OnItemClickListener<CardConstraintBinding, ChapterList> { view, itemBinding, data, position ->
                if (data.status == 1 && userInfo == null) {
                    ShanYanUtils.openLoginAuth(getActivity())
                    return@OnItemClickListener
                }
                openChapter(data, position)
            }
        var position: Int? = chapterId?.let { chapterAdapter.indexOfChapter(it) }
        if (position == null) {
            position = 0
        }
        if (position < 0) {
            position = 0
        }
        chapterAdapter.adapter.selectChapter(position)
        contentAdapter = ChapterImageAdapter(getActivity())
        layoutManager = LinearLayoutManager(getActivity())
        binding.pageList.layoutManager = layoutManager
        binding.pageList.adapter = contentAdapter
        binding.pageList.setEnableScale(true)
        binding.pageList.addOnScrollListener(ComicReadScrollListener(this))
        binding.pageList.setOnEventListener(ReadGestureListener(this))
        binding.springLayout.setOnSpringListener(ChapterSwitchListener(this))
        brightnessMode = getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0)
        onBrightnessModeChanged()
        binding.footerImage.setOnClickListener(ReadSettingsClickListener(0, this))
        seekBrightness = getSharedPreferences("brightness", 0).getInt("brightness", 0)
        if (brightnessMode == 1) {
            val attributes = window.attributes
            attributes.screenBrightness = seekBrightness / 255.0f
            window.attributes = attributes
        }
        binding.brightnessBar.max = 255
        binding.brightnessBar.progress = seekBrightness
        binding.brightnessBar.setOnSeekBarChangeListener(ComicBrightnessSeekListener(this))
        night = getSharedPreferences("night", 0).getBoolean("night", false)
        onNightModeChanged()
        binding.root.requireViewById<ImageView>(R.id.iv_night).setOnClickListener(ReadSettingsClickListener(1, this))
        chapterPosition = 0
        val chapter = chapterList!![position]
        currentChapterList = chapter
        readViewModel.readChapter(chapter.work_id!!, currentChapterList?.chapter_id!!)
        val editor = getSharedPreferences("readStatus", 0).edit()
        editor.putBoolean("readStatus", true)
        editor.apply()
    }

    fun openChapter(list: ChapterList, position: Int) {
        currentChapterList = list
        chapterAdapter.adapter.selectChapter(position)
        val dialog = chapterAdapter
        if (dialog.bottomPopup.isShowing()) {
            dialog.bottomPopup.dismiss()
        }
        val workId = list.work_id
        if (workId != null) {
            val chapterId = list.chapter_id
            if (chapterId != null) {
                readViewModel.readChapter(workId, chapterId)
            }
        }
    }

    fun onBrightnessModeChanged() {
        // Named drawables: the code's numbers are mipmaps of another build (interpolator type here).
        if (brightnessMode == 0) {
            binding.footerImage.setImageResource(R.drawable.ic_brightness_system)
        } else {
            binding.footerImage.setImageResource(R.drawable.ic_brightness_manual)
        }
    }

    fun onBrightnessChanged() = onBrightnessModeChanged()

    fun onNightModeChanged() {
        if (night) {
            binding.root.requireViewById<ImageView>(R.id.iv_night).setImageResource(R.drawable.ic_night_mode)
            binding.root.requireViewById<View>(R.id.view_night).animate().alpha(1.0f).start()
        } else {
            binding.root.requireViewById<ImageView>(R.id.iv_night).setImageResource(R.drawable.ic_day_mode)
            binding.root.requireViewById<View>(R.id.view_night).animate().alpha(0.0f).start()
        }
    }

    /** The reading position moved to [offset] of the page list ([scroll]: by scrolling). */
    fun updatePosition(offset: Int, scroll: Boolean) = updateCurrentPage(offset, scroll)

    fun showBars() {
        if (!topBarShown) {
            topBarShown = true
            binding.overlayLayout.animate().translationY(0.0f).alpha(1.0f).start()
            binding.bottomPanel.animate().translationY(0.0f).alpha(1.0f).start()
            window.clearFlags(1024)
        }
    }

    /**
     * 章节是否可读：免费章节、会员或已购买
     */
    fun isChapterUnlocked(list: ChapterList?): Boolean {
        // A null chapter, or one whose status is not 1, is always readable. A status-1 chapter
        // needs a signed-in user who either has isvip above 1 or has bought it.
        var unlocked = true
        if (list != null && list.status == 1) {
            val info = userInfo ?: return false
            if (info.isvip <= 1 && list.is_buy == 0) {
                unlocked = false
            }
        }
        return unlocked
    }

    override fun onError(e: Throwable) {
    }

    override fun onDownloadInfo(responseBean: Bean<ComicDownloadBean>) {
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0

        /** Whether [chapter] can be opened now; a locked one asks to sign in or to buy ([direction] -1 / 1). */
        @JvmStatic
        fun canSwitchChapter(activity: ComicReadActivityOINWAS20240226, chapter: ChapterList, direction: Int) =
            activity.checkChapterLock(chapter, direction)

        @JvmStatic
        fun bindingOf(activity: ComicReadActivityOINWAS20240226): ComicReadBinding = activity.binding

        @JvmStatic
        fun getPresenter(activity: ComicReadActivityOINWAS20240226): AccountActionApi = activity.readViewModel
    }
}
