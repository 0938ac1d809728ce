/*
 * Shows one comic's details screen and keeps it in step with the server, the local database and
 * app-wide events. refresh asks the view model for the comic, the like list and the download
 * count. onComicLoaded fills the header and then asks for the chapter list. onChapterListLoaded
 * builds the ten-chapter strip, a new catalog (readController) and a new download popup, and only
 * then runs updateReadRecord to choose the continue-reading chapter. A download runs through
 * onDownloadInfo, then startDownload, then onChapterLoaded, which writes the queue row with
 * greenDAO and starts DownloadService. Follow and like changes come back either as callbacks or as
 * EventBus ErrorEvent codes handled in onEvent.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coil.load
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.renrorel.cartoon.R
import com.renrorel.cartoon.app.App
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean
import com.renrorel.cartoon.mvvm.model.bean.Task
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.comment.Comment
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.renrorel.cartoon.mvvm.view.utils.download.DownloadService
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.bytedance.applog.AppLog

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import app.account.ComicDetailsViewModel
import app.account.CommentListViewModel
import app.account.FinishTaskViewModel
import app.account.FollowViewModel
import app.account.LikeViewModel
import app.ads.AdManager
import app.ads.KeyboardVisibilityDetector
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.ads.ui.VipStatus
import app.base.tools.utils.ClickChecker
import app.cartoon.callback.ComicCallback
import app.cartoon.callback.ComicListCallback
import app.cartoon.callback.CommentListCallback
import app.cartoon.callback.FinishTaskCallback
import app.cartoon.callback.StringCallback
import app.cartoon.common.data.db.DaoManager
import app.comic.ui.ChapterDownloadBinder
import app.comic.ui.ComicDetailsItemBinder
import app.comic.ui.ComicDetailsLoginClickListener
import app.comic.ui.DetailsCancelListener
import app.comic.ui.FollowAction
import app.comic.ui.RewardAdCallback
import app.core.event.ErrorEvent
import app.core.popup.BottomPopupDialog
import app.tools.core.util.ToastHolder
import app.core.util.VibrateUtils
import app.dialog.ReadControllerHolder
import app.dialog.ShareDialog
import app.dialog.UnfavoriteDialog
import app.dialog.VipDownloadDialog
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.tools.core.util.CacheHelper
import app.ui.adapter.ChapterListAdapter
import app.ui.adapter.ComicListAdapter
import app.ui.adapter.CommentAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.CardBinding
import app.ui.binding.CardItemBinding4
import app.ui.binding.HomePageBinding
import app.ui.binding.RatioCardBinding
import app.ui.download.DownloadPopup
import app.ui.widget.tag.CategoryTag

/**
 * A comic's details (extra "id"): cover, title, author, tags and description, the chapter strip
 * and catalog, continue reading, follow/unfollow, the comment preview and send, more comments,
 * the like grid, share, the VIP-only download popup, the VIP link and the details ads.
 */
