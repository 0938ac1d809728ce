/*
 * Shows a comic as one vertical page list that grows chapter by chapter. initView takes the extras
 * and the handed-over chapter list and fetches whichever of comic and chapter list is missing.
 * loadChapters then restores the history record, wires the catalog and RecyclerView, and requests
 * the first chapter. Chapter responses replace, append or prepend pages, and chapterOffsets keeps
 * each chapter's start index so updateCurrentPage can turn a list position into page text, seek
 * bar and saved history. Locked chapters go through checkChapterLock to login, the buy dialog, a
 * direct purchase or a reward-ad unlock, and paid orders reload the current chapter.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.account.AdViewModel
import app.account.AutoBuyViewModel
import app.account.ComicDetailsViewModel
import app.account.ComicReadViewModel
import app.account.CommentViewModel
import app.account.FinishTaskViewModel
import app.account.FollowViewModel
import app.account.PayViewModel
import app.account.TaskPresenter
import app.account.UserViewModel
import app.account.VoucherReceiverViewModel
import app.account.VoucherViewModel
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.ads.ui.VipStatus
import app.base.tools.utils.ClickChecker
import app.cartoon.api.ComicApi
import app.cartoon.callback.AccountActionApi
import app.cartoon.callback.AdListCallback
import app.cartoon.callback.AutoBuyCallback
import app.cartoon.callback.ChapterDetailsCallback
import app.cartoon.callback.ComicCallback
import app.cartoon.callback.CommentCallback
import app.cartoon.callback.FinishTaskCallback
import app.cartoon.callback.PayCallback
import app.cartoon.callback.StringCallback
import app.cartoon.callback.TaskCallback
import app.cartoon.callback.UserCallback
import app.cartoon.callback.VoucherCallback
import app.cartoon.callback.VoucherReceiverCallback
import app.cartoon.common.data.db.DaoManager
import app.comic.mvvm.view.util.CryptoUtils
import app.ads.AdManager
import app.ads.ui.EventTracker
import app.comic.mvvm.view.util.AnimUtils
import app.comic.mvvm.view.util.KeyboardStateHelper
import app.comic.mvvm.view.util.ToastAnimatorListener
import app.comic.ui.ChapterSwitchListener
import app.comic.ui.adRefresh
import app.comic.ui.ChapterUnlockTask
import app.comic.ui.NewCouponAction
import app.comic.ui.NewUserCloseClick
import app.comic.ui.NewUserConfirmClick
import app.comic.ui.ReadInitTask
import app.comic.ui.ReadTimeTask
import app.comic.ui.RewardAdCloseListener
import app.comic.ui.ShowVipUpdateTask
import app.comic.ui.ComicBrightnessSeekListener
import app.comic.ui.ComicReadCancelListener
import app.comic.ui.ComicReadClickListener
import app.comic.ui.ComicReadScrollListener
import app.comic.ui.ReadGestureListener
import app.core.event.ErrorEvent
import app.core.popup.BottomPopupDialog
import app.dialog.BuyChapterDialog
import app.dialog.ConfirmDialog
import app.dialog.JointMemberDialog
import app.dialog.NewCouponDialog
import app.dialog.NewUserDialog
import app.dialog.TipDialog
import app.dialog.VipComicDialog
import app.dialog.ReadControllerHolder
import app.dialog.ShareDialog
import app.dialog.pay.CounterDialog
import app.dialog.pay.LoadingDialog
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.tools.core.util.CacheHelper
import app.tools.core.util.ToastHolder
import app.ui.adapter.ChapterImageAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.binding.CardConstraintBinding
import app.ui.binding.ComicReadBinding
import app.ui.binding.DialogUnlockChapter2Binding
import app.ui.binding.DialogUnlockChapterBinding
import app.ui.binding.ToastLoaddingBinding

import com.bytedance.applog.AppLog
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.AD
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean
import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.PayResult
import com.renrorel.cartoon.mvvm.model.bean.Task
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VipListBean
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import com.renrorel.cartoon.mvvm.view.utils.PayUtils
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.renrorel.cartoon.mvvm.view.widget.CouponFloatView
import com.renrorel.cartoon.mvvm.view.widget.DragFloatActionView
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import app.core.BaseApplication

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import unnamed.ChapterLoadRunnable
import unnamed.ReadSettingsClickListener

/**
 * The reader (extras comicId, chapterId, comic as JSON, fade; the chapter list handed over in
 * AppGlobals.chapterLists): the pages of a chapter, the neighbour chapters, the catalog, the reading
 * history, comments, share, and the sign-in gate, buy dialog, auto-buy and reward-ad unlock of locked
 * chapters.
 */
