package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ComicDetailsViewModel
import app.account.FinishTaskViewModel
import app.account.FollowViewModel
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.callback.ComicCallback
import app.cartoon.callback.FinishTaskCallback
import app.cartoon.callback.StringCallback
import app.cartoon.common.data.db.DaoManager
import app.comic.ui.ComicDetailsItemBinder
import app.comic.ui.ComicDetailsLoginClickListener
import app.comic.ui.DetailsCancelListener
import app.comic.ui.FollowAction
import app.core.event.ErrorEvent
import app.core.popup.BottomPopupDialog
import app.dialog.ReadControllerHolder
import app.dialog.UnfavoriteDialog
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.tools.core.util.CacheHelper
import app.ui.adapter.ChapterListAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.CardItemBinding4
import app.ui.binding.HomePageBinding
import coil.load
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean
import com.renrorel.cartoon.mvvm.model.bean.Task
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import app.ui.widget.tag.CategoryTag
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A comic's details (extra "id"): cover, title, author, tags and description (`comic/detail`), the
 * first ten chapters in a strip and all of them in the catalog popup (`v/comic/chapter_list`),
 * continue reading from the history row, follow/unfollow, and the VIP link.
 */
class ComicDetailsActivityOINWAS20240226 : BaseViewPresenter<HomePageBinding>(), ComicCallback, StringCallback,
    FinishTaskCallback {
    @JvmField
    var comicId: String? = ""
    private var comic: Comic? = null
    @JvmField
    var userInfo: UserInfo? = null
    private lateinit var detailsViewModel: ComicDetailsViewModel
    private var chapterList: List<ChapterList>? = null
    private val chapterAdapter by lazy { ChapterListAdapter(getActivity()) }
    @JvmField
    var readController: ReadControllerHolder? = null
    private var readChapterIndex = 0
    @JvmField
    var followViewModel: FollowViewModel? = null
    private var taskViewModel: FinishTaskViewModel? = null
    @JvmField
    var loginDialog: BottomPopupDialog? = null

    override fun initBinding(): HomePageBinding {
        val view = layoutInflater.inflate(R.layout.activity_comic_details, null, false)
        return HomePageBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.details_disabled_overlay),
            view.requireViewById(R.id.details_banner),
            view.requireViewById(R.id.b_record),
            view.requireViewById(R.id.tv_comic_name),
            view.requireViewById(R.id.cl_details),
            view.requireViewById(R.id.cl_chapter),
            view.requireViewById(R.id.cv_details),
            view.requireViewById(R.id.details_banner_card),
            view.requireViewById(R.id.et_comment),
            view.requireViewById(R.id.fl_top_black),
            view.requireViewById(R.id.fl_details),
            view.requireViewById(R.id.ll_ad),
            view.requireViewById(R.id.fl_top_white),
            view.requireViewById(R.id.iv_cover),
            view.requireViewById(R.id.details_selected_image),
            view.requireViewById(R.id.riv_head),
            view.requireViewById(R.id.iv_download),
            view.requireViewById(R.id.iv_top),
            view.requireViewById(R.id.vip_cover),
            view.requireViewById(R.id.iv_back),
            view.requireViewById(R.id.details_lock_image),
            view.requireViewById(R.id.iv_more),
            view.requireViewById(R.id.iv_shelf),
            view.requireViewById(R.id.iv_update),
            view.requireViewById(R.id.ll_shelf),
            view.requireViewById(R.id.cv_comment),
            view.requireViewById(R.id.details_info_panel),
            view.requireViewById(R.id.ll_catalog),
            view.requireViewById(R.id.ll_comment_input),
            view.requireViewById(R.id.ll_reward),
            view.requireViewById(R.id.ll_like),
            view.requireViewById(R.id.ll_comment),
            view.requireViewById(R.id.ll_bottom),
            view.requireViewById(R.id.ll_comment_more),
            view.requireViewById(R.id.ll_comment_null),
            view.requireViewById(R.id.details_container_nine),
            view.requireViewById(R.id.ssv),
            view.requireViewById(R.id.iv_status),
            view.requireViewById(R.id.open_vip),
            view.requireViewById(R.id.details_rl),
            view.requireViewById(R.id.rv_catalog),
            view.requireViewById(R.id.rv_comment),
            view.requireViewById(R.id.rv_like),
            view.requireViewById(R.id.sl),
            view.requireViewById(R.id.tag_view),
            view.requireViewById(R.id.details_currency_text),
            view.requireViewById(R.id.tv_author),
            view.requireViewById(R.id.tv_heat),
            view.requireViewById(R.id.tv_describe),
            view.requireViewById(R.id.tv_top_name),
            view.requireViewById(R.id.tv_status),
            view.requireViewById(R.id.tv_update),
            view.requireViewById(R.id.tv_send),
            view.requireViewById(R.id.b_shelf),
            view.requireViewById(R.id.v_top),
            view.requireViewById(R.id.details_v),
            view.requireViewById(R.id.v_mask)
        )
    }

    fun showLoginPopup() {
        // The login popup is built once and reused, and it is shown only if it is not already
        // visible.
        if (loginDialog == null) {
            val root = layoutInflater.inflate(R.layout.dialog_login, null, false)
            val popup = BottomPopupDialog(getActivity(), root, Gravity.CENTER)
            popup.setOnCancelListener(DetailsCancelListener(this))
            loginDialog = popup
            root.requireViewById<TextView>(R.id.tv_login).setOnClickListener(ComicDetailsLoginClickListener(this))
        }
        if (!loginDialog!!.isShowing()) {
            loginDialog?.show()
        }
    }

    fun refresh() {
        comicId?.let {
            detailsViewModel.getComicDetails(it)
        }
    }

    override fun initView() {
        detailsViewModel = getViewModel(ComicDetailsViewModel::class.java)
        followViewModel = getViewModel(FollowViewModel::class.java)
        taskViewModel = getViewModel(FinishTaskViewModel::class.java)
        // Falls back to an empty id when the intent has no "id" extra.
        comicId = intent.extras.let {
            it?.getString("id")
        } ?: ""
        // Re-runs on every user info change. It updates VIP visibility, refreshes chapter lock
        // states and reloads the details.
        userInfo = AppGlobals.userInfo
        AppGlobals.userInfoLiveData.observe(this, Observer { bean ->
            userInfo = bean.data
            showVipLink()
            if (readController != null) {
                chapterAdapter.notifyDataSetChanged()
                readController?.getAdapter()?.notifyDataSetChanged()
            }
            refresh()
        })
        showVipLink()
        // 顶部栏留出状态栏高度
        val activity = getActivity()
        val flTopBlack = binding.bannerFrame
        // Both top bars are padded by the status bar height so their content sits below it.
        val blackIdentifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        flTopBlack.setPadding(
            0,
            if (blackIdentifier > 0) activity.resources.getDimensionPixelSize(blackIdentifier) else -1,
            0,
            0
        )
        val flTopWhite = binding.promoFrame
        flTopWhite.setPadding(
            0,
            if (blackIdentifier > 0) activity.resources.getDimensionPixelSize(blackIdentifier) else -1,
            0,
            0
        )
        binding.firstList.layoutManager = LinearLayoutManager(getActivity()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.firstList.adapter = chapterAdapter
        binding.firstList.isNestedScrollingEnabled = false
        // Posted so the margin is set once ivTop is attached: 80 dp plus the status bar height,
        // taken from the platform "status_bar_height" dimen.
        binding.ratioImage.post {
            val params = binding.topCard.layoutParams as ConstraintLayout.LayoutParams
            val statusBarHeight =
                if (blackIdentifier > 0) resources.getDimensionPixelSize(blackIdentifier) else -1
            params.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics
            ).toInt() + statusBarHeight
        }

        // Analytics event carrying the comic id and the open time formatted as yyyy-MM-dd
        // HH:mm:ss.
        val customMap: MutableMap<String, Any?> = HashMap()
        customMap["comicsId"] = comicId
        val original = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateF = original.format(Date(System.currentTimeMillis()))
        customMap["time"] = dateF
        MobclickAgent.onEventObject(this, "a001", customMap)
        refresh()
    }

    private fun showVipLink() {
        binding.footerText.visibility = if (userInfo != null && userInfo!!.isvip > 1) View.GONE else View.VISIBLE
    }

    override fun onError(e: Throwable) {

    }

    override fun onComicLoaded(bean: Bean<Comic>) {
        if (bean.code == 200 && bean.data != null) {
            binding.badgeImage.visibility =
                if (bean.data?.isNew == 0) View.GONE else View.VISIBLE
            binding.menuImage.visibility = View.VISIBLE
            binding.ratioImage.visibility = View.VISIBLE
            binding.topDivider.visibility = View.VISIBLE
            binding.sidepanel.visibility = View.VISIBLE
            comic = bean.data
            bean.data?.run {
                // Placeholder art: a named drawable (the code's number is a mipmap of another
                // build, whose type byte is interpolator here).
                binding.logoImage.load(vThumb) {
                    error(R.drawable.comic_placeholder)
                    placeholder(R.drawable.comic_placeholder)
                }
                binding.ratioImage.load(vThumb) {
                    error(R.drawable.comic_placeholder)
                    placeholder(R.drawable.comic_placeholder)
                }
                binding.captionText.text = title
                binding.titleText.text = title
                binding.labelOne.text = author
                categories?.let {
                    val tags = arrayListOf<CategoryTag>()
                    for (i in it.indices) {
                        val tag = CategoryTag(it[i])
                        // Named drawable: the code's number is of the drawable type of another
                        // build (dimen here).
                        tag.backgroundRes = R.drawable.bg_category_tag
                        tag.textColor = ContextCompat.getColor(getActivity(), R.color.text_secondary)
                        tags.add(tag)
                    }
                    binding.tagView.setTags(tags)
                }
                // Heat is capped at 999999 for display.
                val heatValue = Math.min(heat, 999999)
                binding.labelTwo.text = "热度：$heatValue"
                describe?.let {
                    binding.stretchText.setContent(it)
                }
                binding.stretchText.setMax(3)
                binding.stretchText.setSuffix("展开")
                binding.stretchText.setSuffixColor(R.color.key_word_orange)
            }
            updateFollowButton()
            comicId?.let {
                detailsViewModel.getChapterList(it)
            }
        }
    }

    fun updateFollowButton() {
        comic?.let {
            binding.statusText.run {
                // isFollow 0 means not followed. Any other value shows the followed label and
                // icon.
                if (it.isFollow == 0) {
                    text = StringUtils.convert(getString(R.string.details_follow), "lf")
                    binding.avatarImage.setImageResource(R.drawable.ic_follow)
                } else {
                    text = StringUtils.convert(getString(R.string.details_followed), "lf")
                    binding.avatarImage.setImageResource(R.drawable.ic_followed)
                }
                setTextColor(ContextCompat.getColor(getActivity(), R.color.tv_main))
            }
        }
    }

    override fun onUrlLoaded(it: Bean<String>) {
        // The follow state changes only on code 200, so a failed request leaves the button as it
        // was.
        if (it.code == 200) {
            comic?.isFollow = 1
            updateFollowButton()
        }
    }

    override fun onTokenLoaded(bean: Bean<String>) {
        if (bean.code == 200) {
            comic?.isFollow = 0
            updateFollowButton()
        }
    }

    override fun onChapterListLoaded(listBean: Bean<List<ChapterList>>) {
        if (listBean.code == 200 && listBean.data != null) {
            chapterList = listBean.data
            comic?.let { cm ->
                binding.arrowImage.visibility = if (cm.isEnd == 1) View.GONE else View.VISIBLE
                binding.subtitleText.text = if (cm.isEnd == 1) "已完结" else "连载中"
                binding.footerImage.setImageResource(R.drawable.ic_comic_status)
                val uCount = if (cm.isEnd == 1) "共" else "更新至"
                binding.valueText.text = "$uCount${chapterList?.size}话"
            }
            chapterList?.let { list ->
                list.forEach {
                    // Every chapter reuses the comic's hThumb as its thumbnail.
                    it.chapter_thumb = comic?.hThumb
                }
                // Only the first ten chapters go into the horizontal strip. The full list stays in
                // chapterList and the popup.
                chapterAdapter.setItems(list.take(10))
            }
            // The chapter popup is rebuilt on every chapter list response.
            val popup = ReadControllerHolder(getActivity())
            readController = popup
            popup.setComic(comic)
            chapterList?.let {
                popup.setChapterList(it)
            }
            popup.getAdapter().itemClickListener = ComicDetailsItemBinder(this)
            // Must run after readController is set, because updateReadRecord finds the last-read
            // chapter through readController.indexOfChapter.
            updateReadRecord()
            binding.middlePanel.visibility = View.VISIBLE
        }
    }

    override fun onChapterLoaded(chapterDetailsBean: Bean<ChapterDetails>) {
    }

    override fun onDownloadInfo(responseBean: Bean<ComicDownloadBean>) {
    }

    override fun onTaskFinished(finishResponse: Bean<FinishTaskBean>) {
        if (finishResponse.code == 200) {
            // Any successful task completion is broadcast under event code 122 with no payload.
            EventBus.getDefault().post(ErrorEvent<Any?>(122, null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            114 -> {
                if (readController != null) {
                    // The event data is "comicId/chapterId". It is ignored for other comics, and
                    // ignored before the chapter popup exists.
                    val ids = (event.data as String).split(Regex("/")).toTypedArray()
                    if (comicId == ids[0]) {
                        readController?.let {
                            val index = it.indexOfChapter(ids[1])
                            if (index >= 0) {
                                chapterList!![index].is_buy = 1
                                chapterAdapter.notifyItemChanged(index)
                                it.getAdapter().notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

            108 -> {
                // Follow state is updated from a broadcast event. Following also tries to complete
                // task "2".
                comic?.isFollow = 1
                updateFollowButton()
                initFinishTask("2")
                ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.details_follow_toast), "lf"))
            }

            109 -> {
                comic?.isFollow = 0
                updateFollowButton()
                ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.details_unfollow_toast), "lf"))
            }
        }
    }

    fun initFinishTask(taskId: String) {
        val taskList: List<Task.Item>? = CacheHelper.load(
            getActivity(), "taskList", object : TypeToken<List<Task.Item>>() {})
        if (taskList != null) {
            for (i in 0 until taskList.size) {
                val item = taskList[i]
                // finishTask is requested only for a cached task with this id that is not yet
                // completed. Each matching entry in the cached list triggers one call.
                if (item.task_id == taskId && item.complete_status == 0) {
                    taskViewModel?.onLinkOpened(taskId)
                }
            }
        }
    }

    override fun initListener() {
        binding.closeImage.setOnClickListener(this)
        binding.menuImage.setOnClickListener(this)
        binding.rowOne.setOnClickListener(this)
        binding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offset: Float) {
                if (offset >= 0) {
                    // Overscroll zooms the cover four times faster than the pull distance. For
                    // example, with a layout height of 2000 px, a 250 px pull gives 250 / 2000
                    // × 4 + 1 = 1.5. Upward overscroll (negative offset) leaves the scale
                    // unchanged.
                    val scale = offset / binding.springLayout.height * 4 + 1
                    binding.ratioImage.run {
                        scaleX = scale
                        scaleY = scale
                    }
                    binding.topDivider.run {
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }
        })
        binding.mainScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val maxScroll = binding.middleDivider.top - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 46f, Resources.getSystem().displayMetrics
                ).toInt()
                val context: Context = getActivity()
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight =
                    if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else -1
                // Fraction of the header's scroll range already covered, capped at 1 so the top
                // bars never go past fully shown or fully hidden.
                var alpha = scrollY * 1.0f / (maxScroll - statusBarHeight)
                if (alpha > 1f) {
                    alpha = 1f
                }
                binding.bannerFrame.alpha = alpha
                binding.promoFrame.alpha = 1f - alpha
                // The dark status bar is switched on only once the black bar is fully opaque.
                if (alpha == 1f) {
                    if (!statusBarDark) {
                        updateStatusBar(true)
                    }
                } else {
                    if (statusBarDark) {
                        updateStatusBar(false)
                    }
                }

                //标题悬浮效果
                val scaleOffset = 0.2f * alpha
                binding.topCard.run {
                    scaleX = 1 - scaleOffset
                    scaleY = 1 - scaleOffset
                    translationY = scaleOffset * height / 2f
                }

                //            滑动渐变
                binding.topPanel.alpha = 1f - alpha * 0.8f
            })

        chapterAdapter.itemClickListener =
            BaseRecyclerAdapter.OnItemClickListener<CardItemBinding4, ChapterList> { view, itemBinding, data, position ->
                if (data.status == 1) {
                    // Chapters with status 1 need a logged-in user. Other chapters open
                    // without a login check.
                    if (userInfo == null) {
                        ShanYanUtils.openLoginAuth(getActivity())
                        return@OnItemClickListener
                    }
                }
                startRead(position)
            }