class ComicDetailsActivityOINWAS20240226 : BaseViewPresenter<HomePageBinding>(), ComicCallback,
    CommentListCallback, StringCallback, ComicListCallback, FinishTaskCallback {
    /**
     * Taken from the "id" extra in initView, or "" when that extra is missing. It keys every
     * request made here and the session list AppGlobals.adComicIds.
     */
    @JvmField
    var comicId: String? = ""
    /**
     * The last comic a 200 reply delivered. While it is null, updateFollowButton does nothing and
     * updateReadRecord falls back to the start-reading label.
     */
    private var comic: Comic? = null
    /**
     * Null means signed out. Paid chapters in the strip, following and the comment input then open
     * sign-in instead, and an isvip above 1 is needed to open the download popup.
     */
    @JvmField
    var userInfo: UserInfo? = null
    /**
     * refresh reads this, so it must be assigned before any refresh call. initView assigns it
     * before its own direct refresh call.
     */
    lateinit var detailsViewModel: ComicDetailsViewModel
    /**
     * The full chapter list in server order. Indices that readController.indexOfChapter returns
     * are used directly as positions in this list, in updateReadRecord and for event 114.
     */
    private var chapterList: List<ChapterList>? = null
    /**
     * The horizontal strip. It holds at most the first ten chapters, and its checkedStates and
     * selectedPosition mark the continue-reading chapter.
     */
    private val chapterAdapter by lazy { ChapterListAdapter(getActivity()) }
    /**
     * The catalog popup. It is rebuilt on every chapter-list load, so it is null until the first
     * one and every use checks for that.
     */
    @JvmField
    var readController: ReadControllerHolder? = null
    /**
     * The index in chapterList that the read button opens. It is defaultPosition (0) when no
     * reading history matches.
     */
    private var readChapterIndex = 0
    /**
     * The comment preview. Its items are CommentList, which getComment relies on when it casts.
     */
    private val commentAdapter by lazy { CommentAdapter(getActivity()) }
    private lateinit var likeViewModel: LikeViewModel
    /**
     * The "you may like" grid, laid out three columns wide in initView.
     */
    private var likeAdapter: ComicListAdapter? = null
    @JvmField
    var followViewModel: FollowViewModel? = null
    /**
     * The chapter whose download is being started. startDownload and onChapterLoaded read its
     * work_id and chapter_id, and startDownload requests nothing while either one is null.
     */
    var currentChapter: ChapterList? = null
    /**
     * Reports finished tasks through initFinishTask. Its reply arrives in onTaskFinished.
     */
    private var taskViewModel: FinishTaskViewModel? = null

    /** 打开底部View时操作  */
    private var commentInputShown = false
    /**
     * Sends comments and reloads the preview. Its replies arrive in onCommentPosted and
     * onCommentsLoaded.
     */
    private lateinit var commentViewModel: CommentListViewModel
    /**
     * The trimmed text of the last send. onCommentPosted puts it back into the input when the post
     * fails.
     */
    private var commentText: String? = null
    /**
     * The download popup, built in onChapterListLoaded. Until then the download button shows
     * nothing and only logs the event.
     */
    private var catalogPopup: DownloadPopup? = null
    private var shareDialog: ShareDialog? = null
    /**
     * Built once by showLoginPopup and reused on every later call.
     */
    @JvmField
    var loginDialog: BottomPopupDialog? = null
    /**
     * This comic's row in the download queue. When it is null, onChapterLoaded creates a new row;
     * otherwise it appends the chapter to this row and updates it.
     */
    var downloadQueueBean: ComicDownloadQueueBean? = null
    /**
     * Switched to the downloading image when startDownload begins a download.
     */
    var downloadIcon: ImageView? = null
    /**
     * 50 minus the server's download_num. For example, "12" gives 38. onDownloadInfo does not
     * clamp it, but startDownload raises negatives to 0 before showing it in the popup.
     */
    private var downloadRemain = 50
    /**
     * onDownloadInfo and startDownload act only when page differs from this value.
     */
    private val firstPage = 1
    /**
     * refresh resets this to firstPage. The download-count reply that refresh triggers therefore
     * only updates downloadRemain and starts nothing.
     */
    var page = 1

    /**
     * Passes the inflated views to HomePageBinding by position, so the order here must match that
     * constructor's parameters. requireViewById throws if any id is missing from the layout.
     */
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
            view.requireViewById(R.id.tv_comic_list_title),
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
            view.requireViewById(R.id.tag_comic_list),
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

    /**
     * Builds the centered login popup on the first call, with its cancel and login-button
     * handlers. Later calls only show it, and only when it is not already showing, so repeated
     * calls never stack dialogs.
     */
    fun showLoginPopup() {
        if (loginDialog == null) {
            val root = layoutInflater.inflate(R.layout.dialog_login, null, false)
            val popup = BottomPopupDialog(getActivity(), root, Gravity.CENTER)
            popup.setOnCancelListener(DetailsCancelListener(this))
            loginDialog = popup
            root.requireViewById<TextView>(R.id.tv_login).setOnClickListener(ComicDetailsLoginClickListener(this))
        }
        // loginDialog is always non-null here because it is assigned just above when missing.
        if (!loginDialog?.isShowing()!!) {
            loginDialog?.show()
        }
    }

    /**
     * Reloads everything that depends on the user. The details reply goes on to fetch the chapter
     * list, so the strip, catalog and download popup are rebuilt as well. It runs on
     * pull-to-refresh, on each user-info post, and once at start when no user info has been
     * posted.
     */
    fun refresh() {
        comicId?.let {
            detailsViewModel.getComicDetails(it)
        }
        likeViewModel.getLikeList()
        page = 1
        // The reply arrives in onDownloadInfo while page equals firstPage, so it only refreshes
        // the remaining-download count.
        detailsViewModel.getDownloadNum(1)
    }

    override fun initView() {
        // Runs on each posted user-info value. It applies the ad rules, shows or hides the VIP
        // link, hands the user to the comment adapter, redraws the chapter lists for the new user,
        // and finally calls refresh.
        AppGlobals.userInfoLiveData.observe(this, Observer { bean ->
            userInfo = bean.data
            if (AppGlobals.config?.adStatus == 1) {
                // Each comic is counted once per session list. Non-VIP users are added so the
                // interstitial is not shown again for this comic. VIP users skip this block and
                // get no interstitial.
                if (VipStatus.isNonVip() && !AppGlobals.adComicIds.contains(comicId)) {
                    comicId?.let {
                        AppGlobals.adComicIds.add(it)
                    }
                    // Only the first qualifying comic in a session raises the counter from 0 to 1
                    // without an ad. Each later new comic shows the interstitial, because the
                    // counter is then above 0 and is not changed again.
                    var count = AppGlobals.adShowCount
                    if (count <= 0) {
                        count++
                        AppGlobals.adShowCount = count
                    } else {
                        AdManager.showInterstitialAd(getActivity(), null)
                    }
                }
            } else {
                // With ads off, the ad frame is hidden; it is never re-shown here.
                binding.adFrame.visibility = View.GONE
            }
            // The VIP link stays visible for signed-out users and for non-VIP users, and is hidden
            // only for a signed-in VIP.
            if (userInfo != null && !VipStatus.isNonVip()) {
                binding.footerText.visibility = View.GONE
            } else {
                binding.footerText.visibility = View.VISIBLE
            }
            commentAdapter.userInfo = userInfo
            // A non-null readController means the chapter list has loaded, so both chapter lists
            // are redrawn for the new user's purchase and lock state.
            if (readController != null) {
                chapterAdapter.notifyDataSetChanged()
                readController?.getAdapter()?.notifyDataSetChanged()
            }
            refresh()
        })
        // A null extras bundle or a missing "id" both end as "".
        comicId = intent.extras.let {
            it?.getString("id")
        } ?: ""
        // 顶部栏留出状态栏高度
        val activity = getActivity()
        val flTopBlack = binding.bannerFrame
        // getIdentifier returns 0 when the platform has no such dimension, and the padding then
        // takes the fallback branch.
        val blackIdentifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        flTopBlack.setPadding(
            0,
            if (blackIdentifier > 0) activity.resources.getDimensionPixelSize(blackIdentifier) else -1,
            0,
            0
        )
        val activity1 = getActivity()
        val flTopWhite = binding.promoFrame
        val whiteIdentifier = activity1.resources.getIdentifier("status_bar_height", "dimen", "android")
        flTopWhite.setPadding(
            0,
            if (whiteIdentifier > 0) activity1.resources.getDimensionPixelSize(whiteIdentifier) else -1,
            0,
            0
        )
        // Nested scrolling is turned off on all three lists, so drags go to the outer
        // NestedScrollView and the lists scroll with the page.
        binding.firstList.layoutManager = LinearLayoutManager(getActivity()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.firstList.adapter = chapterAdapter
        binding.firstList.isNestedScrollingEnabled = false
        binding.secondList.layoutManager = LinearLayoutManager(getActivity())
        binding.secondList.adapter = commentAdapter
        binding.secondList.isNestedScrollingEnabled = false
        binding.secondList.itemAnimator = null
        likeAdapter = ComicListAdapter(getActivity())
        binding.thirdList.layoutManager = GridLayoutManager(getActivity(), 3)
        binding.thirdList.adapter = likeAdapter
        binding.thirdList.isNestedScrollingEnabled = false
        detailsViewModel =
            getViewModel(ComicDetailsViewModel::class.java)
        likeViewModel = getViewModel(LikeViewModel::class.java)
        followViewModel =
            getViewModel(FollowViewModel::class.java)
        commentViewModel =
            getViewModel(CommentListViewModel::class.java)
        taskViewModel = getViewModel(FinishTaskViewModel::class.java)
        shareDialog = ShareDialog(getActivity())
        // Posted so it runs after layout. The top card's top margin becomes 80dp plus the
        // status-bar height; at a density of 3 with a 72px status bar, that is 240 + 72 = 312px.
        binding.ratioImage.post {
            val params = binding.topCard.layoutParams as ConstraintLayout.LayoutParams
            val context: Context = getActivity()
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight =
                if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else -1
            params.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics
            ).toInt() + statusBarHeight
        }

        // Sends analytics event "a001" with the comic id and the current local time formatted as
        // year-month-day hours:minutes:seconds.
        val customMap: MutableMap<String, Any?> = HashMap()
        customMap["comicsId"] = comicId
        val original = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateF = original.format(Date(System.currentTimeMillis()))
        customMap["time"] = dateF
        MobclickAgent.onEventObject(this, "a001", customMap)
        // With no user info posted yet the observer above does not run, so the details load here.
        if (AppGlobals.userInfoLiveData.value == null) {
            userInfo = AppGlobals.userInfo
            refresh()
        }
    }

    override fun onError(e: Throwable) {

    }

    /**
     * Acts only on a 200 reply that carries data. It reveals the header views, fills cover, title,
     * author, tags, heat and description, redraws the follow button, and then requests the chapter
     * list, which continues in onChapterListLoaded.
     */
    override fun onComicLoaded(bean: Bean<Comic>) {
        if (bean.code == 200 && bean.data != null) {
            binding.badgeImage.visibility =
                if (bean.data?.isNew == 0) View.GONE else View.VISIBLE
            binding.menuImage.visibility = View.VISIBLE
            binding.ratioImage.visibility = View.VISIBLE
            binding.topDivider.visibility = View.VISIBLE
            binding.sidepanel.visibility = View.VISIBLE
            binding.root.requireViewById<View>(R.id.ll_bottom).visibility = View.VISIBLE
            comic = bean.data
            bean.data?.run {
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
                    // Every tag ends with the same background and the secondary text colour,
                    // because the assignment after the when block overrides whatever the when
                    // chose.
                    val tags = arrayListOf<CategoryTag>()
                    for (i in it.indices) {
                        val tag = CategoryTag(it[i])
                        when (i % 3) {
                            0 -> tag.backgroundRes = R.drawable.bg_category_tag
                            1 -> tag.backgroundRes = R.drawable.bg_category_tag
                            2 -> tag.backgroundRes = R.drawable.bg_category_tag
                        }
                        tag.backgroundRes = R.drawable.bg_category_tag
                        tag.textColor = ContextCompat.getColor(getActivity(), R.color.text_secondary)
                        tags.add(tag)
                    }
                    binding.tagView.setTags(tags)
                }
                // The shown heat is capped. For example, 1234567 is shown as 999999, while 5000
                // stays 5000.
                val heatValue = Math.min(heat, 999999)
                binding.labelTwo.text = "热度：$heatValue"
                describe?.let {
                    binding.stretchText.setContent(it)
                }
                // The description collapses to three lines, with an orange "展开" suffix for
                // expanding it.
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

    /**
     * Chooses text and icon from comic.isFollow: 0 gives the follow state, and any other value
     * gives the followed state. It does nothing while comic is null.
     */
    fun updateFollowButton() {
        comic?.let {
            binding.statusText.run {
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

    /**
     * A 200 reply marks the comic followed and redraws the button. Any other code changes nothing.
     */
    override fun onUrlLoaded(bean: Bean<String>) {
        if (bean.code == 200) {
            comic?.isFollow = 1
            updateFollowButton()
        }
    }

    /**
     * A 200 reply marks the comic unfollowed and redraws the button. Any other code changes
     * nothing.
     */
    override fun onTokenLoaded(bean: Bean<String>) {
        if (bean.code == 200) {
            comic?.isFollow = 0
            updateFollowButton()
        }
    }

    /**
     * Fills the like grid and reveals its section, but only on a 200 reply with data. An empty
     * list still reveals the section.
     */
    override fun onComicsLoaded(bean: Bean<List<Comic>>) {
        if (bean.code == 200 && bean.data != null) {
            likeAdapter?.setItems(bean.data!!)
            binding.rowFive.visibility = View.VISIBLE
        }
    }

    /**
     * Any 200 reply reveals the comment section. A non-empty list shows the rows and the
     * more-comments link; an empty list clears the adapter and shows the no-comments row instead.
     */
    override fun onCommentsLoaded(bean: Bean<List<CommentList>>) {
        if (bean.code == 200) {
            binding.rowSix.visibility = View.VISIBLE
            if (!bean.data.isNullOrEmpty()) {
                commentAdapter.setItems(bean.data!!)
                binding.rowEight.visibility = View.VISIBLE
                binding.rowNine.visibility = View.GONE
            } else {
                commentAdapter.clearItems()
                binding.rowEight.visibility = View.GONE
                binding.rowNine.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Acts only on a 200 reply with data. It fills the status line, the strip, a fresh catalog and
     * a fresh download popup. The order matters: readController must be set before
     * updateReadRecord runs.
     */
    override fun onChapterListLoaded(bean: Bean<List<ChapterList>>) {
        if (bean.code == 200 && bean.data != null) {
            // The chapter list arrives decoded by the view model.
            chapterList = bean.data
            comic?.let { cm ->
                binding.arrowImage.visibility = if (cm.isEnd == 1) View.GONE else View.VISIBLE
                // isEnd 1 shows the finished label and the total count; any other value shows the
                // ongoing label.
                binding.subtitleText.text = if (cm.isEnd == 1) "已完结" else "连载中"
                binding.footerImage.setImageResource(if (cm.isEnd == 1) R.drawable.ic_comic_status else R.drawable.ic_comic_status)
                val uCount = if (cm.isEnd == 1) "共" else "更新至"
                // For example, 42 chapters gives "共42话" for a finished comic and "更新至42话" for an
                // ongoing one.
                binding.valueText.text = "$uCount${chapterList?.size}话"
            }
            // Every chapter gets the comic's horizontal cover as its strip thumbnail.
            chapterList?.let { list ->
                list.forEach {
                    it.chapter_thumb = comic?.hThumb
                }
                // The strip keeps the first ten chapters in order. For example, 42 chapters give
                // 10 strip items and 7 chapters give 7, so a strip position equals the same
                // position in chapterList.
                val chapterItems = ArrayList<ChapterList>()
                list.forEach {
                    if (chapterItems.size < 10) {//  取前十章
                        chapterItems.add(it)
                    }
                }
                chapterAdapter.setItems(chapterItems)
            }
            // The previous catalog, if any, is dropped. This new one carries the comic, the full
            // list and the click binder.
            val popup = ReadControllerHolder(getActivity())
            readController = popup
            popup.setComic(comic)
            chapterList?.let {
                popup.setChapterList(it)
            }
            readController?.getAdapter()?.itemClickListener = ComicDetailsItemBinder(this)
            // Must run after readController is set, because updateReadRecord finds the last-read
            // chapter through readController.indexOf. Called before that, it keeps the previous
            // readChapterIndex.
            updateReadRecord()

            // The download popup also lists every chapter, not just the ten in the strip, and
            // shows the total count.
            val downloadPopup = DownloadPopup(getActivity())
            catalogPopup = downloadPopup
            comic?.let {
                downloadPopup.binding.tvName.text = it.title
                downloadPopup.binding.ivStatus.setImageResource(if (it.isEnd == 1) R.drawable.ic_comic_status else R.drawable.ic_comic_status)
            }
            chapterList?.let {
                downloadPopup.binding.tvCount.text = "共${it.size}话"
                downloadPopup.adapter?.setItems(it)
            }
            catalogPopup?.adapter?.itemClickListener = ChapterDownloadBinder(this)
            binding.middlePanel.visibility = View.VISIBLE
        }
    }

    /**
     * Turns the fetched chapter pages into a DownloadComicBean. It either creates the comic's
     * queue row or appends to the existing one, then starts DownloadService with the work and
     * chapter ids.
     */
    override fun onChapterLoaded(bean: Bean<ChapterDetails>) {
        if (bean.code == 200 && bean.data != null) {
            if (downloadQueueBean == null) {
                val queueBean = ComicDownloadQueueBean()
                queueBean.workId = currentChapter?.work_id
                queueBean.thumb = bean.data?.work_thumb
                queueBean.comicTitle = bean.data?.work_title
                val queueDao = DaoManager.daoSession?.comicDownloadQueueBeanDao
                // If the DAO is missing or loading fails, the exception is printed and the list
                // becomes null, so the new row gets priority 0.
                val queueList: List<ComicDownloadQueueBean>? = try {
                    queueDao!!.loadAll()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                var maxPriority = -1
                queueList?.forEach {
                    if (it.priority > maxPriority) {
                        maxPriority = it.priority
                    }
                }
                // The new row goes after every existing row. For example, existing priorities 0, 2
                // and 1 give 3, and an empty queue gives 0.
                queueBean.priority = if (maxPriority == -1) 0 else maxPriority + 1
                val downloadBean = DownloadComicBean()
                downloadBean.workId = currentChapter?.work_id
                downloadBean.chapter_id = currentChapter?.chapter_id
                downloadBean.content = bean.data?.content
                downloadBean.title = bean.data?.title
                // 从“第X话”标题中取出章节序号 (a title may go on after 话: "第1话 出发")
                downloadBean.position = bean.data?.title?.let {
                    // The chapter number is the digits between "第" and "话". "第12话 出发" becomes "12话
                    // 出发", then "12", giving 12; a title without digits there gives null.
                    it.replace("第", "", true).substringBefore("话").toIntOrNull()
                }
                downloadBean.priority = 0
                val isDownloading =
                    getSharedPreferences("is_downloading", Context.MODE_PRIVATE).getBoolean("is_downloading", false)
                // Each queued chapter starts with status 1 and sits first in its row, with
                // priority 0.
                downloadBean.status = 1
                queueBean.downloadComics.add(downloadBean)
                val insertDao = DaoManager.daoSession?.comicDownloadQueueBeanDao
                try {
                    // Writes the whole row, including the new chapter list. Because of
                    // insertOrReplace, a row that already exists under the same key is overwritten
                    // rather than duplicated.
                    insertDao!!.insertOrReplace(queueBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isDownloading) {
                    // DownloadService is started with the work and chapter ids of currentChapter.
                    val intent = Intent(this, DownloadService::class.java)
                    intent.putExtra("WORK_ID", currentChapter?.work_id)
                    intent.putExtra("CHAPTER_ID", currentChapter?.chapter_id)
                    startService(intent)
                } else {
                    val intent = Intent(this, DownloadService::class.java)
                    intent.putExtra("WORK_ID", currentChapter?.work_id)
                    intent.putExtra("CHAPTER_ID", currentChapter?.chapter_id)
                    startService(intent)
                }
            } else {
                currentChapter?.chapter_id
                val downloadBean = DownloadComicBean()
                downloadBean.workId = currentChapter?.work_id
                downloadBean.chapter_id = currentChapter?.chapter_id
                downloadBean.content = bean.data?.content
                downloadBean.title = bean.data?.title
                downloadBean.position = bean.data?.title?.let {
                    it.replace("第", "", true).substringBefore("话").toIntOrNull()
                }
                // The chapter goes after the row's other chapters. For example, chapter priorities
                // 0 and 1 give 2, and an empty list gives 0.
                var maxPriority = -1
                downloadQueueBean!!.downloadComics.forEach {
                    if (it.priority > maxPriority) {
                        maxPriority = it.priority
                    }
                }
                downloadBean.priority = maxPriority + 1
                val isDownloading =
                    getSharedPreferences("is_downloading", Context.MODE_PRIVATE).getBoolean("is_downloading", false)
                downloadBean.status = 1
                downloadQueueBean!!.downloadComics.add(downloadBean)
                val dao = DaoManager.daoSession?.comicDownloadQueueBeanDao
                // Only the row already loaded into downloadQueueBean is updated; no new row is
                // inserted in this branch.
                dao?.update(downloadQueueBean!!)
                if (isDownloading) {
                    val intent = Intent(this, DownloadService::class.java)
                    intent.putExtra("WORK_ID", currentChapter?.work_id)
                    intent.putExtra("CHAPTER_ID", currentChapter?.chapter_id)
                    startService(intent)
                } else {
                    val intent = Intent(this, DownloadService::class.java)
                    intent.putExtra("WORK_ID", currentChapter?.work_id)
                    intent.putExtra("CHAPTER_ID", currentChapter?.chapter_id)
                    startService(intent)
                }
            }
        }
    }

    /**
     * Handles the reply to getDownloadNum. download_num must be a decimal integer string, because
     * toInt throws on anything else. notice decides whether a download starts.
     */
    override fun onDownloadInfo(bean: Bean<ComicDownloadBean>) {
        if (bean.code == 200 && bean.data != null) {
            // Not clamped here. For example, "60" leaves -10 until startDownload raises it to 0.
            bean.data?.download_num?.let {
                downloadRemain = 50 - it.toInt()
            }
            bean.data?.notice?.let {
                val notice = it.toInt()
                // Stops here for the reply that refresh triggered, because refresh sets page to
                // firstPage.
                if (page != firstPage) {
                    when (notice) {
                        // Notice 0 starts the download, logs "downTimesClick" and shows the
                        // waiting toast.
                        0 -> {
                            startDownload(bean)
                            val dataMap = LinkedHashMap<String, String>()
                            dataMap["downSelect"] = "downTimesClick"
                            val obj = JSONObject(dataMap as Map<*, *>?)
                            Gson().toJson(obj)
                            AppLog.onEventV3("pageClick", obj)
                            showToast("\u6f2b\u753b\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7b49\u5f85~")
                        }

                        // Notice 1 also starts the download, but logs "downGoldClick" and shows
                        // the coin-cost toast.
                        1 -> {
                            startDownload(bean)
                            val dataMap = LinkedHashMap<String, String>()
                            dataMap["downSelect"] = "downGoldClick"
                            val obj = JSONObject(dataMap as Map<*, *>?)
                            Gson().toJson(obj)
                            AppLog.onEventV3("pageClick", obj)
                            showToast("\u6d88\u8017\u91d1\u5e01\u4e0b\u8f7d\u4e2d(49\u91d1\u5e01/\u6b21)\uff0c\u8bf7\u7b49\u5f85~")
                        }

                        // Notice 2 starts no download. It logs "downGoldClickLack" and opens the
                        // wallet with form "comicDownGold" and this comic's id.
                        2 -> {
                            showToast("\u4e3b\u4eba\uff0c\u94b1\u5305\u5df2\u7ecf\u762a\u4e86\uff01")
                            val dataMap = LinkedHashMap<String, String>()
                            dataMap["downSelect"] = "downGoldClickLack"
                            val obj = JSONObject(dataMap as Map<*, *>?)
                            Gson().toJson(obj)
                            AppLog.onEventV3("pageClick", obj)
                            val bundle = Bundle()
                            bundle.putString("form", "comicDownGold")
                            bundle.putString("comicId", comicId)
                            ActivityHolder.startActivity(WalletActivityOINWAS20240226::class.java, bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses one shared Toast held in ToastHolder, so a new message replaces the text shown
     * instead of queueing behind it. An empty string shows nothing.
     */
    private fun showToast(text: String) {
        if (text != "") {
            if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(this, text, Toast.LENGTH_LONG)
            }
            ToastHolder.toast?.duration = Toast.LENGTH_LONG
            ToastHolder.toast?.setText(text)
            ToastHolder.toast?.show()
        }
    }

    /**
     * Shows the clamped remaining count in the popup. Away from firstPage, it switches the icon
     * and requests the chapter's pages, and onChapterLoaded queues them. Nothing happens when
     * download_num is null.
     */
    private fun startDownload(bean: Bean<ComicDownloadBean>) {
        bean.data?.download_num?.let { downloadNum ->
            downloadRemain = 50 - downloadNum.toInt()
            if (downloadRemain < 0) {
                downloadRemain = 0
            }
            catalogPopup?.let {
                val remain = downloadRemain
                it.tvRemain?.text = remain.toString()
            }
            if (page != firstPage) {
                if (downloadQueueBean == null) {
                    downloadIcon?.setImageResource(R.drawable.ic_downloading)
                    currentChapter?.work_id?.let { workId ->
                        currentChapter?.chapter_id?.let { chapterId ->
                            detailsViewModel.getChapterDetails(workId, chapterId)
                        }
                    }
                } else {
                    downloadIcon?.setImageResource(R.drawable.ic_downloading)
                    currentChapter?.work_id?.let { workId ->
                        currentChapter?.chapter_id?.let { chapterId ->
                            detailsViewModel.getChapterDetails(workId, chapterId)
                        }
                    }
                }
            }
        }
    }

    /**
     * On a 200 reply it toasts, reports task "3" and reloads the preview for this comic. On
     * failure it puts the sent text back into the input with the cursor at its end and shows the
     * server message.
     */
    override fun onCommentPosted(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.comment_sent), "lf"))
            initFinishTask("3")
            comicId?.let {
                commentViewModel.getCommentList(it, 3, 1, 3)
            }
        } else {
            binding.searchInput.setText(commentText)
            binding.searchInput.setSelection(commentText!!.length)
            ToastUtils.show(bean.msg)
        }
    }

    override fun onCommentDeleted(commentListResponse: Bean<Any>) {
        // The preview offers no deleting.
    }

    /**
     * On a 200 reply it posts ErrorEvent 122 on the default EventBus for other screens to act on.
     */
    override fun onTaskFinished(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            val taskId = bean.data?.taskId

            val message = ErrorEvent<Any?>(122, null)
            // 发送任务事件
            EventBus.getDefault().post(message)
        }
    }

    /**
     * Runs on the main thread, so the adapter and view changes below are safe to make here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            // The data is "comicId/chapterId", for example "55/901". A match for this comic marks
            // that chapter bought in both lists; an unknown chapter id gives -1 and is ignored.
            114 -> {
                if (readController != null) {
                    val ids = (event.data as String).split(Regex("/")).toTypedArray()
                    if (comicId == ids[0]) {
                        readController?.let {
                            val index = it.indexOfChapter(ids[1])
                            if (index >= 0) {
                                chapterList!![index].is_buy = 1
                                chapterAdapter.notifyItemChanged(index)
                                readController?.getAdapter()?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

            // 108 marks the comic followed, reports task "2" and toasts; 109 marks it unfollowed
            // and toasts.
            108 -> {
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

            // Redraws the download popup's chapter rows.
            667 -> {
                catalogPopup?.adapter?.notifyDataSetChanged()
            }

            // 126 likes and 127 unlikes the preview comment whose id is in the data. The count
            // never drops below 0, and an id not in the preview gives -1, so nothing changes.
            126 -> {
                val position = commentAdapter.indexOfComment(event.data as String)
                val bean = getComment(position)
                bean?.let {
                    it.isLike = 1
                    it.likeCount = it.likeCount + 1
                    commentAdapter.notifyItemChanged(position)
                }
            }

            127 -> {
                val position = commentAdapter.indexOfComment(event.data as String)
                val bean = getComment(position)
                bean?.let {
                    it.isLike = 0
                    it.likeCount = Math.max(it.likeCount - 1, 0)
                    commentAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * A negative position, which is what indexOfComment gives when the comment is not found,
     * answers null instead of indexing the list.
     */
    fun getComment(position: Int): Comment? {
        return if (position >= 0) {
            (commentAdapter.items[position] as CommentList).comment
        } else null
    }

    /**
     * Reads the cached "taskList" and reports taskId only for entries that are still incomplete
     * (complete_status 0). With no cache, nothing is sent.
     */
    fun initFinishTask(taskId: String) {
        val taskList: List<Task.Item>? = CacheHelper.load(
            getActivity(), "taskList", object : TypeToken<List<Task.Item>>() {})
        if (taskList != null) {
            for (i in 0 until taskList.size) {
                val item = taskList[i]
                if (item.task_id == taskId && item.complete_status == 0) {
                    taskViewModel?.onLinkOpened(taskId)
                }
            }
        }
    }

    /**
     * Wires clicks, pull-to-refresh, the scroll-driven header, the list click handlers, the
     * keyboard behaviour and the strip spacing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        binding.closeImage.setOnClickListener(this)
        binding.rowEight.setOnClickListener(this)
        binding.searchImage.setOnClickListener(this)
        binding.shareImage.setOnClickListener(this)
        binding.menuImage.setOnClickListener(this)
        binding.rowOne.setOnClickListener(this)
        binding.springLayout.run {
            // Pull-down runs refresh; load-more does nothing.
            setRefreshEnabled(true)
            setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
                override fun onRefresh() {
                    refresh()
                }

                override fun onLoadMore() {

                }
            })
            setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
                override fun onOutOfBounds(offset: Float) {
                    if (offset >= 0) {
                        // Pulling past the top enlarges the cover. For example, an offset of 100
                        // in a 2000px layout gives 100/2000*4+1 = 1.2.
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
        }
        binding.mainScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val maxScroll = binding.middleDivider.top - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 46f, Resources.getSystem().displayMetrics
                ).toInt()
                val context: Context = getActivity()
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight =
                    if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else -1
                // alpha grows with scroll and is capped at 1. For example, a divider top of 900
                // minus 138px (46dp at density 3) is 762; subtracting a 72px status bar gives 690,
                // so scrollY 345 gives 0.5.
                var alpha = scrollY * 1.0f / (maxScroll - statusBarHeight)
                if (alpha > 1f) {
                    alpha = 1f
                }
                binding.bannerFrame.alpha = alpha
                binding.promoFrame.alpha = 1f - alpha
                // The status bar is switched only when its state must change: dark at full alpha,
                // light below it.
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
            object : BaseRecyclerAdapter.OnItemClickListener<CardItemBinding4, ChapterList> {
                // A paid chapter (status 1) needs sign-in first. The strip position can be passed
                // to startRead unchanged, because the strip holds the first ten chapters of
                // chapterList in order.
                override fun onItemClick(view: View, binding: CardItemBinding4, data: ChapterList, position: Int) {
                    if (data.status == 1) {
                        if (userInfo == null) {
                            ShanYanUtils.openLoginAuth(getActivity())
                            return
                        }
                    }
                    startRead(position)
                }
            }

//        章节列表监听
        chapterAdapter.listener = object : ChapterListAdapter.ChapterClickListener {
            // The strip's extra row opens the full catalog.
            override fun onItemClick(view: View, binding: CardBinding) {
                readController?.show()
            }
        }

//      喜好点击监听
        likeAdapter?.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, Comic> {
            // Opens another details screen for the tapped comic, with its id as the "id" extra.
            override fun onItemClick(view: View, binding: RatioCardBinding, data: Comic, position: Int) {
                val bundle = Bundle()
                bundle.putString("id", data.id)
                ActivityHolder.startActivity(ComicDetailsActivityOINWAS20240226::class.java, bundle)
            }
        }

        binding.rowTwo.setOnClickListener(this)
        binding.rowThree.setOnClickListener(this)
        binding.rowFour.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        //触摸评论输入框之外区域，隐藏键盘
        binding.toolbar.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (commentInputShown) {
                    val imm = binding.searchInput.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    //判断是否打开
                    val isOpen = imm.isActive
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(
                            binding.searchInput.windowToken,
                            0
                        ) //强制隐藏键盘
                    }
                    return@OnTouchListener true
                }
            }
            false
        })
        // Slides the comment input card in when the keyboard shows and out by its own height when
        // it hides, fading the divider to match.
        KeyboardVisibilityDetector(getActivity(), binding.toolbar).addKeyboardToggleListener(
            object : KeyboardVisibilityDetector.KeyboardVisibilityListener {
                override fun onKeyboardShown(height: Int) {
                    binding.innerCard.animate().translationY(0f).setDuration(300).start()
                    binding.bottomDivider.animate().alpha(1f).start()
                    commentInputShown = true
                }

                override fun onKeyboardHidden() {
                    binding.innerCard.animate()
                        .translationY(binding.innerCard.height.toFloat())
                        .setDuration(300).start()
                    binding.bottomDivider.animate().alpha(0f).start()
                    commentInputShown = false
                }
            })
        binding.countText.setOnClickListener(this)

        val spaceWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 9.5f, Resources.getSystem()
                    .displayMetrics
            ).toInt()
        // Adds 9.5dp before the first strip item and after the last one. Middle items get no extra
        // offset.
        binding.firstList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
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
            // Opens the continue-reading chapter. Before the chapter list loads, the tap only logs
            // the event.
            R.id.b_record -> {
                val map = linkedMapOf("readClick" to comicId.toString())
                val obj = JSONObject(map as Map<*, *>?)
                Gson().toJson(obj)
                AppLog.onEventV3("ComicDetialClick", obj)
                if (chapterList != null) {
                    startRead(readChapterIndex)
                }
            }

            R.id.iv_back -> finish()

            R.id.iv_download -> {
                if (ClickChecker.isValidClick()) {
                    val info = userInfo
                    // Only an isvip above 1 opens the download popup, scrolled to the selected
                    // chapter when that position is in range. Everyone else, signed out included,
                    // gets the VIP download dialog.
                    if (info != null && info.isvip > 1) {
                        binding.springLayout.setFlingLoadMoreEnable(true)
                        catalogPopup?.run {
                            adapter?.let {
                                val position = it.selectedPosition
                                if (position >= 0 && position < it.itemCount) {
                                    binding.rv.scrollToPosition(it.selectedPosition)
                                }
                            }
                            popup!!.show()
                        }
                        val remain = downloadRemain
                        catalogPopup?.tvRemain?.text = remain.toString()

                        val dataMap = LinkedHashMap<String, String>()
                        dataMap["comicDown"] = "downSelect"
                        val obj = JSONObject(dataMap as Map<*, *>?)
                        Gson().toJson(obj)
                        AppLog.onEventV3("PageShow", obj)
                    } else {
                        binding.springLayout.setFlingLoadMoreEnable(false)
                        VipDownloadDialog(this)
                        val dataMap = LinkedHashMap<String, String>()
                        dataMap["comicDown"] = "vipDownPop"
                        val obj = JSONObject(dataMap as Map<*, *>?)
                        Gson().toJson(obj)
                        AppLog.onEventV3("PageShow", obj)
                    }
                }
            }

            R.id.vip_cover -> shareDialog?.dialog?.show()

            R.id.ll_shelf -> {
                if (userInfo == null) {
                    ShanYanUtils.openLoginAuth(getActivity())
                    return
                }
                // A 20ms buzz on devices with a vibrator. API 26 and up use a one-shot effect with
                // the default amplitude.
                if (VibrateUtils.vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        VibrateUtils.vibrator.vibrate(VibrationEffect.createOneShot(20L, -1))
                    } else {
                        VibrateUtils.vibrator.vibrate(20L)
                    }
                }
                // An unfollowed comic sends the follow request; a followed one asks for
                // confirmation first, and FollowAction runs on confirm.
                comic?.let {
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

            //            更多评论
            R.id.ll_comment_more -> {
                // Passes the comic as JSON to the full comment list. The tap does nothing before
                // the comic has loaded.
                if (comic != null) {
                    val bundle = Bundle()
                    bundle.putString("comic", Gson().toJson(comic))
                    ActivityHolder.startActivity(ComicCommentListActivityOINWAS20240226::class.java, bundle)
                }
            }

            R.id.ll_comment_input -> {
                // Signed-out users go to sign-in; signed-in users get the focused input with the
                // keyboard shown.
                if (userInfo == null) {
                    ShanYanUtils.openLoginAuth(getActivity())
                    return
                }
                val editText: View = binding.searchInput
                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                editText.requestFocus()
                imm.showSoftInput(editText, 0)
            }

            R.id.ll_reward -> {
                if (ClickChecker.isValidClick()) {
                    AdManager.showRewardAd(getActivity(), true, RewardAdCallback(this, 1, -1))
                }
            }

            R.id.open_vip -> {
                val bundle = Bundle()
                bundle.putString("form", "detailLink")
                bundle.putString("comicId", comic?.id)
                // A voucher of type 3 leads to the special-event page; anything else leads to the
                // VIP page. Both get form "detailLink" and the comic id.
                if (AppGlobals.voucherDetail?.type == 3) {
                    ActivityHolder.startActivity(SpecialEventActivityOINWAS20240226::class.java, bundle)
                } else {
                    ActivityHolder.startActivity(Vip2ActivityOINWAS20240226::class.java, bundle)
                }
            }

            R.id.riv_head -> {
                if (ClickChecker.isValidClick()) {
                    // Shows a rewarded ad with RewardAdCallback, guarded against repeated taps by
                    // ClickChecker.
                    AdManager.showRewardAd(getActivity(), true, RewardAdCallback(this, 0, -1))
                    val id = comic?.id

                    val customMap: MutableMap<String, Any> = HashMap()
                    val original = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val dateF = original.format(Date(System.currentTimeMillis()))
                    customMap["time"] = dateF
                    customMap["ComicId"] = id ?: "Unknow"
                }
            }

            //            评论点击发送
            R.id.tv_send -> {
                // commentText is kept after the input is cleared, so a failed post can restore it.
                commentText = binding.searchInput.text.toString().trim()
                if (commentText.isNullOrEmpty()) {
                    ToastUtils.show(StringUtils.convert(getString(R.string.comment_empty), "lf"))
                    return
                }
                comicId?.let {
                    commentViewModel.sendComment(it, null, commentText!!)
                }
                binding.searchInput.setText("")
                val editText: View = binding.searchInput
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val isOpen: Boolean = imm.isActive
                if (isOpen) {
                    imm.hideSoftInputFromWindow(
                        editText.windowToken,
                        0
                    ) //强制隐藏键盘
                }
            }
        }
    }

    /**
     * Opens the reader at a chapterList position. An out-of-range position or a missing list does
     * nothing. The full list is left in AppGlobals.chapterLists for the reader.
     */
    fun startRead(position: Int) {
        val bundle = Bundle()
        chapterList?.run {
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
        // Re-reads the history on each resume, so coming back from the reader moves the
        // continue-reading chapter.
        updateReadRecord()

        val map = linkedMapOf("detailShow" to comicId.toString())
        val obj = JSONObject(map as Map<*, *>?)
        Gson().toJson(obj)
        AppLog.onEventV3("ComicDetialShow", obj)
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
                    val queryBuilder = DaoManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                    val uidProperty = DtoComicHistoryDao.Properties.Uid
                    queryBuilder.where(
                        DtoComicHistoryDao.Properties.Id.eq(id),
                        queryBuilder.or(uidProperty.eq(AppGlobals.token ?: ""), uidProperty.eq(""))
                    )
                    queryBuilder.build().unique()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (history != null) {
                    val index = readController?.indexOfChapter(history.chapterId)
                    // index is null only when readController does not exist yet. In that case the
                    // previous readChapterIndex is kept. A chapter id that is not found gives -1
                    // and fails the range check below.
                    if (index != null) {
                        readChapterIndex = readController?.indexOfChapter(history.chapterId)!!
                    }
                    if (readChapterIndex >= 0 && readChapterIndex < list.size) {
                        val adapter = chapterAdapter
                        val position = readChapterIndex
                        if (position >= 0 && position < adapter.items.size) {
                            // Unchecks the previously selected strip item before checking the new
                            // one, so at most one stays checked.
                            if (adapter.selectedPosition >= 0) {
                                adapter.checkedStates[adapter.selectedPosition] = false
                                adapter.notifyItemChanged(adapter.selectedPosition)
                            }
                            adapter.checkedStates[position] = true
                            adapter.items[position].is_read = 1
                            adapter.notifyItemChanged(position)
                            adapter.selectedPosition = position
                        }
                        // The catalog highlights the same chapter, and the read button names it.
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
        // Reached with no comic, no list, no history, or an index out of range.
        readChapterIndex = defaultPosition
        binding.actionButton.text = StringUtils.convert(getString(R.string.details_start_reading), "lf")
    }

    /**
     * Hands the results of these three request codes to the QQ SDK, so App.shareListener can toast
     * the share's outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11101 ||
            requestCode == 10103 ||
            requestCode == 10104
        ) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.shareListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The chapter index used when no reading history applies: the first chapter.
         */
        const val defaultPosition = 0
    }

}