class ComicReadActivityOINWAS20240226 :
    BaseViewPresenter<ComicReadBinding>(),
    ChapterDetailsCallback, ComicCallback, CommentCallback, AutoBuyCallback, UserCallback, FinishTaskCallback,
    TaskCallback, AdListCallback, PayCallback, VoucherCallback, VoucherReceiverCallback, StringCallback {
    /**
     * 0 selects the system-brightness icon and any other value the manual one. loadChapters reads
     * it from the "brightnessMode" preferences, and only the value 1 makes it apply seekBrightness
     * to the window.
     */
    @JvmField
    var brightnessMode: Int = 0
    /**
     * The whole catalog of the comic. It comes either from AppGlobals.chapterLists in initView or
     * from onChapterListLoaded. While it is null, the brightness, catalog, progress and share
     * buttons in onClick do nothing, and loadChapters dereferences it with !!, so it must be set
     * before that call.
     */
    var chapterList: List<ChapterList>? = null

    //线性布局管理器
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * Created in initView. onPaymentUrl fills it with the decrypted checkout options. Its
     * onPayClick, set in initListener, records payType and payPending and then either starts an
     * order or opens a mini program.
     */
    lateinit var payDialog: CounterDialog
    /**
     * Built once, on the first checkVipComic call, with comicId as it is at that moment; later
     * calls reuse it even if comicId changes.
     */
    var vipComicDialog: VipComicDialog? = null
    /**
     * The most recent buy dialog. showBuyChapterDialog replaces it on every call. Payment
     * reporting and onPaymentUrl read its selectedPayItem, and purchases and resumes dismiss it.
     */
    var chapterBuyDialog: BuyChapterDialog? = null
    /** Times the buy popup was filled in this reader (BuyChapterDialog.loadData). */
    var readCount = 0
    /** Whether the buy popup shows its tall title banner (the chosen pay item carries the book offer). */
    var titleBarVisible = false
    /**
     * Starts the voucher chain: inquireVoucher answers in onInquired, which requests the detail,
     * which arrives in onDetailLoaded.
     */
    lateinit var voucherViewMode: VoucherViewModel
    /**
     * Set to true by onPayClick, and set back to false only by a 200 reply in onPayResult. While
     * it is true, every onResume dismisses the buy dialog and, unless payType is 19, shows the
     * adHelper loading dialog.
     */
    var payPending: Boolean = false
    /**
     * Copies userInfo.auto_buy == 1 whenever the user observer fires, and is false while signed
     * out. checkChapterLock reads it to choose between opening the buy dialog and buying directly.
     * buyChapter sends it to the server after a manual purchase when autoBuyChanged is set.
     */
    var autoBuy: Boolean = false
    /**
     * Used only in onTaskFinished, where a pending task sets preference "22" to "0".
     */
    lateinit var taskViewModel: TaskPresenter
    /**
     * True while topPanel (the brightness panel) is slid up. The btn_brightness branch sets it,
     * and hideBrightnessPanel clears it.
     */
    @JvmField
    var brightnessPanelShown = false
    /**
     * Source of every chapter request (readChapter, loadNextChapter, loadPreviousChapter) and of
     * queryUnlockTimes. The companion's getPresenter exposes it as AccountActionApi.
     */
    lateinit var readViewModel: ComicReadViewModel
    /**
     * Restored from the "night" preferences in loadChapters. updateNightMode turns it into the
     * icon and the overlay alpha.
     */
    @JvmField
    var night = false
    /**
     * receiveVoucher is called from onNewUserVoucher when the new-user voucher has not been
     * received yet.
     */
    lateinit var voucherReceiverViewMode: VoucherReceiverViewModel
    /**
     * The last detail from onDetailLoaded. Each new BuyChapterDialog gets whatever value it holds
     * at creation time.
     */
    var voucherDetail: VoucherDetail? = null

    //付费类型
    var payType = 0
    /**
     * While this is 0, checkChapterLock never buys directly, even with autoBuy on. When it is
     * non-zero and autoBuy is on, the user's score is compared with the chapter price.
     */
    var scoreBuyType = 0
    /**
     * Set when a not-yet-received new-user voucher is claimed. The next onDetailLoaded shows the
     * NewCouponDialog once and clears it.
     */
    var newVoucher = false
    /**
     * Only the chapter loaded by readChapter (onChapterLoaded) is kept here, not preloaded
     * neighbours. Payment success reloads this chapter, and checkVipComic reads its vipComic flag.
     */
    var chapterDetails: ChapterDetails? = null
    /**
     * True while controlPanel (the progress panel) is slid up by its height. The btn_progress
     * branch sets it, and hideProgressPanel clears it.
     */
    @JvmField
    var bottomBarShown: Boolean = false
    /**
     * Used once in initView, to call showTip with "29".
     */
    lateinit var advertisementViewModel: AdViewModel
    /**
     * sendComment is started from the tv_send branch of onClick, and the reply arrives in
     * onPosted.
     */
    lateinit var commentViewModel: CommentViewModel
    /**
     * The last seek bar value, taken as a page index inside the current chapter.
     * onStopTrackingTouch adds it to that chapter's start offset; for example, a chapter starting
     * at list index 30 with progress 4 scrolls to 34.
     */
    var seekProgress = 0
    /**
     * onProgressed creates an order, which onOrderCreated routes to a payment SDK. onStarted is
     * called from the adHelper listener.
     */
    lateinit var payViewModel: PayViewModel
    /**
     * The position handed to showBuyChapterDialog. The user observer passes it back when it
     * rebuilds an open buy dialog, and loadChapters resets it to 0.
     */
    var chapterPosition = 0
    /**
     * null means signed out. It is seeded from AppGlobals.userInfo and then replaced by every
     * userInfoLiveData update. It decides login prompts, the unlock rule in isChapterUnlocked, ad
     * pages and the follow prompt.
     */
    @JvmField
    var userInfo: UserInfo? = null
    /**
     * When true and the config's coMember is "1", a successful payment shows the joint member
     * dialog instead of the plain success dialog.
     */
    var isCoMember = false
    /**
     * Kept after sending, so that onPosted can put the text back into the input and move the
     * cursor to its end when the server rejects the comment.
     */
    var commentText: String? = null
    /**
     * The chapter last opened or last offered for purchase. The user observer reuses it to rebuild
     * the buy dialog.
     */
    var currentChapterList: ChapterList? = null
    var currentPage = 0
    /**
     * Created once and reused by showPaySuccessDialog.
     */
    var popupDialog: ConfirmDialog? = null
    /**
     * A LoadingDialog created in initView. onResume shows it while a payment is pending, and its
     * listener, set in initListener, calls payViewModel.onStarted.
     */
    var adHelper: LoadingDialog? = null
    lateinit var popupViewModel: AdViewModel
    /**
     * When true, the next successful manual purchase first sends the autoBuy setting to the server
     * and then clears this flag.
     */
    var autoBuyChanged = false
    /**
     * Created on first use in showCoMemberDialog and kept afterwards.
     */
    var coMemberDialog: JointMemberDialog? = null
    /**
     * Taken from the "fade" extra. Both onCreate and finish apply the read_fade_in/read_fade_out
     * transition only when it is true.
     */
    var isFreeComic = false
    /**
     * The signed-out login popup. checkChapterLock inflates it only once and then reuses it.
     */
    @JvmField
    var bottomPopupDialog: BottomPopupDialog? = null
    /**
     * One flat list holding the pages of every loaded chapter, with chapterOffsets marking where
     * each chapter starts. It stays null until loadChapters creates it, and until then the chapter
     * handlers add nothing.
     */
    var contentAdapter: ChapterImageAdapter? = null
    /**
     * Event 103 sets it for new users, and checkLogin clears it. While it is set, each onResume
     * builds a NewUserDialog with its confirm and close handlers.
     */
    var firstNotice = false
    /**
     * The scale pulse on the unlock dialog's open-VIP button. It is paused in onPause, restarted
     * in onResume and cancelled in onDestroy. Each showUnlockDialog call replaces it.
     */
    var unlockAnimatorSet: AnimatorSet? = null
    /**
     * The chapter to open first, taken from the extras. loadChapters falls back to catalog index 0
     * when it is null or not found.
     */
    @JvmField
    var chapterId: String? = null
    /**
     * onStart is called after auto-buy, rewards, co-member or success dialogs and events 103 and
     * 131, to refresh the signed-in user.
     */
    lateinit var userRefreshViewModel: UserViewModel

    //漫画id
    @JvmField
    var comicId: String? = null
    /**
     * The scale pulse on the run-out gift tip. It follows the same lifecycle as unlockAnimatorSet.
     */
    var runOutAnimatorSet: AnimatorSet? = null
    /**
     * The brightness bar value from 0 to 255, restored from the "brightness" preferences. In
     * manual mode the window brightness is this value divided by 255, so 204 gives 0.8.
     */
    @JvmField
    var seekBrightness: Int = 0
    /**
     * The latest unlock dialog. Its own cancel listener dismisses it through this field.
     */
    var unlockDialog: BottomPopupDialog? = null

    //分享
    var shareHelper: ShareDialog? = null
    /**
     * The single banner native ad, read and written through bannerAd. onDestroy destroys it and
     * clears the field.
     */
    var gmNativeAd: GMNativeAd? = null
    /** The banner's current ad (ReadBannerAdListener, AdRefreshCoroutine): the one gmNativeAd. */
    var bannerAd: GMNativeAd?
        get() = gmNativeAd
        set(value) {
            gmNativeAd = value
        }
    /** Ads are on and this user gets them (the rule of the user observer in initView). */
    val adEnabled: Boolean
        get() = AppGlobals.config?.adStatus == 1 && userInfo.let { it == null || it.isvip <= 1 || it.isvip == 6 || it.isvip == 9 }
    /** The reader is in front, so its banner may refresh. */
    val readingActive: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    /**
     * onLinkOpened("1") is sent from initView when cached task "1" is not complete. The result
     * arrives in onTaskFinished.
     */
    lateinit var finishTaskViewModel: FinishTaskViewModel
    lateinit var followViewModel: FollowViewModel

    //漫画数据
    var comic: Comic? = null

    //免费漫画
    var isFree: Boolean = false
    /**
     * autoBuy sends "1" or "0" after a manual purchase when the setting changed, and the reply in
     * onAutoBuy refreshes the user.
     */
    lateinit var autoBuyViewModel: AutoBuyViewModel

    //阅读记录
    var history: DtoComicHistory? = null
    /**
     * The back button and the back key show the follow dialog instead of closing only while this
     * is true, a user is signed in and the comic's isFollow is 0.
     */
    var isFollowPrompt = false
    /**
     * The page item at the last reported list position. It drives the page counter and seek bar,
     * supplies the chapter id for comments and offsets, and must be set before preloadChapters
     * does anything.
     */
    var current: ChapterDetails.Content? = null
    /**
     * When true, a 200 reply in onTaskFinished also sets preference "22" to "0".
     */
    var taskPending = false
    /**
     * getComicDetails answers in onComicLoaded, and getChapterList answers in onChapterListLoaded;
     * these form the start-up chain when the extras lack data.
     */
    lateinit var detailsViewModel: ComicDetailsViewModel
    /**
     * Maintained by the KeyboardStateHelper listener. While it is true, a touch on the root with
     * action 0 closes the keyboard and is consumed.
     */
    var keyboardShown = false
    /**
     * Starts as true, because the bars are visible when the reader opens. hideBars and showBars
     * flip it so that each animation runs only once per change.
     */
    @JvmField
    var topBarShown: Boolean = true
    @JvmField
    var hasScrolled = false
    @JvmField
    var scrollCount = 0
    /**
     * Created on first use. It holds the catalog popup and its adapter, finds the next and
     * previous chapters, and maps a chapter id to its catalog index. getControllerHolder exposes
     * it.
     */
    val chapterAdapter by lazy { ReadControllerHolder(getActivity()) }

    //每个章节在阅读列表中的起始位置
    val chapterOffsets: MutableMap<String, Int> = LinkedHashMap()

    //已加载的章节数
    var readPageCount = 1
    var firstLoad = true
    /**
     * Created on first use with this activity. It checks whether WeChat or Alipay is installed and
     * hands orders to them.
     */
    val payUtils by lazy { PayUtils(getActivity()) }

    /**
     * False between onPause and onResume.
     */
    @JvmField
    var isResumed = true
    /**
     * Whether the floating drag view may show. initView sets it to true for isvip up to 1 or equal
     * to 9, and the user observer sets it again from the ad rule.
     */
    var dragViewShown = true
    val adViews: MutableList<Any> by lazy { ArrayList<Any>() }
    /**
     * The chapter whose history was last saved. It starts as "", so the first page shown always
     * saves. The user observer resets it to "" when the user turns VIP, so the next position
     * update saves again.
     */
    var lastChapterId: String? = ""

    /**
     * Hiding returns controlPanel to translation 0 while fading it to alpha 0. This undoes the
     * btn_progress branch, which lifts it by its own height.
     */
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
        // Returns true with no side effect for readable chapters. Every locked case returns false,
        // even when a direct purchase starts, because a purchase's success path loads the chapter
        // on its own.
        var unlocked = true
        if (!isChapterUnlocked(list)) {
            val info = userInfo
            // Signed out: the login popup is inflated once, its tv_login gets
            // ComicReadClickListener, and it is shown only while the activity is alive and the
            // popup is not already showing.
            if (info == null) {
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
            } else if (!autoBuy) {
                showBuyChapterDialog(list, position)
            } else if (scoreBuyType != 0) {
                if (info.score >= list.price) {
                    buyChapter(list, position, true)
                } else {
                    showBuyChapterDialog(list, position)
                }
            } else {
                showBuyChapterDialog(list, position)
            }
            unlocked = false
        }
        return unlocked
    }

    /**
     * Like hideProgressPanel, hiding returns topPanel to translation 0 with alpha 0, undoing the
     * lift by its height in the btn_brightness branch.
     */
    fun hideBrightnessPanel() {
        if (brightnessPanelShown) {
            binding.topPanel.animate().translationY(0.0f).alpha(0.0f).start()
            brightnessPanelShown = false
        }
    }

    /**
     * The fade transition is applied after super.finish() and only for readers opened with the
     * "fade" extra, matching onCreate.
     */
    override fun finish() {
        super.finish()
        if (isFreeComic) {
            overridePendingTransition(R.anim.read_fade_in, R.anim.read_fade_out)
        }
    }

    /**
     * Results with these three request codes are forwarded to the Tencent SDK with
     * App.shareListener before the normal handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, com.renrorel.cartoon.app.App.shareListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * One handler for every button registered in initListener. The panel buttons first hide the
     * top and bottom bars and work only after a chapter list is present.
     */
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
            R.id.btn_download -> {
                ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.download_not_in_reader), "lf"))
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
            // Next and previous ask the holder for the neighbour of the selected chapter, map its
            // id back to a catalog index and call openChapter. With no neighbour, a toast is
            // shown.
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
            // Hides the guide mask for good. A preferences file whose name is the class name plus
            // "mask" gets a true flag under the same key.
            R.id.iv_mask -> {
                binding.root.requireViewById<View>(R.id.iv_mask).visibility = View.GONE
                val context: Context = getActivity()
                val key = ComicReadActivityOINWAS20240226::class.java.name + "mask"
                val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                editor.putBoolean(key, true)
                editor.apply()
                if (chapterList != null) {
                    hideBars()
                }
            }
            R.id.iv_share -> {
                if (chapterList != null) {
                    hideBars()
                    shareHelper?.dialog?.show()
                }
            }
            // Before closing, a signed-in reader of an unfollowed comic is offered the follow
            // dialog once the prompt is enabled. The back key does the same in onKeyDown.
            R.id.top_iv_back -> {
                if (userInfo != null) {
                    val comic = comic
                    if (comic != null && comic.isFollow == 0 && isFollowPrompt) {
                        showFollowDialog()
                        return
                    }
                }
                finish()
            }
            // Signed in: the comment input is focused and the soft keyboard opened, which
            // KeyboardStateHelper turns into the footer slide. Signed out: the login flow opens.
            R.id.tv_comment -> {
                if (userInfo != null) {
                    val view: View = binding.root.requireViewById<EditText>(R.id.et_comment)
                    val manager = view.context.getSystemService("input_method") as InputMethodManager
                    view.requestFocus()
                    manager.showSoftInput(view, 0)
                } else {
                    ShanYanUtils.openLoginAuth(getActivity())
                }
            }
            // The text is trimmed before the empty check, so input made only of spaces gets the
            // empty-comment toast. The comment is posted for the current page's chapter id, then
            // the input is cleared and the keyboard hidden.
            R.id.tv_send -> {
                val text = binding.root.requireViewById<EditText>(R.id.et_comment).text.toString().trim()
                commentText = text
                if (text.isNotEmpty()) {
                    commentViewModel.sendComment(comicId!!, current!!.id!!, commentText!!)
                    binding.root.requireViewById<EditText>(R.id.et_comment).setText("")
                    val view: View = binding.root.requireViewById<EditText>(R.id.et_comment)
                    val manager = view.context.getSystemService("input_method") as InputMethodManager
                    if (manager.isActive) {
                        manager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                } else {
                    ToastUtils.show(StringUtils.convert(getString(R.string.comment_empty), "lf"))
                }
            }
            else -> {
            }
        }
    }

    /**
     * "fade" is read before super.onCreate, so the fade transition is already set when the
     * activity starts building.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.also {
            isFreeComic = it.getBoolean("fade")
        }
        if (isFreeComic) {
            overridePendingTransition(R.anim.read_fade_in, R.anim.read_fade_out)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Cancels both pulse animations and destroys the banner ad, then posts event 102 and writes
     * readStatus false, reversing the true written at the end of loadChapters.
     */
    override fun onDestroy() {
        super.onDestroy()
        unlockAnimatorSet?.cancel()
        runOutAnimatorSet?.cancel()
        gmNativeAd?.destroy()
        gmNativeAd = null
        EventBus.getDefault().post(ErrorEvent<Any>(102, null))
        val editor = getActivity().getSharedPreferences("readStatus", Context.MODE_PRIVATE).edit()
        editor.putBoolean("readStatus", false)
        editor.apply()
    }

    /**
     * Reacts to app-wide events on the main thread. Codes 120 and 110 reload chapterDetails only
     * when both its chapter id and comicId are present, because readChapter needs both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            // Refreshes the user and the stored unlock count. For a new user it sets firstNotice,
            // so the next onResume builds the new-user dialog.
            103 -> {
                userRefreshViewModel.onStart()
                readViewModel.queryUnlockTimes("2", 1)
                val info = AppGlobals.userInfo
                if (info != null && info.isNewUser == 1) {
                    firstNotice = true
                }
            }
            120 -> {
                val details = chapterDetails
                if (details != null && comicId != null && details.chapter_id != null) {
                    readViewModel.readChapter(comicId!!, details.chapter_id!!)
                }
            }
            131 -> {
                userRefreshViewModel.onStart()
            }
            // Codes 108 and 109 change isFollow only when the event's id equals this comic's id.
            // The payload must be a String, or the cast throws.
            108 -> {
                val id = event.data as String
                if (id == comic?.id) {
                    comic?.isFollow = 1
                }
            }
            109 -> {
                val id = event.data as String
                if (id == comic?.id) {
                    comic?.isFollow = 0
                }
            }
            // Only payments tagged "readPay" count here; that is the tag onOrderCreated gives
            // Alipay orders of payType 19. The chapter reloads, the payment is reported, and then
            // the co-member or success dialog opens.
            110 -> {
                if (event.data == "readPay") {
                    val details = chapterDetails
                    if (details != null && comicId != null && details.chapter_id != null) {
                        readViewModel.readChapter(comicId!!, details.chapter_id!!)
                    }
                    EventTracker.reportPayment(
                        chapterBuyDialog?.selectedPayItem(), "buyChapterDialog", comicId,
                        payType.toString()
                    )
                    if (AppGlobals.config?.coMember == "1" && isCoMember) {
                        showCoMemberDialog()
                    } else {
                        showPaySuccessDialog()
                    }
                }
            }
        }
    }

    /**
     * For key code 4 on a press with no repeat, a signed-in reader of an unfollowed comic gets the
     * follow dialog and the key is consumed; otherwise normal handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == 4 && event.repeatCount == 0 && userInfo != null) {
            val comic = comic
            if (comic != null && comic.isFollow == 0 && isFollowPrompt) {
                showFollowDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The unlock dialog pulses are paused rather than cancelled, so onResume can start them again.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        unlockAnimatorSet?.pause()
        runOutAnimatorSet?.pause()
    }

    /**
     * A pending payment is assumed to be returning from the pay app: the buy dialog closes and,
     * unless payType is 19, the loading dialog shows. Its listener then calls
     * payViewModel.onStarted.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        if (payPending) {
            chapterBuyDialog?.dialog?.dismiss()
            if (payType != 19) {
                adHelper?.show()
            }
        }
        if (firstNotice) {
            val dialog = NewUserDialog(getActivity())
            dialog.onConfirmClick = NewUserConfirmClick(this, dialog)
            dialog.onCloseClick = NewUserCloseClick(this)
        }
        unlockAnimatorSet?.start()
        runOutAnimatorSet?.start()
    }

    /**
     * Builds a fresh TipDialog each time with the three follow texts. FollowTipAction receives 0
     * for the right button, 1 for the tips area and 2 for close. show logs "collectPopShow" with
     * comicId.
     */
    fun showFollowDialog() {
        val dialog = TipDialog(getActivity(), "")
        dialog.binding.title.text = StringUtils.convert(getString(R.string.follow_prompt_title), "lf")
        dialog.binding.tvRight.text = StringUtils.convert(getString(R.string.follow_prompt_follow), "lf")
        dialog.binding.tvLeft.text = StringUtils.convert(getString(R.string.follow_prompt_leave), "lf")
        dialog.binding.tipGroup.visibility = View.VISIBLE
        dialog.onRightClick = FollowTipAction(0, this)
        dialog.onTipsClick = FollowTipAction(1, this)
        dialog.setOnCloseClick(FollowTipAction(2, this))
        dialog.show("collectPopShow", comicId)
    }

    /**
     * 章节详情
     */
    override fun onChapterLoaded(details: Bean<ChapterDetails>) {
        // Replaces the whole page list with the requested chapter and resets chapterOffsets, so
        // that chapter starts at 0 and earlier preloads are forgotten.
        val bean = details
        if (bean.code == 200 && bean.data != null) {
            chapterDetails = bean.data
            val list = initContent(bean.data!!)
            if (list != null) {
                chapterOffsets.clear()
                chapterOffsets[bean.data?.chapter_id!!] = 0
                contentAdapter?.setItems(list)
                val history = history
                // Restores the saved page only when the history points to this same chapter. For
                // example, a saved position of 7 in a 20-page chapter scrolls to 7, while a saved
                // position outside 0..19 leaves the list at its start.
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
                // The header and seek bar are filled from list item 0 here; later position updates
                // replace them.
                updateCurrentPage(0, false)
            }
        } else if (bean.code == 301 && bean.data != null) {
            chapterDetails = bean.data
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
                        lifecycleScope.launch(block = ChapterUnlockTask(this, bean, list))
                    }
                }
            }
        }
        // Runs after every response, including failed ones, so the VIP comic dialog follows the
        // latest chapterDetails and VIP state.
        checkVipComic()
    }

    override fun onPayItemLoaded(bean: Bean<PayItem>) {
    }

    /**
     * Opens a new buy dialog for chapterList and remembers chapter and position for a rebuild by
     * the user observer. chapterList must not be null, because the voucher action takes it with
     * !!.
     */
    @SuppressLint("SetTextI18n")
    fun showBuyChapterDialog(chapterList: ChapterList?, position: Int) {
        currentChapterList = chapterList
        chapterPosition = position

        // 优惠券查询
        voucherViewMode.inquireVoucher()
        val dialog = BuyChapterDialog(this)
        chapterBuyDialog = dialog
        dialog.voucher = voucherDetail
        dialog.loadData()
        // Closing the dialog offers the reward-ad route while the stored unlock count is above 0,
        // which is the case when nothing is stored yet, since the default is 2. With no count
        // left, the run-out unlock dialog opens instead.
        dialog.onCloseCallback = {
            if (getActivity().getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).getInt("unLockTimes", 2) > 0) {
                val map = linkedMapOf<String, Any?>("whitePayPop" to "videoPlayClick")
                val json = JSONObject(map)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                checkLogin(1, true)
            } else {
                showUnlockDialog()
            }
        }
        dialog.onVoucherSelected = BuyChapterAction(dialog, this, position, chapterList!!)
        dialog.chapterIndex = position
        dialog.chapter = chapterList
        dialog.show()
        // Logs a PageShow event marking the locked-chapter popup, with the common parameters
        // added.
        val map = LinkedHashMap<String, String?>()
        map["readPageShow"] = "lock_vip_pop"
        val json = JSONObject(map)
        EventTracker.appendCommonParams(json)
        AppLog.onEventV3("PageShow", json)
    }

    override fun onVipListLoaded(bean: Bean<VipListBean>) {
    }

    /**
     * A 200 reply with an id asks for that voucher's detail; toInt is applied to the id. Any other
     * reply is ignored.
     */
    override fun onInquired(bean: Bean<InquireVoucher>) {
        if (bean.code == 200) {
            val id = bean.data?.id
            if (id != null) {
                voucherViewMode.getVoucherDetail(id.toInt())
            }
        }
    }

    /**
     * VIP users never see the coupon: it is hidden, its countdown is cancelled and the drag view
     * shows instead. For non-VIP users a null detail leaves both views as they are, but the
     * handlers are still attached.
     */
    fun showCouponFloat(detail: VoucherDetail?) {
        if (!VipStatus.isNonVip()) {
            floatCoupon().visibility = View.GONE
            dragView().visibility = View.VISIBLE
            floatCoupon().cancelCountdown()
            return
        }
        if (detail != null) {
            floatCoupon().visibility = View.VISIBLE
            dragView().visibility = View.GONE
            floatCoupon().setCoupon(this, detail)
        }
        floatCoupon().clickClose = CouponFloatAction(0, this)
        floatCoupon().clickIcon = CouponFloatAction(1, this)
    }

    /**
     * Any reply, successful or not, refreshes the user, so the autoBuy copy is updated by the user
     * observer.
     */
    override fun onAutoBuy(bean: Bean<Any>) {
        userRefreshViewModel.onStart()
    }

    /**
     * 激励视频，3秒内只响应一次
     */
    fun checkLogin(type: Int, chapter: Boolean? = false) {
        // firstNotice is cleared before the throttle check, so a pending new-user dialog is not
        // rebuilt even when the throttle drops this call.
        firstNotice = false
        val curTime = System.currentTimeMillis()
        val lastTime = ClickChecker.lastClickTime
        val allowed: Boolean
        // Three-second throttle shared through ClickChecker.lastClickTime, so a reward-ad request
        // made anywhere else also blocks this one. The first call ever (time 0) always passes. For
        // example, last 10000 and now 12500 is a 2500 gap, so the call is ignored. A gap of
        // exactly 3000 is also ignored.
        if (0L == lastTime) {
            ClickChecker.lastClickTime = curTime
            allowed = true
        } else {
            allowed = 3000L < curTime - lastTime
            if (allowed) {
                ClickChecker.lastClickTime = curTime
            }
        }
        if (allowed) {
            // type and chapter go to RewardAdCloseListener. The buy dialog's close passes type 1
            // with chapter true, and free-comic preloading passes type 3 with chapter false.
            AdManager.showRewardAd(getActivity(), false, RewardAdCloseListener(this, type, chapter))
        }
    }

    /**
     * A 200 reply refreshes the user so the new points show, and announces the reward in a toast.
     */
    override fun onPointsLoaded(bean: Bean<Int>) {
        if (bean.code == 200) {
            userRefreshViewModel.onStart()
            ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.reward_granted), "lf"))
        }
    }

    /**
     * An unclaimed voucher is claimed and newVoucher is marked, so the detail that follows opens
     * the coupon dialog. An already claimed voucher, or no voucher data at all, falls back to the
     * unlock dialog. Replies other than 200 do nothing.
     */
    override fun onNewUserVoucher(bean: Bean<InquireVoucher>) {
        if (bean.code == 200) {
            val data = bean.data
            if (data != null) {
                if (data.received == 0) {
                    newVoucher = true
                    val id = data.id
                    if (id != null) {
                        voucherReceiverViewMode.receiveVoucher(id.toInt())
                    }
                } else {
                    showUnlockDialog()
                }
            }
            if (bean.data == null) {
                showUnlockDialog()
            }
        }
    }

    /**
     * 章节列表
     */
    override fun onChapterListLoaded(bean: Bean<List<ChapterList>>) {
        // Only a 200 reply with data replaces the list; loadChapters then opens chapterId or the
        // first chapter.
        if (bean.code == 200 && bean.data != null) {
            // The view model hands the chapter list over decoded.
            chapterList = bean.data
            loadChapters()
        }
    }

    /**
     * The id of the first item decides which global list is replaced: "vip_time_limit_month" goes
     * to payItems, anything else to vipPayItems. An empty reply changes neither.
     */
    override fun onPayItemsLoaded(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            val data = bean.data
            if (data != null && data.isNotEmpty()) {
                if (data[0].id == "vip_time_limit_month") {
                    AppGlobals.payItems = data
                } else {
                    AppGlobals.vipPayItems = data
                }
            }
        }
    }

    /**
     * The brightness mode and brightness wrappers both end here, so the icon always follows
     * brightnessMode.
     */
    fun updateBrightnessIcon() {
        // Named drawables: the code's numbers are mipmaps of another build (interpolator type here).
        if (brightnessMode == 0) {
            binding.footerImage.setImageResource(R.drawable.ic_brightness_system)
        } else {
            binding.footerImage.setImageResource(R.drawable.ic_brightness_manual)
        }
    }

    /**
     * Shows or hides the coupon float, broadcasts the detail as event 136 and keeps it for the
     * next buy dialog. Only a detail that follows a fresh claim opens the coupon dialog and logs
     * its PageShow.
     */
    override fun onDetailLoaded(bean: Bean<VoucherDetail>) {
        if (bean.code == 200) {
            showCouponFloat(bean.data)
            EventBus.getDefault().post(ErrorEvent(136, bean.data))
            voucherDetail = bean.data
            if (newVoucher) {
                val couponDialog = NewCouponDialog(getActivity(), bean.data)
                newVoucher = false
                couponDialog.closeClick = NewCouponAction(0, this)
                couponDialog.onBtClick = NewCouponAction(1, this)
                val dialog = couponDialog.dialog
                if (!dialog.isShowing()) {
                    dialog.show()
                    val map = LinkedHashMap<String, Any?>()
                    map["couponShow"] = "newCouponYD"
                    val json = JSONObject(map)
                    EventTracker.appendCommonParams(json)
                    AppLog.onEventV3("PageShow", json)
                }
            }
        }
    }

    /**
     * 预加载前后章节
     */
    fun preloadChapters() {
        // Does nothing until a page is current. A neighbour is requested only when it is readable
        // and its id is not yet a key in chapterOffsets; a key is added only once that chapter's
        // pages are in the list, so loaded chapters are not fetched again.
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

    /**
     * 购买章节
     *
     * @param chapterList 漫画章节
     * @param buyType     -1 上一话，0 当前话，1 下一话
     * @param autobuy     是否为自动购买
     */
    fun buyChapter(chapterList: ChapterList, buyType: Int, autobuy: Boolean) {
        // Calls the API directly through Retrofit on the io scheduler, and handles the reply on
        // the main thread through CallbackObserver.
        val context: Context = getActivity()
        val api = BaseApplication.retrofit.create(ComicApi::class.java)
        // work_id and chapter_id are required here; a null value throws before any request is
        // made.
        val obser: Observable<Bean<Any>> = api.buyChapter(chapterList.work_id!!, chapterList.chapter_id!!)
        val buyCallback = object : ResultCallback<Bean<Any>> {
            override fun onSuccess(bean: Bean<Any>) {
                if (bean.code == 200) {
                    // Buying the previous chapter shows a banner above the content, throttled by
                    // the same three-second ClickChecker.lastClickTime as checkLogin, so a recent
                    // reward ad suppresses the banner. The chapter load posted two seconds later
                    // runs either way.
                    if (buyType == -1) {
                        val activity1 = getActivity()
                        val curTime = System.currentTimeMillis()
                        val lastTime = ClickChecker.lastClickTime
                        val allowed: Boolean
                        if (0L == lastTime) {
                            ClickChecker.lastClickTime = curTime
                            allowed = true
                        } else {
                            allowed = 3000L < curTime - lastTime
                            if (allowed) {
                                ClickChecker.lastClickTime = curTime
                            }
                        }
                        if (allowed && "\u6b63\u5728\u52a0\u8f7d\u4e0a\u4e00\u8bdd" != "") {
                            val toastBinding = ToastLoaddingBinding.inflate(LayoutInflater.from(activity1))
                            toastBinding.text.text = "\u6b63\u5728\u52a0\u8f7d\u4e0a\u4e00\u8bdd"
                            try {
                                val group = activity1.window.decorView.rootView as ViewGroup
                                // The banner is added only while the decor view has fewer than 4
                                // children. It starts above the screen by offset and slides down
                                // by the same amount.
                                if (group.childCount < 4) {
                                    val params = toastBinding.ll.layoutParams as FrameLayout.LayoutParams
                                    // The height is 42 converted by applyDimension with unit 1 at
                                    // the system display metrics. If that gives 126 and the status
                                    // bar is 72, the offset is 198, so the top margin is -198 and
                                    // the slide is +198. Without a status bar dimension the offset
                                    // is 1 less than the height.
                                    val height = TypedValue.applyDimension(
                                        1, 42.0f, Resources.getSystem().displayMetrics
                                    ).toInt()
                                    val identifier = activity1.resources
                                        .getIdentifier("status_bar_height", "dimen", "android")
                                    val offset = height + if (identifier > 0) {
                                        activity1.resources.getDimensionPixelSize(identifier)
                                    } else {
                                        -1
                                    }
                                    params.topMargin = -offset
                                    group.addView(toastBinding.root)
                                    toastBinding.ll.animate().translationY(offset.toFloat())
                                        .setListener(ToastAnimatorListener(toastBinding, group)).start()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        Handler().postDelayed(ChapterLoadRunnable(0, this@ComicReadActivityOINWAS20240226, chapterList), 2000L)
                    } else if (buyType == 0) {
                        readViewModel.readChapter(chapterList.work_id!!, chapterList.chapter_id!!)
                    } else if (buyType == 1) {
                        val context1: Context = getActivity()
                        val curTime = System.currentTimeMillis()
                        val lastTime = ClickChecker.lastClickTime
                        val allowed: Boolean
                        if (0L == lastTime) {
                            ClickChecker.lastClickTime = curTime
                            allowed = true
                        } else {
                            allowed = 3000L < curTime - lastTime
                            if (allowed) {
                                ClickChecker.lastClickTime = curTime
                            }
                        }
                        if (allowed) {
                            val toast = Toast.makeText(context1, "\u6b63\u5728\u52a0\u8f7d\u4e0b\u4e00\u8bdd", 1)
                            toast.setGravity(80, 0, 0)
                            val toastBinding = ToastLoaddingBinding.inflate(LayoutInflater.from(context1))
                            val widthPixels = context1.resources.displayMetrics.widthPixels
                            val height = TypedValue.applyDimension(
                                1, 42.0f, Resources.getSystem().displayMetrics
                            ).toInt()
                            val params = FrameLayout.LayoutParams(widthPixels, height)
                            params.setMargins(0, 0, 0, 0)
                            toastBinding.ll.layoutParams = params
                            toast.view = toastBinding.root
                            if ("\u6b63\u5728\u52a0\u8f7d\u4e0b\u4e00\u8bdd" != "") {
                                toastBinding.text.text = "\u6b63\u5728\u52a0\u8f7d\u4e0b\u4e00\u8bdd"
                                toast.show()
                            }
                        }
                        Handler().postDelayed(ChapterLoadRunnable(1, this@ComicReadActivityOINWAS20240226, chapterList), 2000L)
                    }
                    // A manual purchase closes the buy dialog and sends the auto-buy choice if the
                    // user changed it. An automatic purchase leaves any dialog alone.
                    if (!autobuy) {
                        if (autoBuyChanged) {
                            autoBuyViewModel.autoBuy(if (autoBuy) "1" else "0")
                            autoBuyChanged = false
                        }
                        chapterBuyDialog?.dialog?.dismiss()
                    }
                    // Marks the chapter bought locally so isChapterUnlocked passes at once,
                    // redraws its catalog row and posts event 114 with "work/chapter", for example
                    // "12/345".
                    chapterList.is_buy = 1
                    val dialog = chapterAdapter
                    val chapterId = chapterList.chapter_id
                    if (chapterId != null) {
                        chapterAdapter.getAdapter().notifyItemChanged(dialog.indexOfChapter(chapterId))
                    }
                    val eventKey = chapterList.work_id + "/" + chapterList.chapter_id
                    EventBus.getDefault().post(ErrorEvent(114, eventKey))
                    ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.chapter_bought), "lf"))
                } else {
                    ToastUtils.show(bean.msg)
                }
            }

            override fun onError(e: Throwable) {
            }
        }
        // Without an available active network the request is never sent: onError runs, which does
        // nothing here, and event 99 is posted.
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = manager.activeNetworkInfo
        if (activeNetworkInfo?.isAvailable == true) {
            obser.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(buyCallback))
        } else {
            buyCallback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent<Any>(99, null))
        }
    }

    override fun initView() {
        // The top overlay is padded by the status bar height. When the system lacks that dimension
        // the padding is -1.
        val topFl = binding.overlayLayout
        val identifier = getActivity().resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (identifier > 0) getActivity().resources.getDimensionPixelSize(identifier) else -1
        topFl.setPadding(0, statusBarHeight, 0, 0)
        updateStatusBar(true)
        // Each reader starts with a new, empty chapter details cache in AppGlobals.
        AppGlobals.chapterDetailsCache = HashMap<String, Bean<ChapterDetails>>()
        userInfo = AppGlobals.userInfo
        // Runs on every user change, including the first delivery. It rewires coupon, preloads,
        // auto-buy, the open buy dialog, the catalog's lock state and the banner for the new user.
        AppGlobals.userInfoLiveData.observe(this, Observer { bean ->
            userInfo = bean.data
            showCouponFloat(null)
            preloadChapters()
            val info = userInfo
            if (info == null) {
                autoBuy = false
                val map = hashMapOf<String, Any?>("comicsId" to comicId, "userId" to "Unknow")
                map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            } else {
                // If the buy dialog is open when the user changes, a VIP user has it closed and
                // lastChapterId reset so history saves again. A still non-VIP user gets it rebuilt
                // for the same chapter and position.
                val buyDialog = chapterBuyDialog
                if (buyDialog != null && buyDialog.dialog.isShowing()) {
                    if (!VipStatus.isNonVip()) {
                        lastChapterId = ""
                        chapterBuyDialog?.dialog?.dismiss()
                    } else {
                        showBuyChapterDialog(currentChapterList, chapterPosition)
                    }
                }
                checkVipComic()
                autoBuy = userInfo!!.auto_buy == 1
                if (!VipStatus.isNonVip()) {
                    val id = userInfo!!.id
                    val isvip = userInfo!!.isvip
                    val map = hashMapOf<String, Any?>("comicsId" to comicId, "userId" to id)
                    map["VipLevel"] = isvip
                    map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                } else {
                    val id = userInfo!!.id
                    val map = hashMapOf<String, Any?>("comicsId" to comicId, "userId" to (id ?: "Unknow"))
                    map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                }
            }
            chapterAdapter.getAdapter().notifyDataSetChanged()
            // With ads on, users with isvip above 1 other than 6 and 9 lose the banner and the
            // handler stops. Otherwise an empty ly_ad keeps the drag view when
            // adDisplay.ad945684934 is 1, and clears the banner otherwise.
            if (AppGlobals.config?.adStatus == 1) {
                val user = userInfo
                if (user != null && user.isvip > 1 && user.isvip != 6 && user.isvip != 9) {
                    binding.root.requireViewById<FrameLayout>(R.id.fl_ad_container).removeAllViews()
                    return@Observer
                }
                if (binding.root.requireViewById<FrameLayout>(R.id.ly_ad).childCount == 0) {
                    if (AppGlobals.config?.adStatus == 1 && AppGlobals.config?.adDisplay!!.ad945684934 == 1) {
                        dragViewShown = true
                        return@Observer
                    }
                    dragViewShown = false
                    binding.root.requireViewById<FrameLayout>(R.id.fl_ad_container).removeAllViews()
                }
            }
        })
        // Reads comicId, chapterId and the comic as JSON. The Gson result is used as it comes
        // back, so a missing "comic" extra leaves comic null.
        intent.extras?.also { extra ->
            comicId = extra.getString("comicId")
            chapterId = extra.getString("chapterId")
            extra.getString("comic")?.also {
                comic = Gson().fromJson(it, object : TypeToken<Comic>() {}.type)
            }
            // The chapter list arrives through AppGlobals and is cleared once taken, so it is handed
            // over only once.
            AppGlobals.chapterLists?.also { c ->
                chapterList = c
                AppGlobals.chapterLists = null
            }
        }
        payDialog = CounterDialog(getActivity())
        adHelper = LoadingDialog(getActivity())
        // All view models are fetched here, so every lateinit view model must not be touched
        // before initView.
        detailsViewModel = getViewModel(ComicDetailsViewModel::class.java)
        readViewModel = getViewModel(ComicReadViewModel::class.java)
        popupViewModel = getViewModel(AdViewModel::class.java)
        commentViewModel = getViewModel(CommentViewModel::class.java)
        autoBuyViewModel = getViewModel(AutoBuyViewModel::class.java)
        userRefreshViewModel = getViewModel(UserViewModel::class.java)
        finishTaskViewModel = getViewModel(FinishTaskViewModel::class.java)
        followViewModel = getViewModel(FollowViewModel::class.java)
        taskViewModel = getViewModel(TaskPresenter::class.java)
        advertisementViewModel = getViewModel(AdViewModel::class.java)
        payViewModel = getViewModel(PayViewModel::class.java)
        voucherViewMode = getViewModel(VoucherViewModel::class.java)
        voucherReceiverViewMode = getViewModel(VoucherReceiverViewModel::class.java)
        lifecycleScope.launch(block = ReadInitTask(this))
        voucherViewMode.inquireVoucher()
        advertisementViewModel.showTip(29.toString())
        // Three ways to start. Without a comic, details are fetched, and onComicLoaded then
        // fetches the chapter list. With a comic but no list, only the list is fetched. With both,
        // the unlock count is queried and reading starts at once; only this path hides coverImage.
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
            readViewModel.queryUnlockTimes("2", 1)
            loadChapters()
        }
        // For a signed-in user, the cached "taskList" is checked, and each item with task_id "1"
        // and complete_status 0 reports the link as opened.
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
        shareHelper = ShareDialog(getActivity())
        comic?.also {
            isFree = it.free == 1
        }
        // isvip up to 1, or equal to 9, allows the drag view from the start; the user observer may
        // change this later.
        userInfo?.also {
            dragViewShown = it.isvip <= 1 || it.isvip == 9
        }
        lifecycleScope.launch(block = ReadTimeTask(this))
        val isvip = AppGlobals.userInfo?.isvip
        // The VIP status task only runs for these isvip values and only until
        // AppGlobals.vipDialogShown is set.
        if ((isvip == 2 || isvip == 3 || isvip == 4 || isvip == 5 || isvip == 10) && !AppGlobals.vipDialogShown) {
            lifecycleScope.launch { ShowVipUpdateTask(this@ComicReadActivityOINWAS20240226).showVipUpdate() }
        }
        // The banner: a fresh ad every 50 s while ads are on and the reader is in front.
        lifecycleScope.launch { adRefresh(this@ComicReadActivityOINWAS20240226) }
    }

    /**
     * The binding is built by hand in inflateReadBinding.
     */
    override fun initBinding(): ComicReadBinding {
        return inflateReadBinding()
    }

    /**
     * 给章节内容补充章节信息，需要时在末尾追加广告页
     */
    fun initContent(details: ChapterDetails): List<ChapterDetails.Content>? {
        // Stamps every page with its chapter id, title, index and page count, which
        // updateCurrentPage and the seek bar read. For example, 20 pages get positions 0 to 19 and
        // count 20. The list from details is changed in place.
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
            if (AppGlobals.config?.adStatus == 1) {
                val adDisplay = AppGlobals.config?.adDisplay
                // The ad page is added only when ads are on, adDisplay.ad945684964 is 1 and the
                // chapter has pages. Signed-in users whose isvip is neither 1 nor 6 get none;
                // signed-out users get one.
                if (adDisplay != null && adDisplay.ad945684964 == 1 && content.isNotEmpty()) {
                    val info = userInfo
                    if (info != null && info.isvip != 1 && info.isvip != 6) {
                        return content
                    }
                    // The ad page is a Gson copy of the last page with type set to 1, so it
                    // carries that page's chapter id, position and count. In a 20-page chapter it
                    // also shows as "20/20".
                    val adPage = Gson().fromJson(Gson().toJson(content[content.size - 1]), ChapterDetails.Content::class.java)
                    adPage?.type = 1
                    if (adPage != null) {
                        content.add(adPage)
                    }
                }
            }
            return content
        }
        return null
    }

    /**
     * On success, the chapter list is requested with comicId from the extras, not with the id of
     * the loaded comic.
     */
    override fun onComicLoaded(bean: Bean<Comic>) {
        if (bean.code == 200 && bean.data != null) {
            comic = bean.data
            comicId?.also {
                detailsViewModel.getChapterList(it)
            }
        }
    }

    /**
     * The overlay slides up and the bottom panel slides down by their own heights, and window flag
     * 1024 is added. showBars undoes each of these steps.
     */
    fun hideBars() {
        if (topBarShown) {
            binding.overlayLayout.animate().translationY(-binding.overlayLayout.height.toFloat()).alpha(0.0f).start()
            binding.bottomPanel.animate().translationY(binding.bottomPanel.height.toFloat()).alpha(0.0f).start()
            window.addFlags(1024)
            topBarShown = false
        }
    }

    /**
     * Picks the layout from the stored unlock count, which defaults to 2 when nothing is stored.
     * Above 0, the watch-ad layout shows the count with a trailing space, for example "2 ", and
     * pulses two views; at 0 or below, the run-out layout shows.
     */
    fun showUnlockDialog() {
        val times = getActivity().getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).getInt("unLockTimes", 2)
        val dialogBinding: ViewBinding
        val event: String
        if (times > 0) {
            val unlockChapterBinding = DialogUnlockChapterBinding.inflate(layoutInflater)
            dialogBinding = unlockChapterBinding
            unlockChapterBinding.openVipButton.setOnClickListener(UnlockDialogAction(0, this))
            unlockChapterBinding.close.setOnClickListener(UnlockDialogAction(1, this))
            unlockAnimatorSet = AnimUtils.scale(unlockChapterBinding.openVipButton, 1.2f)
            runOutAnimatorSet = AnimUtils.scale(unlockChapterBinding.giftTip, 1.2f)
            unlockAnimatorSet?.start()
            runOutAnimatorSet?.start()
            unlockChapterBinding.numberOfTimes.text = "$times "
            unlockChapterBinding.tvContent.text = StringUtils.convert(getString(R.string.unlock_content), "lf")
            unlockChapterBinding.tvTitleTip.text = StringUtils.convert(getString(R.string.unlock_title_tip), "lf")
            unlockChapterBinding.watchAd.text = StringUtils.convert(getString(R.string.unlock_watch_ad), "lf")
            unlockChapterBinding.watchAd.setOnClickListener(UnlockDialogAction(2, this))
            event = "adUnlock"
        } else {
            val unlockChapterBinding = DialogUnlockChapter2Binding.inflate(layoutInflater)
            dialogBinding = unlockChapterBinding
            unlockChapterBinding.close.setOnClickListener(UnlockDialogAction(3, this))
            unlockChapterBinding.tvContent.text = StringUtils.convert(getString(R.string.unlock_run_out_content), "lf")
            unlockChapterBinding.tvTitleTip.text = StringUtils.convert(getString(R.string.unlock_run_out_title_tip), "lf")
            // Named drawable: the code's number is a mipmap of another build (interpolator type here).
            unlockChapterBinding.ivTop.setImageResource(R.drawable.ic_unlock_run_out)
            unlockChapterBinding.openVip.setOnClickListener(UnlockDialogAction(4, this))
            event = "runOut"
        }
        // A new dialog is built on every call and replaces unlockDialog. The new animator sets
        // replace the old ones without cancelling them.
        val dialog = BottomPopupDialog(getActivity(), dialogBinding.root, Gravity.BOTTOM)
        dialog.setCancelable(true, false)
        dialog.setOnCancelListener(DialogInterface.OnCancelListener {
            unlockDialog?.dismiss()
        })
        // Taps outside do not close it (setCancelable above), so only the buttons or a cancel close this dialog.
        dialog.create()
        unlockDialog = dialog
        // Logs PageShow with "adUnlock" or "runOut" before showing, so the event records which
        // layout was offered.
        if (!dialog.isShowing()!!) {
            val map = linkedMapOf<String, Any?>("readPageShow" to event)
            val json = JSONObject(map)
            EventTracker.appendCommonParams(json)
            AppLog.onEventV3("PageShow", json)
            unlockDialog?.show()
        }
    }

    /**
     * 下一章节详情，追加到列表末尾
     */
    override fun onChapterPrepared(bean: Bean<ChapterDetails>) {
        // Appends only when the list already has pages and this chapter is not in it yet. The
        // chapter's offset is the item count before the append; for example, with 25 items its
        // first page gets index 25.
        if (bean.code == 200 && bean.data != null) {
            val list = initContent(bean.data!!)
            if (list != null) {
                val adapter = contentAdapter
                if (adapter != null && adapter.itemCount > 0) {
                    if (chapterOffsets[bean.data!!.chapter_id] == null) {
                        chapterOffsets[bean.data!!.chapter_id!!] = contentAdapter!!.itemCount
                        contentAdapter!!.addItems(list)
                    }
                }
            }
            // Ads for non-VIP users are keyed to readPageCount before it is incremented, starting
            // from 1. On paid comics, chapters with status 0 trigger an interstitial when the
            // count is a multiple of 5, such as the fifth preload. On free comics, even counts
            // trigger a reward ad.
            if (VipStatus.isNonVip()) {
                val comic = comic
                if (comic != null && comic.free == 0) {
                    val data = bean.data
                    if (data != null && data.status == 0 && readPageCount % 5 == 0) {
                        AdManager.showInterstitialAd(getActivity(), null)
                    }
                }
                if (isFree && readPageCount % 2 == 0) {
                    checkLogin(3, false)
                }
            }
            // The count rises for every successful reply, even one whose pages were already
            // present. The "requestSecond" event is logged at count 3 for VIP users and count 2
            // for others.
            readPageCount++
            if (!VipStatus.isNonVip()) {
                if (readPageCount == 3) {
                    val map = linkedMapOf<String, Any?>("requestSecond" to comicId)
                    map["userVip"] = (AppGlobals.userInfo?.isvip).toString()
                    val json = JSONObject(map)
                    EventTracker.appendCommonParams(json)
                    AppLog.onEventV3("ReadPageClick", json)
                }
            } else if (readPageCount == 2) {
                val map = linkedMapOf<String, Any?>("requestSecond" to comicId)
                map["userVip"] = (AppGlobals.userInfo?.isvip).toString()
                val json = JSONObject(map)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("ReadPageClick", json)
            }
        }
    }

    /**
     * 上一章节详情，插入到列表开头
     */
    override fun onChapterUpdated(bean: Bean<ChapterDetails>) {
        // Prepending moves every page already in the list, so each stored offset is shifted by the
        // new page count before the new chapter is stored at 0.
        if (bean.code == 200 && bean.data != null) {
            val list = initContent(bean.data!!)
            if (list != null) {
                if (chapterOffsets[bean.data!!.chapter_id] == null) {
                    // Example: with offsets B:0 and C:18, prepending a 12-page chapter A gives
                    // B:12, C:30 and A:0. A ends up last in the LinkedHashMap's order, but lookups
                    // are by id only.
                    for (entry in chapterOffsets.entries) {
                        entry.setValue(list.size + entry.value)
                    }
                    chapterOffsets[bean.data!!.chapter_id!!] = 0
                    val adapter = contentAdapter
                    if (adapter != null) {
                        // The pages go straight into the adapter's items. Insertion is notified,
                        // and the whole range is marked changed because every position after the
                        // insert shifts.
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
        // offset is an index into the flat list of all chapters. An index outside it makes current
        // null and leaves header, seek bar and history untouched.
        val items = contentAdapter?.items
        val content = if (items != null && offset in items.indices) items[offset] as ChapterDetails.Content else null
        current = content
        if (content != null) {
            binding.titleText.text = content.title
            // Shows a 1-based page number, for example position 4 of 20 as "5/20". The seek bar
            // max is count - 1, which is 19 here, so the progress matches position.
            binding.pageText.text = (content.position + 1).toString() + "/" + content.count
            binding.progressBar.max = content.count - 1
            binding.progressBar.progress = content.position
            val id = content.id
            if (id != null) {
                val dialog = chapterAdapter
                dialog.adapter.selectChapter(dialog.indexOfChapter(id))
            }
            // History is saved only when the page belongs to a different chapter than the last
            // save. The stored chapterPosition is the page at which the chapter was entered, not
            // later pages. Neighbours are preloaded here only for scroll-driven updates.
            if (!lastChapterId.equals(content.id, false)) {
                if (scroll) {
                    preloadChapters()
                }
                val history = history
                if (history != null) {
                    history.id = comic?.id
                    history.name = comic?.title
                    history.cover = comic?.vThumb
                    // Signed-out reading stores an empty uid; loadChapters matches records with
                    // that uid as well as the current token.
                    history.uid = AppGlobals.token ?: ""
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
                    // Besides the database record, "comicId/chapterId" of the page goes into the
                    // "lastRead" preferences.
                    val lastRead = "${comic?.id}/${content.id}"
                    val editor = getActivity().getSharedPreferences("lastRead", Context.MODE_PRIVATE).edit()
                    editor.putString("lastRead", lastRead)
                    editor.apply()
                }
                lastChapterId = content.id
            }
        }
    }

    /**
     * On failure, the sent text is put back with the cursor at its end, and the server's message
     * is shown.
     */
    override fun onPosted(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.show(getActivity(), StringUtils.convert(getString(R.string.comment_sent), "lf"))
        } else {
            binding.root.requireViewById<EditText>(R.id.et_comment).setText(commentText)
            binding.root.requireViewById<EditText>(R.id.et_comment).setSelection(commentText!!.length)
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * One dialog is reused, and its dismiss callback, which refreshes the user, is set again on
     * every call.
     */
    fun showCoMemberDialog() {
        if (coMemberDialog == null) {
            coMemberDialog = JointMemberDialog(getActivity())
        }
        coMemberDialog?.onDismissCallback = {
            userRefreshViewModel.onStart()
        }
        coMemberDialog?.show()
    }

    /**
     * Stores the remaining unlock count that showUnlockDialog and the buy dialog close read. A 200
     * reply without data stores 0, and other replies keep the old value.
     */
    override fun onCountLoaded(bean: Bean<Int>) {
        if (bean.code == 200) {
            if (bean.data != null) {
                val times = bean.data!!.toInt()
                val editor = getActivity().getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit()
                editor.putInt("unLockTimes", times)
                editor.apply()
            } else {
                val editor = getActivity().getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit()
                editor.putInt("unLockTimes", 0)
                editor.apply()
            }
        }
    }

    /**
     * payType chooses the SDK: 2 goes to WeChat, 5 and 7 to H5, and 19 to Alipay tagged "readPay",
     * which is the tag event 110 waits for. Every other type goes to Alipay tagged with its own
     * number.
     */
    override fun onOrderCreated(bean: Bean<String>) {
        if (bean.code == 200) {
            val data = bean.data
            if (data != null) {
                when (payType) {
                    2 -> payUtils.payByWx(data)
                    5, 7 -> payUtils.payByH5(data)
                    19 -> payUtils.payByAli(data, "readPay")
                    else -> payUtils.payByAli(data, payType.toString())
                }
            }
        } else {
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * For non-VIP readers, the dialog opens for chapters whose vipComic is 1 if it is not already
     * showing. VIP readers have it dismissed. Because it is built from comicId.toString(), a null
     * comicId becomes the text "null".
     */
    fun checkVipComic() {
        if (vipComicDialog == null) {
            vipComicDialog = VipComicDialog(getActivity(), comicId.toString())
        }
        if (VipStatus.isNonVip()) {
            val details = chapterDetails
            if (details != null && details.vipComic == 1) {
                val vipDialog = vipComicDialog
                if (vipDialog != null) {
                    val showing = vipDialog.dialog?.isShowing()
                    if (!showing!!) {
                        vipDialog.dialog?.show()
                    }
                }
            }
        } else {
            vipComicDialog?.dialog?.dismiss()
        }
    }

    /**
     * Registers this activity for the buttons in onClick and wires seek bar, keyboard, comment
     * input and payment dialog callbacks; it reads payDialog and adHelper, which initView creates.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.btn_brightness).setOnClickListener(this)
        binding.menuImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.btn_download).setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.btn_progress).setOnClickListener(this)
        binding.nextImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.iv_chapter_previous).setOnClickListener(this)
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Dragging only updates the "page/count" text. The list jumps once, when the touch
            // ends.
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
        binding.shareImage.setOnClickListener(this)
        binding.root.requireViewById<View>(R.id.tv_comment).setOnClickListener(this)
        // A touch with action 0 while the keyboard is up closes the keyboard and is consumed, so
        // it does not reach the page list. Other touches pass through.
        binding.root.setOnTouchListener { _: View, event: MotionEvent ->
            var handled = false
            if (event.action == 0 && keyboardShown) {
                val view: View = binding.root.requireViewById<EditText>(R.id.et_comment)
                val manager = view.context.getSystemService("input_method") as InputMethodManager
                if (manager.isActive) {
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                handled = true
            }
            handled
        }
        // The comment footer slides in over 300 ms when the keyboard appears and slides out by its
        // height when it hides. The dim mask fades with it.
        KeyboardStateHelper(getActivity(), binding.root).setOnKeyboardListener(object :
            KeyboardStateHelper.OnKeyboardListener {
            override fun onShow(height: Int) {
                binding.footerFrame.animate().translationY(0.0f).setDuration(300L).start()
                binding.root.requireViewById<View>(R.id.view_comment_mask).animate().alpha(1.0f).start()
                keyboardShown = true
            }

            override fun onHide() {
                binding.footerFrame.animate().translationY(binding.footerFrame.height.toFloat())
                    .setDuration(300L).start()
                binding.root.requireViewById<View>(R.id.view_comment_mask).animate().alpha(0.0f).start()
                keyboardShown = false
            }
        })
        binding.root.requireViewById<View>(R.id.tv_send).setOnClickListener(this)
        binding.root.requireViewById<EditText>(R.id.et_comment).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The send button changes look at 8 characters. Sending itself accepts any
                // non-empty trimmed text. Named drawables: the code's numbers are of another type here.
                binding.root.requireViewById<View>(R.id.tv_send).setBackgroundResource(
                    if (editable.toString().length >= 8) R.drawable.bg_send_on else R.drawable.bg_send_off
                )
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // payType and payPending are set before any install check, so onResume treats the payment
        // as pending either way. Types 2, 7, 9, 12 and 15 order through WeChat, types 11, 16, 21
        // and 22 open a mini program, and all others order through Alipay.
        payDialog.onPayClick = { type: Int, id: String, miniAppId: String, path: String ->
            payType = type
            payPending = true
            if (type == 2 || type == 7 || type == 9 || type == 12 || type == 15) {
                if (payUtils.isWechatInstalled()) {
                    payViewModel.onProgressed(comicId ?: "", payType, id)
                }
            } else if (type == 11 || type == 16 || type == 21 || type == 22) {
                if (payUtils.isWechatInstalled()) {
                    payUtils.openMiniProgram(id, type.toString(), miniAppId, path)
                }
            } else {
                if (payUtils.isAlipayInstalled()) {
                    payViewModel.onProgressed(comicId ?: "", type, id)
                }
            }
            payDialog.dismiss()
        }
        // The loading dialog shown on resume calls payViewModel.onStarted through this listener.
        adHelper?.listener = {
            payViewModel.onStarted()
        }
    }

    /**
     * One ConfirmDialog is reused; confirming refreshes the user so purchases show up.
     */
    fun showPaySuccessDialog() {
        if (popupDialog == null) {
            popupDialog = ConfirmDialog(getActivity(), 0)
        }
        val dialog = popupDialog!!
        dialog.onConfirmListener = object : ConfirmDialog.OnConfirmListener {
            override fun onConfirm() {
                userRefreshViewModel.onStart()
            }
        }
        dialog.show()
    }

    /**
     * Any 200 reply ends the pending state, even for an unpaid order. Only orderStatus 1 reloads
     * the chapter, inquires vouchers again, reports the payment and shows a dialog; report errors
     * are printed and ignored.
     */
    override fun onPayResult(bean: Bean<PayResult>) {
        if (bean.code == 200) {
            payPending = false
            val data = bean.data
            if (data != null && data.orderStatus == 1) {
                val details = chapterDetails
                if (details != null && comicId != null && details.chapter_id != null) {
                    readViewModel.readChapter(comicId!!, details.chapter_id!!)
                }
                voucherViewMode.inquireVoucher()
                try {
                    EventTracker.reportPayment(
                        chapterBuyDialog?.selectedPayItem(), "buyChapterDialog", comicId,
                        payType.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (AppGlobals.config?.coMember == "1" && isCoMember) {
                    showCoMemberDialog()
                } else {
                    showPaySuccessDialog()
                }
            }
        }
    }

    /**
     * 读取阅读记录并初始化阅读列表
     */
    fun loadChapters() {
        // Looks up this comic's history for the current token or for records saved with an empty
        // uid. A query error, including unique() meeting more than one record, leaves record null,
        // and a blank DtoComicHistory is used.
        val id = comic?.id
        var record: DtoComicHistory?
        try {
            val session = DaoManager.daoSession!!
            val builder = session.dtoComicHistoryDao.queryBuilder()
            val idCondition = DtoComicHistoryDao.Properties.Id.eq(id)
            val uid = DtoComicHistoryDao.Properties.Uid
            builder.where(idCondition, builder.or(uid.eq(AppGlobals.token ?: ""), uid.eq("")))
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
        // A catalog tap on a chapter with status 1 while signed out opens login; every other tap
        // goes to openChapter with the tapped position.
        chapterAdapter.getAdapter().itemClickListener =
            object : BaseRecyclerAdapter.OnItemClickListener<CardConstraintBinding, ChapterList> {
                override fun onItemClick(
                    view: View,
                    binding: CardConstraintBinding,
                    data: ChapterList,
                    position: Int
                ) {
                    if (data.status == 1 && userInfo == null) {
                        ShanYanUtils.openLoginAuth(getActivity())
                        return
                    }
                    openChapter(data, position)
                }
            }
        // An unknown chapterId or a negative index falls back to the first catalog entry.
        var position: Int? = chapterId?.let { chapterAdapter.indexOfChapter(it) }
        if (position == null) {
            position = 0
        }
        if (position < 0) {
            position = 0
        }
        chapterAdapter.adapter.selectChapter(position)
        // A new adapter and layout manager replace any earlier ones, so calling this again drops
        // every loaded page and offset.
        contentAdapter = ChapterImageAdapter(getActivity())
        layoutManager = LinearLayoutManager(getActivity())
        binding.pageList.layoutManager = layoutManager
        binding.pageList.adapter = contentAdapter
        binding.pageList.setEnableScale(true)
        binding.pageList.setOnEventListener(ReadGestureListener(this))
        binding.pageList.addOnScrollListener(ComicReadScrollListener(this))
        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setLoadMoreEnabled(true)
        binding.springLayout.setOnSpringListener(ChapterSwitchListener(this))
        brightnessMode = getActivity().getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).getInt("brightnessMode", 0)
        updateBrightnessIcon()
        binding.footerImage.setOnClickListener(ReadSettingsClickListener(0, this))
        seekBrightness = getActivity().getSharedPreferences("brightness", Context.MODE_PRIVATE).getInt("brightness", 0)
        // Manual mode writes the saved value to the window, 204 giving 0.8. In system mode the
        // window brightness is left as it is.
        if (brightnessMode == 1) {
            val window = getActivity().window
            val attributes = window.attributes
            attributes.screenBrightness = seekBrightness / 255.0f
            window.attributes = attributes
        }
        binding.brightnessBar.max = 255
        binding.brightnessBar.progress = seekBrightness
        binding.brightnessBar.setOnSeekBarChangeListener(ComicBrightnessSeekListener(this))
        night = getActivity().getSharedPreferences("night", Context.MODE_PRIVATE).getBoolean("night", false)
        updateNightMode()
        binding.root.requireViewById<ImageView>(R.id.iv_night).setOnClickListener(ReadSettingsClickListener(1, this))
        chapterPosition = 0
        // An empty list or an index out of range returns here, before the chapter request and
        // before readStatus is set.
        val chapter = chapterList!!.getOrNull(position) ?: return
        currentChapterList = chapter
        readViewModel.readChapter(chapter?.work_id!!, currentChapterList?.chapter_id!!)
        // readStatus stays true while this reader lives; onDestroy writes false.
        val editor = getActivity().getSharedPreferences("readStatus", Context.MODE_PRIVATE).edit()
        editor.putBoolean("readStatus", true)
        editor.apply()
    }

    /**
     * Selects the chapter, closes the catalog popup if it is open and loads the chapter through
     * readChapter. The request is skipped if either id is missing.
     */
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

    /**
     * The data is decrypted with CryptoUtils, parsed as a JSON array and turned element by element
     * into CheckoutCounter objects; elements that parse to null are skipped.
     */
    override fun onPaymentUrl(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            val data = checkoutCounter.data
            if (!data.isNullOrEmpty()) {
                val json = CryptoUtils.decrypt(checkoutCounter.data!!)
                val array = Gson().fromJson(json, JsonArray::class.java)
                val list = ArrayList<CheckoutCounter>()
                if (array != null) {
                    for (element in array) {
                        val counter = Gson().fromJson(element.toString(), CheckoutCounter::class.java)
                        if (counter != null) {
                            list.add(counter)
                        }
                    }
                }
                payDialog.setData(list)
                // With options, the counter preselects the buy dialog's pay item and opens. With
                // none, the server message is shown instead.
                if (list.isNotEmpty()) {
                    payDialog.setPayItem(chapterBuyDialog?.selectedPayItem())
                    payDialog.popup.show()
                } else {
                    val context = getActivity()
                    val msg = checkoutCounter.msg
                    if (context != null && msg != null && msg != "") {
                        // One shared Toast in ToastHolder is reused, and only its text is swapped,
                        // so repeated messages replace each other instead of queueing. Empty or
                        // null messages show nothing.
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(context, msg, 0)
                        }
                        ToastHolder.toast?.duration = 0
                        ToastHolder.toast?.setText(msg)
                        ToastHolder.toast?.show()
                    }
                }
            } else {
                val context = getActivity()
                val msg = checkoutCounter.msg
                if (context != null && msg != null && msg != "") {
                    if (ToastHolder.toast == null) {
                        ToastHolder.toast = Toast.makeText(context, msg, 0)
                    }
                    ToastHolder.toast?.duration = 0
                    ToastHolder.toast?.setText(msg)
                    ToastHolder.toast?.show()
                }
            }
        } else {
            val context = getActivity()
            val msg = checkoutCounter.msg
            if (context != null && msg != null && msg != "") {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(context, msg, 0)
                }
                ToastHolder.toast?.duration = 0
                ToastHolder.toast?.setText(msg)
                ToastHolder.toast?.show()
            }
        }
    }

    /**
     * Makes the bars visible again: both animate back to translation 0 and alpha 1, and window
     * flag 1024 is cleared.
     */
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
        // Chapters whose status is not 1 are always readable, and so is a null list. Status 1
        // needs a signed-in user with isvip above 1 or is_buy other than 0; for example, isvip 2
        // reads unbought chapters.
        var unlocked = true
        if (list != null && list.status == 1) {
            val info = userInfo ?: return false
            if (info.isvip <= 1 && list.is_buy == 0) {
                unlocked = false
            }
        }
        return unlocked
    }

    /**
     * Only the first ad in the list is used. Its icon and click go to the drag view, and closing
     * logs "floatClose" with the VIP level and hides the view.
     */
    override fun onAdLoaded(bean: Bean<List<AD>>) {
        if (bean.code == 200) {
            if (!bean.data.isNullOrEmpty()) {
                val data = bean.data
                if (data != null) {
                    val ad = data[0]
                    val icon = ad.icon
                    if (icon != null) {
                        dragView().setImageResource(icon)
                    }
                    // Named drawable: the code's number is a mipmap of another build.
                    dragView().setCloseImageRes(R.drawable.ic_float_close)
                    dragView().clickIcon = FloatAdClick(ad, this)
                    dragView().clickClose = {
                        val map = linkedMapOf<String, Any?>("floatClose" to comicId)
                        map["userVip"] = (AppGlobals.userInfo?.isvip).toString()
                        val json = JSONObject(map)
                        EventTracker.appendCommonParams(json)
                        AppLog.onEventV3("ReadPageClick", json)
                        dragView().visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Finishing task "1" broadcasts event 122. A pending task also sets preference "22" to "0".
     */
    override fun onTaskFinished(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            if (bean.data?.taskId == "1") {
                EventBus.getDefault().post(ErrorEvent<Any>(122, null))
            }
            if (taskPending) {
                taskViewModel.onPreferenceSet("22", "0")
            }
        }
    }

    /**
     * The night overlay is faded rather than toggled, so the change animates.
     */
    fun updateNightMode() {
        // Named drawables: the code's numbers are mipmaps of another build (interpolator type here).
        if (night) {
            binding.root.requireViewById<ImageView>(R.id.iv_night).setImageResource(R.drawable.ic_night_mode)
            binding.root.requireViewById<View>(R.id.view_night).animate().alpha(1.0f).start()
        } else {
            binding.root.requireViewById<ImageView>(R.id.iv_night).setImageResource(R.drawable.ic_day_mode)
            binding.root.requireViewById<View>(R.id.view_night).animate().alpha(0.0f).start()
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onTaskLoaded(bean: Bean<Task>) {
    }

    override fun onVoucherEmpty() {
    }

    override fun onResult(bean: Bean<Any>) {
    }

    override fun onRepliesLoaded(bean: Bean<com.renrorel.cartoon.mvvm.model.bean.comment.ReplyList>) {
    }

    override fun onUserLoaded(bean: Bean<UserInfo>) {
    }

    override fun onTokenLoaded(bean: Bean<String>) {
    }

    override fun onUrlLoaded(bean: Bean<String>) {
    }

    override fun onDownloadInfo(bean: Bean<ComicDownloadBean>) {
    }

    override fun onCommentLoaded(bean: Bean<com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails>) {
    }

    override fun onDeleted(bean: Bean<Any>) {
    }

    override fun onLiked(bean: Bean<Any>) {
    }

    /**
     * Gives other classes the lazily built holder, creating it on first access.
     */
    fun getControllerHolder(): ReadControllerHolder = chapterAdapter

    /** The reader's own layout (activity_comic_read) built into its binding. */
    fun inflateReadBinding(): ComicReadBinding {
        // Inflated without a parent, and the root must be a FrameLayout. requireViewById throws if
        // any listed id is missing, and the arguments must follow ComicReadBinding's constructor
        // order.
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
     * Both views are looked up again on every call rather than cached.
     */
    fun floatCoupon(): CouponFloatView = binding.root.requireViewById(R.id.float_coupon)

    fun dragView(): DragFloatActionView = binding.root.requireViewById(R.id.drag_view)

    /**
     * These wrappers let outside listeners refresh the icons without knowing which update method
     * applies.
     */
    fun onBrightnessModeChanged() = updateBrightnessIcon()

    fun onBrightnessChanged() = updateBrightnessIcon()

    fun onNightModeChanged() = updateNightMode()

    /** The buy popup freezes paging while it is up; the menu bars go with it. */
    fun refreshPageState() = hideBars()

    /** The reading position moved to [offset] of the page list ([scroll]: by scrolling). */
    fun updatePosition(offset: Int, scroll: Boolean) = updateCurrentPage(offset, scroll)

    /**
     * Static entry points through which classes outside the activity reach its lock check, binding
     * and view model.
     */
    companion object {
        @JvmField
        val REQUEST_CODE = 0

        /** Whether [chapter] can be opened now; a locked one asks to sign in or to buy ([direction] -1 / 1). */
        @JvmStatic
        fun canSwitchChapter(activity: ComicReadActivityOINWAS20240226, chapter: ChapterList, direction: Int) =
            activity.checkChapterLock(chapter, direction)

        // Returns the activity's binding, which exists only after initBinding has run.
        @JvmStatic
        fun bindingOf(activity: ComicReadActivityOINWAS20240226): ComicReadBinding = activity.binding

        // Exposes readViewModel as AccountActionApi, so it must be called after initView has set
        // it.
        @JvmStatic
        fun getPresenter(activity: ComicReadActivityOINWAS20240226): AccountActionApi = activity.readViewModel
    }
}
