/*
 * Drives a joint-membership purchase page: it mirrors the global user, shows either the pay panel
 * or the member's redemption code, and takes a purchase from the checkout dialog through to
 * confirmation. A purchase runs like this: onPaymentUrl decrypts and parses the checkout options
 * into counterDialog. Picking an option stores payType and either requests an order or opens a
 * mini program. onOrderCreated hands the order string to PayUtils according to payType. Completion
 * arrives through onPayResult or EventBus events, and either path shows a popup or a confirm
 * dialog that refreshes the user. Coupon state (couponAmount, remainTime, couponCountdownActive)
 * is shared between onDetailLoaded, updatePriceText and every path that resets it before calling
 * inquireVoucher again.
 */
package app.home.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.account.JointMemberViewModel
import app.account.PayViewModel
import app.account.UserViewModel
import app.account.VoucherViewModel
import app.cartoon.callback.DownloadListener
import app.cartoon.callback.JointMemberCallback
import app.cartoon.callback.PayCallback
import app.cartoon.callback.ShareCallback
import app.cartoon.callback.StatusCallback
import app.cartoon.callback.UserCallback
import app.cartoon.callback.VoucherCallback
import app.ui.binding.JointMemberFragmentBinding
import app.dialog.ConfirmDialog
import app.dialog.JointMemberDialog
import app.dialog.pay.CounterDialog
import app.dialog.pay.LoadingDialog
import app.state.AppGlobals
import app.ads.ui.EventTracker
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.comic.mvvm.view.util.CryptoUtils
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import app.tools.core.util.JsonUtil
import app.tools.core.util.ToastHolder
import app.ui.base.BaseViewPresenter
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.R
import coil.load
import com.bytedance.applog.AppLog
import com.google.gson.JsonArray
import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter
import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher
import com.renrorel.cartoon.mvvm.model.bean.JointMemberBean
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.PayResult
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VipListBean
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.renrorel.cartoon.mvvm.view.activity.ServiceChatActivityOINWAS20240226
import com.renrorel.cartoon.mvvm.view.utils.PayUtils
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import app.ui.base.BaseFragment
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import com.shulin.tools.utils.net.download
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The page acts as the listener for the pay, joint-member, user and voucher callbacks, so results
 * from the view models arrive as the overrides below.
 */