//        章节列表监听
        chapterAdapter.listener = ChapterListAdapter.ChapterClickListener { view, cardBinding -> readController?.show() }

        binding.rowTwo.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)

        val spaceWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 9.5f, Resources.getSystem()
                    .displayMetrics
            ).toInt()
        binding.firstList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 9.5 dp margin before the first chapter and after the last one only.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spaceWidth
                } else if (parent.getChildAdapterPosition(view) == chapterAdapter.itemCount - 1) {
                    outRect.right = spaceWidth
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.b_record -> {
                // Reading needs a loaded chapter list. It opens the last-read chapter, or the
                // first one.
                if (chapterList != null) {
                    startRead(readChapterIndex)
                }
            }

            R.id.iv_back -> finish()

            R.id.ll_shelf, R.id.b_shelf -> {
                if (userInfo == null) {
                    ShanYanUtils.openLoginAuth(getActivity())
                    return
                }
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Short 20 ms haptic tap. On API 26 and above it uses VibrationEffect with
                        // amplitude -1, the platform default amplitude.
                        vibrator.vibrate(VibrationEffect.createOneShot(20L, -1))
                    } else {
                        vibrator.vibrate(20L)
                    }
                }
                comic?.let {
                    // An unfollowed comic is followed straight away. Unfollowing goes through a
                    // confirmation dialog.
                    if (it.isFollow == 0) {
                        comicId?.let { id ->
                            followViewModel?.onHint(id)
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        UnfavoriteDialog(getActivity()).onConfirm = FollowAction(this) as () -> Unit
                    }
                }
            }

            R.id.ll_catalog -> readController?.show()

            R.id.open_vip -> {
                val bundle = Bundle()
                bundle.putString("form", "detailLink")
                bundle.putString("comicId", comic?.id)
                // A voucher of type 3 opens the special event page. Everything else opens the VIP
                // page.
                if (AppGlobals.voucherDetail?.type == 3) {
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                } else {
                    ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                }
            }
        }
    }

    fun startRead(position: Int) {
        val bundle = Bundle()
        chapterList?.run {
            // Out-of-range positions are ignored. The full chapter list is shared through
            // AppGlobals for the reader.
            if (position in 0 until size) {
                bundle.putString("comicId", this[position].work_id)
                bundle.putString("chapterId", this[position].chapter_id)
                bundle.putString("comic", Gson().toJson(comic))
                AppGlobals.chapterLists = chapterList
                ActivityHolder.startActivity(ComicReadActivityOINWAS20240226::class.java, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the continue-reading button reflects progress
        // made in the reader.
        updateReadRecord()
    }

    /** 继续阅读  */
    private fun updateReadRecord() {
        val comic = comic
        if (comic != null) {
            val list = chapterList
            if (list != null) {
                val id = comic.id
                // 查询当前用户（或未登录时）的阅读历史
                val history = try {
                    // Matches the history row for this comic stored under the current uid or under
                    // an empty uid. unique() throws if more than one row matches. That exception,
                    // like a missing daoSession, is caught and treated as no history.
                    val queryBuilder = DaoManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                    val uidProperty = DtoComicHistoryDao.Properties.Uid
                    queryBuilder.where(
                        DtoComicHistoryDao.Properties.Id.eq(id),
                        queryBuilder.or(uidProperty.eq(AppGlobals.userInfo?.id ?: ""), uidProperty.eq(""))
                    )
                    queryBuilder.build().unique()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (history != null) {
                    val index = readController?.indexOfChapter(history.chapterId)
                    // index is null only when the popup does not exist yet. In that case the
                    // previous readChapterIndex is kept. A chapter id that is not found gives -1
                    // and fails the range check below.
                    if (index != null) {
                        readChapterIndex = index
                    }
                    if (readChapterIndex >= 0 && readChapterIndex < list.size) {
                        val adapter = chapterAdapter
                        val position = readChapterIndex
                        // The strip holds only the first ten chapters, so later chapters are
                        // highlighted only in the popup.
                        if (position >= 0 && position < adapter.items.size) {
                            // Clears the old highlight before setting the new one, so that only
                            // one chapter in the strip is marked.
                            if (adapter.selectedPosition >= 0) {
                                adapter.checkedStates[adapter.selectedPosition] = false
                                adapter.notifyItemChanged(adapter.selectedPosition)
                            }
                            adapter.checkedStates[position] = true
                            adapter.items[position].is_read = 1
                            adapter.notifyItemChanged(position)
                            adapter.selectedPosition = position
                        }
                        readController?.getAdapter()?.selectChapter(readChapterIndex)
                        val chapter = list[readChapterIndex]
                        val continueString = StringUtils.convert(getString(R.string.details_continue_reading), "lf")
                        val readRecord = continueString + chapter.title
                        binding.actionButton.text = readRecord
                        return
                    }
                }
            }
        }
        // With no comic, no chapter list or no usable history, reading starts from the first
        // chapter and the button shows the default label.
        readChapterIndex = defaultPosition
        binding.actionButton.text = StringUtils.convert(getString(R.string.details_start_reading), "lf")
    }

    companion object {
        /**
         * Chapter index used when there is no reading history: the first chapter.
         */
        const val defaultPosition = 0
    }

}