class JointMemberFragment : BaseFragment<JointMemberFragmentBinding>(),
    PayCallback, JointMemberCallback, UserCallback, VoucherCallback {

    /**
     * Receives the bottom edge of bgUserContent and the current scrollY on every scroll of
     * scrollView.
     */
    var scrollCallback: ((Int, Int) -> Unit)? = null

    /** Set by the Home container when this page is its joint-member tab (under [tabKey]). */
    var isVipTab = false
    var tabKey = ""
    /**
     * Lazy, so requireActivity runs on first use; that use must come while the fragment is
     * attached, or it throws.
     */
    val payUtils by lazy { PayUtils(requireActivity()) }

    var orderId = ""
    /**
     * Set when an option is picked in the counter dialog. It is then read by onOrderCreated to
     * choose the PayUtils method, passed to the payment reports, and checked by event 133 to skip
     * type 19.
     */
    var payType = 0
    /**
     * Holds the last item in onPayItemsLoaded whose id starts with "VIP_365"; the price text and
     * the payment reports are based on it.
     */
    var selectedPayItem: PayItem? = null
    var confirmDialog: ConfirmDialog? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Checked before a download starts; while it is true, a tap only shows a toast.
     */
    var downloading = false
    lateinit var viewModel: DownloadListener
    lateinit var jointMemberViewModel: ShareCallback
    /**
     * Raised when a payment is started, then consumed once by event 133, so the user refresh and
     * the loading dialog run once per attempt.
     */
    var waitingPayResult = false
    lateinit var userViewModel: StatusCallback
    var userInfo: UserInfo? = null
    /**
     * Subtracted from the price in updatePriceText and passed to counterDialog; zero means no
     * coupon.
     */
    var couponAmount = 0
    var privilegePopup: JointMemberDialog? = null
    var counterDialog: CounterDialog? = null
    lateinit var voucherViewMode: VoucherViewModel
    /**
     * Seconds left on the current coupon. The countdown coroutine decrements it, and user changes,
     * refresh and event 107 set it back to zero.
     */
    var remainTime: Long = 0
    var countdownJob: Job? = null
    /**
     * Keeps repeated detail loads from starting a second countdown; it is cleared wherever the
     * coupon must be fetched fresh.
     */
    var couponCountdownActive = false
    /**
     * Read once in initListener: when true, the top bar is hidden and the fading scroll listener
     * is never installed.
     */
    var privilegeHidden = false

    /** Where the page was opened from (the "pay" extra of its activity), for the reports. */
    var source = ""

    override val bindingInflater: (LayoutInflater) -> JointMemberFragmentBinding = JointMemberFragmentBinding::inflate

    override fun initData() {
        // Seeding from the global value means the observer below only acts when a different user
        // is delivered.
        userInfo = AppGlobals.userInfo

        AppGlobals.userInfoLiveData.observe(this, object : Observer<Bean<UserInfo>> {
            override fun onChanged(userInfoBean: Bean<UserInfo>) {
                // Null data means nobody is logged in, so the redemption code is masked again.
                if (userInfoBean.data == null) {
                    resetRedemptionCode()
                }

                // Compared with ==, so a re-delivered UserInfo that equals the current one changes
                // nothing.
                val sameUser = this@JointMemberFragment.userInfo == userInfoBean.data
                if (!sameUser) {
                    this@JointMemberFragment.userInfo = userInfoBean.data
                    // Clearing the coupon state here makes the next onDetailLoaded cancel the old
                    // countdown and start a new one.
                    remainTime = 0
                    couponCountdownActive = false
                    voucherViewMode.inquireVoucher()

                    // Members ("1") have the pay panel hidden and their code requested through
                    // share; everyone else gets the panel and a masked code.
                    if (this@JointMemberFragment.userInfo?.jointMember == "1") {
                        val clPay = binding.clPay
                        clPay.visibility = View.GONE
                        jointMemberViewModel.share(this@JointMemberFragment.userInfo?.idnumber.toString(),
                            this@JointMemberFragment.userInfo?.mobile.toString(), null)
                    } else {
                        val clPay = binding.clPay
                        clPay.visibility = View.VISIBLE
                        resetRedemptionCode()
                    }
                }
            }
        })

        val topFrame = binding.fl
        // Pushes both top bars below the status bar; statusBarHeight yields -1 when the system
        // dimen is missing.
        topFrame.setPadding(0, statusBarHeight(activity!!), 0, 0)

        val topBlackFrame = binding.flTopBlack
        topBlackFrame.setPadding(0, statusBarHeight(activity!!), 0, 0)

        binding.ivImg.load(R.drawable.joint_member_img)
        binding.ivTop.load(R.drawable.joint_member_top)

        loadingDialog = LoadingDialog(activity!!)

        viewModel = getViewModel(PayViewModel::class.java)
        userViewModel = getViewModel(UserViewModel::class.java)
        jointMemberViewModel = getViewModel(JointMemberViewModel::class.java)
        voucherViewMode = getViewModel(VoucherViewModel::class.java)

        // The code stays masked and the copy button disabled until onJointMemberLoaded fills them
        // in.
        resetRedemptionCode()

        activity?.let {
            counterDialog = CounterDialog(it)
        }

        // Sets the initial panel state from the cached user; when jointMember is null the panel
        // keeps its layout default.
        userInfo?.let {
            if (it.jointMember != null) {
                if (it.jointMember == "1") {
                    val clPay = binding.clPay
                    clPay.visibility = View.GONE
                    jointMemberViewModel.share(it.idnumber.toString(), it.mobile.toString(), null)
                } else {
                    val clPay = binding.clPay
                    clPay.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListener() {
        binding.sl.setRefreshEnabled(true)
        binding.sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // Refresh does nothing for a logged-out user.
                val info = userInfo
                if (info != null) {
                    userViewModel.onStart()
                    viewModel.onFailed(2)

                    if (info.jointMember == "1") {
                        jointMemberViewModel.share(info.idnumber.toString(), info.mobile.toString(), null)
                    }
                    // The running countdown is not cancelled here; onDetailLoaded cancels it
                    // because the flag is now false.
                    remainTime = 0
                    couponCountdownActive = false
                }
            }

            override fun onLoadMore() {}
        })

        binding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offset: Float) {
                // Positive offsets come from overscroll and stretch the header. With ivTop.bottom
                // at 400 and an offset of 100, scale is 1.25, so scaleX is 1.25 and scaleY is 1.5.
                if (offset > 0) {
                    val topImage = binding.ivTop
                    val scale = offset / topImage.bottom + 1
                    binding.ivTop.scaleX = scale
                    binding.ivTop.scaleY = scale * 1.2f
                }
            }
        })

        // Replaced just below unless privilegeHidden is true, so this plain listener is only the
        // one left in place when the top bar is hidden.
        val scrollView = binding.scrollView
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            scrollCallback?.invoke(binding.bgUserContent.top + binding.bgUserContent.height, scrollY)
        })

        if (!privilegeHidden) {
            EventTracker.reportPageShow("vipUnionShow")
            val topFrame = binding.fl
            topFrame.visibility = View.VISIBLE
            if (activity != null) {
                // A NestedScrollView holds one listener, so this one also does the first one's work.
                binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                        scrollCallback?.invoke(binding.bgUserContent.top + binding.bgUserContent.height, scrollY)
                        val top = binding.bgUserContent.top
                        // Fade between the two top bars as the content scrolls under the status bar
                        var distance = scrollY * 1f / (top - statusBarHeight(activity!!))
                        // Clamped once the content passes the bar. With top at 600, a status bar
                        // of 60 and scrollY 270, distance is 0.5, so each bar is half visible;
                        // from scrollY 540 on it stays 1.
                        if (distance > 1f) {
                            distance = 1f
                        }
                        val alpha = distance
                        binding.flTopBlack.alpha = alpha
                        binding.fl.alpha = 1f - alpha
                        // System UI flags change only at full fade. The cast requires the host
                        // activity to be a BaseViewPresenter, and the version check is needed
                        // because the light-status-bar flag exists only from API 23 (M).
                        if (distance == 1f) {
                            if (!(activity as BaseViewPresenter<*>).statusBarDark) {
                                val current = activity!!
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    val decorView = current.window.decorView
                                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                }
                            } else {
                                if ((activity as BaseViewPresenter<*>).statusBarDark) {
                                    val current = activity!!
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        val decorView = current.window.decorView
                                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    }
                                }
                            }
                        }
                    }
                })
            }
        } else {
            val topFrame = binding.fl
            topFrame.visibility = View.GONE
        }

        // Receives the option type, its id, and a mini-program id and path for the mini-program
        // types.
        counterDialog?.onPayClick = object : Function4<Int, String, String, String, Unit> {
            override fun invoke(type: Int, id: String, miniAppId: String, path: String) {
                payType = type
                when (type) {
                    // These types go through viewModel.onProgressed and require isWechatInstalled.
                    // If that check fails, nothing starts and waitingPayResult stays false,
                    // although the dialog is still dismissed.
                    2, 7, 9, 12, 15 -> if (payUtils.isWechatInstalled()) {
                        waitingPayResult = true
                        viewModel.onProgressed("", payType, id)
                    }

                    // These types skip the order request and open the mini program directly with
                    // the given app id and path.
                    11, 16, 21, 22 -> if (payUtils.isWechatInstalled()) {
                        waitingPayResult = true
                        payUtils.openMiniProgram(id, payType.toString(), miniAppId, path)
                    }

                    else -> if (payUtils.isAlipayInstalled()) {
                        waitingPayResult = true
                        viewModel.onProgressed("", payType, id)
                    }
                }

                if (counterDialog != null) {
                    counterDialog?.dismiss()
                }
                // Reassigned on every pick, so closing the loading dialog refreshes the user.
                loadingDialog?.listener = {
                    userViewModel.onStart()
                }
            }
        }

        binding.ivBack.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvPayNow.setOnClickListener(this)
        binding.tvCopy.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
        binding.ivService.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)
        binding.ivContact.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        // Copying stays disabled until onJointMemberLoaded reports status 0.
        binding.tvCopy.isClickable = false
        binding.tvCopy.isFocusable = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.ivBack.id, binding.ivClose.id -> activity?.finish()
            binding.tvPayNow.id -> {
                val params = LinkedHashMap<String, String>()
                params["page"] = "vipUnionBook"
                params["button"] = "payNow"
                // Each button reports a "vipUnionClick" event built from the page and button names
                // plus the common parameters.
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("vipUnionClick", json)

                // A logged-out user is sent to the login flow instead of starting a purchase.
                if (userInfo == null) {
                    ShanYanUtils.openLoginAuth(activity)
                } else {
                    viewModel.onFileReady("")
                }
            }
            binding.tvDownload.id -> {
                if (!downloading) {
                    val params = LinkedHashMap<String, String>()
                    params["page"] = "vipUnionBook"
                    params["button"] = "downloadApp"
                    val json = JSONObject(params)
                    EventTracker.appendCommonParams(json)
                    AppLog.onEventV3("vipUnionClick", json)
                    if (activity != null) {
                        val context = requireContext()
                        // The app-specific downloads directory needs no storage permission;
                        // DownloadApkCallback receives the target file to handle the result.
                        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                        val file = File(dir, "qhxs.apk")
                        lifecycleScope.download(getString(R.string.partner_app_url), file, DownloadApkCallback(this, file))
                    }
                } else {
                    val current = activity!!
                    message(current, "下载中")
                }
            }

            binding.tvCopy.id -> {
                val params = LinkedHashMap<String, String>()
                params["page"] = "vipUnionBook"
                params["button"] = "copyCode"
                val json = JSONObject(params)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("vipUnionClick", json)
                val current = activity
                if (current != null) {
                    // Copies whatever the code view currently shows; since the button is only
                    // enabled for status 0, the masked text is normally not copied.
                    val code = binding.tvRedemptionCode.text.toString()
                    val clipboard = current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", code))
                    val copiedText = current.resources.getString(R.string.copy_success)
                    ToastUtils.show(current, if (copiedText != null) StringUtils.convert(copiedText, "lf") else "")
                    message(current, "兑换码已复制")
                }
            }

            binding.ivService.id, binding.tvService.id, binding.ivContact.id, binding.tvContact.id ->
                ActivityHolder.startActivity(ServiceChatActivityOINWAS20240226::class.java)
        }
    }

    /**
     * The id is converted with toInt, so an id that is not numeric throws instead of loading a
     * detail.
     */
    override fun onInquired(inquireVoucher: Bean<InquireVoucher>) {
        if (inquireVoucher.code == 200) {
            inquireVoucher.data?.let {
                it.id?.let {
                    voucherViewMode.getVoucherDetail(it.toInt())
                }
            }
        }
    }

    /**
     * Status 0 shows the code with an active copy button and status 1 disables it; any other
     * status updates the code text but leaves the button as it was.
     */
    override fun onJointMemberLoaded(jointMemberBean: Bean<JointMemberBean>) {
        if (jointMemberBean.code == 200) {
            val data = jointMemberBean.data
            if (data != null) {
                val redemptionCode = binding.tvRedemptionCode
                redemptionCode.text = data.conversion_code

                when (data.status) {
                    0 -> {
                        val copyText = binding.tvCopy
                        copyText.text = "一键复制去兑换"
                        binding.tvCopy.setBackgroundResource(R.drawable.button_solid_main)
                        val context = getContext()
                        // Without a context the text colour falls back to 0, which is transparent.
                        binding.tvCopy.setTextColor(if (context != null) ContextCompat.getColor(context, R.color.joint_copy_active) else 0)
                        binding.tvCopy.isClickable = true
                        binding.tvCopy.isFocusable = true
                    }

                    1 -> {
                        val copyText = binding.tvCopy
                        copyText.text = "已兑换"
                        binding.tvCopy.setBackgroundResource(R.drawable.button_solid_none)
                        binding.tvCopy.isClickable = false
                        binding.tvCopy.isFocusable = false
                    }
                }
            }
        }
    }

    /**
     * With type 2, the order string goes to payByWx; with 5 or 7, to the mini-program payment;
     * with 19, to payByAli tagged "jointPay", the same tag the 110 branch of onEvent checks. All
     * other types, including 9, 12 and 15, use payByH5. A non-200 result only toasts the server
     * message.
     */
    override fun onOrderCreated(payResult: Bean<String>) {
        if (payResult.code == 200) {
            payResult.data?.let {
                when (payType) {
                    2 -> {
                        payUtils.payByWx(it)
                    }
                    5, 7 -> {
                        payUtils.payByWxMiniProgram(it)
                    }
                    19 -> {
                        payUtils.payByAli(it, "jointPay")
                    }
                    else -> {
                        payUtils.payByH5(it)
                    }
                }
            }
        } else {
            ToastUtils.show(payResult.msg)
        }
    }

    override fun onPaymentUrl(data: Bean<String>) {
        if (data.code == 200) {
            if (data.data != null) {
                val dialog = counterDialog
                // Decrypted text is parsed as a JSON array, then each element is parsed on its
                // own, so elements that come back null are skipped instead of failing the whole
                // list.
                val str = CryptoUtils.decrypt(data.data!!)
                val arr = JsonUtil.fromJson(str, TypeToken.get(JsonArray::class.java))
                val list = ArrayList<CheckoutCounter>()
                if (arr != null) {
                    var i = 0
                    while (i < arr.size()) {
                        val element = arr.get(i)
                        val bean = JsonUtil.fromJson(element.toString(), TypeToken.get(CheckoutCounter::class.java))
                        if (bean != null) {
                            list.add(bean)
                        }
                        i++
                    }
                }
                // The dialog receives the list even when it is empty, but it is only shown when
                // there is at least one option; otherwise the server message is toasted.
                dialog?.setData(list)
                if (!list.isEmpty()) {
                    counterDialog?.setPayItem(selectedPayItem)
                    counterDialog?.popup?.show()
                } else {
                    message(activity, data.msg)
                }
            } else {
                message(activity, data.msg)
            }
        } else {
            message(activity, data.msg)
        }
    }

    /**
     * Every item is scanned, so with several "VIP_365" items the last one wins;
     * voucherViewMode.inquireVoucher is then called so a coupon can be applied to that price.
     */
    override fun onPayItemsLoaded(payItemList: Bean<List<PayItem>>) {
        if (payItemList.code == 200) {
            if (payItemList.data != null) {
                val count = payItemList.data!!.size
                for (i in 0 until count) {
                    val item = payItemList.data!![i]
                    if (item.id?.startsWith("VIP_365") == true) {
                        selectedPayItem = item
                        updatePriceText()
                    }

                }
                voucherViewMode.inquireVoucher()
            }
        }
    }

    /**
     * These callbacks are required by the interfaces but have no effect on this page.
     */
    override fun onVipListLoaded(inviteData: Bean<VipListBean>) {
    }

    override fun onTokenLoaded(baseBean: Bean<String>) {
    }

    override fun onUserLoaded(bean: Bean<UserInfo>) {
    }

    override fun onPayItemLoaded(data: Bean<PayItem>) {
    }

    /**
     * Only a 200 response with orderStatus 1 counts as paid; anything else is ignored.
     */
    override fun onPayResult(payResult: Bean<PayResult>) {
        if (payResult.code == 200) {
            if (payResult.data != null && payResult.data!!.orderStatus == 1) {
                voucherViewMode.inquireVoucher()
                EventTracker.reportPayment(selectedPayItem, source, "", payType.toString())
                // The privilege popup replaces the confirm dialog only when the config flag is "1"
                // and the selected item has a story_ext name.
                if (AppGlobals.config.coMember == "1") {
                    var productName: String? = null
                    if (selectedPayItem != null) {
                        productName =
                            selectedPayItem?.story_ext?.name
                    }
                    if (productName != null) {
                        showPrivilegePopup()
                        return
                    }
                }
                showConfirmDialog()
            }
        }
    }

    override fun onDetailLoaded(voucherBean: Bean<VoucherDetail>) {
        if (voucherBean.code == 200) {
            val voucherData = voucherBean.data
            if (voucherData != null) {
                val couponPrice = binding.tvCouponPrice
                couponPrice.text = "${voucherData.amount}元优惠券"
                couponAmount = voucherData.amount
                if (counterDialog != null) {
                    counterDialog?.couponAmount = voucherData.amount
                }
                updatePriceText()
                // remainTime is an epoch time in milliseconds, so a coupon ending 90,000 ms from
                // now gives 90 seconds.
                remainTime = (voucherData.remainTime - System.currentTimeMillis()) / 1000
                // After a reset the old job is replaced by a new one. Later detail loads only
                // overwrite remainTime, which the running loop reads on its next pass.
                if (!couponCountdownActive) {
                    countdownJob?.cancel()
                    countdownJob = null
                    // Counts the coupon's remaining seconds down
                    countdownJob = lifecycleScope.launch {
                        // When the count reaches zero, the coupon strip is hidden; the job ends
                        // with lifecycleScope if it is still running.
                        while (remainTime > 0) {
                            delay(1000)
                            remainTime--
                        }
                        setCouponVisible(false)
                    }
                }
                couponCountdownActive = true
                // A coupon that has already expired gives a remainTime of zero or less, so it is
                // hidden at once.
                setCouponVisible(remainTime > 0)
            }
            // A 200 response without data clears the coupon everywhere and restores the full
            // price.
            if (voucherBean.data == null) {
                setCouponVisible(false)
                couponAmount = 0
                remainTime = 0
                updatePriceText()
                if (counterDialog != null) {
                    counterDialog?.couponAmount = 0
                }
            }
        }
    }

    /**
     * The dialog is created once and reused; its secondary text is hidden, and dismissing it
     * refreshes the user.
     */
    fun showPrivilegePopup() {
        if (privilegePopup == null) {
            privilegePopup = JointMemberDialog(activity!!)
        }
        privilegePopup?.let { it.binding.secondaryText.visibility = View.GONE }
        privilegePopup?.onDismissCallback = {
            userViewModel.onStart()
        }
        privilegePopup?.show()
    }

    /**
     * The refresh layout's bottom margin switches between 100 dp with the coupon strip and 70 dp
     * without it, using the system display density.
     */
    fun setCouponVisible(visible: Boolean) {
        if (visible) {
            run {
                run {
                    val layoutParams =
                        binding.sl.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 100.0f, Resources.getSystem().displayMetrics).toInt()
                    binding.sl.layoutParams = layoutParams
                    binding.couponGroup.visibility = View.VISIBLE
                }
            }
        } else {
            run {
                run {
                    val layoutParams =
                        binding.sl.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 70.0f, Resources.getSystem().displayMetrics).toInt()
                    binding.sl.layoutParams = layoutParams
                    binding.couponGroup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows price minus coupon: a price of 198 with a coupon of 20 shows 178, and an original
     * price of 298 gives a discount of 298 − 198 + 20 = 120. Any exception during conversion
     * leaves both texts as they were.
     */
    fun updatePriceText() {
        try {
            val item = selectedPayItem
            if (item != null) {
                val moneyText = binding.money
                moneyText.text = item.price?.let { it.toInt() - couponAmount }.toString()
                val price = item.price?.toDouble()
                val discount = item.originalPrice?.toDouble()
                if (discount != null && price != null) {
                    val discountText = binding.tvDiscount
                    val label = getString(R.string.joint_discount)
                    discountText.text = (if (label != null) StringUtils.convert(label, "lf") else "") +
                            (discount - price + couponAmount).toInt()
                        .toString()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Requires an attached activity for the colour lookup; it masks the code and disables copying.
     */
    fun resetRedemptionCode() {
        val redemptionCode = binding.tvRedemptionCode
        redemptionCode.text = "***********"
        val copyText = binding.tvCopy
        copyText.text = "一键复制去兑换"
        binding.tvCopy.setBackgroundResource(R.drawable.button_solid_none)
        binding.tvCopy.setTextColor(ContextCompat.getColor(activity!!, R.color.joint_copy_inactive))
        binding.tvCopy.isClickable = false
        binding.tvCopy.isFocusable = false
    }

    /**
     * Returns -1 when the platform has no status_bar_height dimen.
     */
    private fun statusBarHeight(context: Context): Int {
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else -1
    }

    /**
     * Shares one Toast through ToastHolder: it is created on first use and afterwards only
     * re-texted, so a new message replaces the one showing. Null or empty messages are ignored.
     */
    fun message(context: Context?, msg: String?) {
        if (context != null && msg != null && msg != "") {
            if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            }
            ToastHolder.toast?.duration = Toast.LENGTH_SHORT
            ToastHolder.toast?.setText(msg)
            ToastHolder.toast?.show()
        }
    }

    /**
     * Created once and reused; confirming refreshes the user.
     */
    fun showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(activity!!, 0)
        }
        confirmDialog?.let {
            it.onConfirmListener = object : ConfirmDialog.OnConfirmListener {
                override fun onConfirm() {
                    userViewModel.onStart()
                }
            }
            it.show()
        }
    }

    /**
     * eventBus回调
     *
     * @param event 事件event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any>) {
        // Code 107 resets the coupon and asks for it again. Code 110 with "jointPay" runs the same
        // completion as onPayResult but without the voucher inquiry. Code 133 runs once per pay
        // attempt and never for type 19. Code 134 repeats the viewModel call made on refresh.
        when (event.code) {
            107 -> {
                remainTime = 0
                couponCountdownActive = false
                voucherViewMode.inquireVoucher()
            }
            110 -> {
                if (event.data == "jointPay") {
                    EventTracker.reportPayment(selectedPayItem, source, "", payType.toString())
                    if (AppGlobals.config.coMember == "1") {
                        var productName: String? = null
                        if (selectedPayItem != null) {
                            productName =
                                selectedPayItem?.story_ext?.name
                        }
                        if (productName != null) {
                            showPrivilegePopup()
                            return
                        }
                    }
                    showConfirmDialog()
                }
            }
            133 -> if (waitingPayResult && payType != 19) {
                waitingPayResult = false
                userViewModel.onStart()
                loadingDialog?.show()
            }

            134 -> viewModel.onFailed(2)
        }
    }

    /**
     * An empty voucher response does not hide the coupon strip here; only onDetailLoaded and the
     * countdown do.
     */
    override fun onVoucherEmpty() {
    }

    override fun onError(e: Throwable) {
    }
}
