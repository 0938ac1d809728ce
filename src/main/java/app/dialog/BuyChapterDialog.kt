/*
 * Builds and drives the reader's chapter-purchase popup. The constructor inflates the layout,
 * wires the dismiss and cancel handlers, attaches the pay-item and coupon adapters and posts the
 * privilege pager setup. loadData then picks a pay-item list from AppGlobals, rebuilds the coupon
 * and offer rows and locks the reader's SpringLayout. show redraws the labels and shows the popup.
 * The fields chapter, voucher, chapterIndex and userInfo are shared state that update and the
 * click listeners it builds read, so they must hold current values before show, and a user change
 * from AppGlobals redraws the labels at any time.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseItem
import app.core.popup.BottomPopupDialog
import app.state.AppGlobals
import app.ui.binding.DialogBuyChapterv4Binding
import app.ui.adapter.HomeCommentAdapter
import app.ui.adapter.VipPayAdapter
import app.ui.adapter.VipPrivilegeAdapter
import app.home.recommend.PayItemHolder
import app.home.recommend.ReadCouponViewHolder
import app.ads.ui.StringUtils
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VipPrivilege
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import com.shulin.tools.widget.nestedscrolling.SpringLayout

/**
 * Bottom purchase popup for a locked chapter in the reader. Building it readies it; show shows it. loadData
 * fills it and turns off the reader's pull-to-refresh and load-more until the popup is dismissed.
 */
class BuyChapterDialog(val activity: ComicReadActivityOINWAS20240226) {

    val binding: DialogBuyChapterv4Binding
    @JvmField
    val dialog: BottomPopupDialog
    var payAdapter: VipPayAdapter
    val otherChapterAdapter: HomeCommentAdapter

    /**
     * These are the rows for otherRv. buildDisplayItems clears and refills them each time.
     */
    val displayItems = mutableListOf<BaseItem<*, *>>()
    /**
     * Holds the story_ext of each item in the last loaded pay list, with its id overwritten by the
     * pay item's id.
     */
    val storyExts = mutableListOf<PayItem.storyExt>()
    /**
     * RechargeClickListener passes this to the reader's buyChapter.
     */
    var chapterIndex = 0
    var chapter: ChapterList? = null
    var payItems: List<PayItem>? = null
    var voucher: VoucherDetail? = null

    /**
     * Called with the current voucher, possibly null, when the popup is cancelled or coverImage is
     * tapped.
     */
    var onVoucherSelected: ((VoucherDetail?) -> Unit)? = null
    @JvmField
    var onCloseCallback: (() -> Unit)? = null

    var userInfo: UserInfo? = null

    init {
        binding = DialogBuyChapterv4Binding.inflate(activity.layoutInflater)
        dialog = BottomPopupDialog(activity, binding.getRoot(), Gravity.BOTTOM)
        dialog.setCancelable(true, false)
        // Undoes the lock that loadData puts on the reader's pull-to-refresh and load-more,
        // whichever way the popup closes.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface?) {
                val layout = activity.requireViewById<SpringLayout>(com.renrorel.cartoon.R.id.springLayout)
                layout.setRefreshEnabled(true)
                layout.setLoadMoreEnabled(true)
            }
        })
        // Cancel and a tap on the cover both report the current voucher, which may be
        // null.
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface?) {
                onVoucherSelected?.invoke(voucher)
                dialog.dismiss()
            }
        })
        dialog.create()
        payAdapter = VipPayAdapter(activity)
        otherChapterAdapter = HomeCommentAdapter(activity)
        userInfo = AppGlobals.userInfo
        // Redraws the price, balance and click handlers whenever the global user changes, so a
        // login started from the footer action updates the balance and the recharge handler
        // without reopening the popup.
        AppGlobals.userInfoLiveData.observe(activity) { dataBean ->
            userInfo = dataBean.data as UserInfo?

            update()
        }



        binding.rv.adapter = payAdapter
        val sscroller = LinearLayoutManager(activity)
        sscroller.orientation = LinearLayoutManager.HORIZONTAL
        binding.rv.layoutManager = sscroller

        binding.otherRv.adapter = otherChapterAdapter


        binding.dismissView.setOnClickListener(DismissClickListener(this))

        payAdapter.itemClickListener = StoryItemBinder(this)

        // Pager setup is posted so it runs after the current pass. applyTitleStyle runs it again
        // when the selection changes.
        binding.rv.post(object : Runnable {
            override fun run() {
                setupPrivilegePager()
            }
        })
    }

    fun loadData() {
        // A load while the popup is showing is ignored. That also covers the coupon's onFinished
        // reload if it fires while the popup is open.
        if (dialog.isShowing()) return

        val voucherDetail = AppGlobals.voucherDetail
        // A voucher of type 3 switches to the VIP pay list; any other voucher, or none, uses the
        // plain list. When the chosen list is null, the adapter keeps its old items.
        val list = if (voucherDetail != null && voucherDetail.type == 3) {
            AppGlobals.vipPayItems
        } else {
            AppGlobals.payItems
        }
        payItems = list
        if (list != null) {
            // Resets selection state before the new list replaces the old one, then selects the
            // first item.
            payAdapter.selectedPosition = -1
            payAdapter.selectedStates.clear()
            payAdapter.items2?.forEach { _ ->
                payAdapter.selectedStates.add(false)
            }
            payAdapter.notifyDataSetChanged()
            payAdapter.setItems(list)
            payAdapter.selectItem(0)
            storyExts.clear()

            list.forEach { payItem ->

                if (payItem.story_ext != null) {
                    // Each story_ext takes its pay item's id, so applyTitleStyle can match the
                    // selected item's offer against an id.
                    payItem.story_ext?.id = payItem.id
                    storyExts.add(payItem.story_ext!!)
                }
            }
        }
        buildDisplayItems()


        // refreshPageState runs before the reader's spring layout is locked; the dismiss listener
        // unlocks it.
        val layout = activity.requireViewById<SpringLayout>(com.renrorel.cartoon.R.id.springLayout)
        activity.refreshPageState()
        layout.setRefreshEnabled(false)
        layout.setLoadMoreEnabled(false)


        update()
        // readCount counts loads, not shows.
        activity.readCount++
    }

    /**
     * Holds the last page the privilege pager settled on. The scroll callback compares it with
     * position to tell the scroll direction.
     */
    var currentPage = 0
    fun setupPrivilegePager() {

        val privilegeAdapter = VipPrivilegeAdapter(activity)
        binding.rcVipPrivilege.adapter = privilegeAdapter
        binding.rcVipPrivilege.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.indicator.setColor(Color.parseColor("#3F4359"))
        binding.indicator.setSelectColor(Color.parseColor("#636987"))
        privilegeAdapter.setItems(buildVipPrivileges())
        // Gives one indicator dot per privilege page, which is two in either branch of
        // buildVipPrivileges.
        binding.indicator.setCount(buildVipPrivileges().size)
        binding.rcVipPrivilege.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    // 只在滑动一整页后回到静止状态触发
                    currentPage = position
                } else {
                    var offset = positionOffset
                    val start: Int
                    val page: Int
                    // Moving back from currentPage, the dot animates from position+1 to position,
                    // except that position 1 maps to size-2. Moving forward, it goes from position
                    // to position+1, with the last-but-one page mapping to 1 and the offset
                    // inverted. With two pages, a forward swipe from 0 at offset 0.3 gives
                    // animateTo(0, 1, 0.7), and a back swipe from 1 at offset 0.3 gives
                    // animateTo(1, 0, 0.3).
                    if (currentPage > position) {
                        start = position + 1
                        page = if (position == 1) buildVipPrivileges().size - 2 else position
                    } else {
                        start = position
                        page = if (position != buildVipPrivileges().size - 2) {
                            position + 1
                        } else {
                            1
                        }
                        offset = 1 - positionOffset
                    }
                    // When start equals page there is nothing to animate, so the call is skipped.
                    if (start != page) {
                        binding.indicator.animateTo(start, page, offset)
                    }
                }
            }
        })
    }

    private fun update() {
        binding.tvPrice.text =
            (activity.getString(R.string.buy_price)?.let { StringUtils.convert(it, "lf") } ?: "") +
                chapter?.price.toString() +
                (activity.getString(R.string.buy_price_unit)?.let { StringUtils.convert(it, "lf") } ?: "")
        binding.tvBalance.text =
            (activity.getString(R.string.buy_balance)?.let { StringUtils.convert(it, "lf") } ?: "") +
                userInfo?.score.toString()
        // The balance handler is replaced only when both chapter and user are known. remain is
        // balance minus price: a score of 30 and a price of 50 give -20, so the tap opens the
        // wallet, while 0 or more buys the chapter.
        chapter?.let { chapter ->

            userInfo?.let {
                val remain = it.score - chapter.price
                binding.countText.setOnClickListener(RechargeClickListener(remain, chapter, this))
            }
        }


        // Handlers are rebuilt on every update, and each ActionClickListener reads the dialog's
        // current fields when clicked.
        binding.coverImage.setOnClickListener(ActionClickListener(0, this))

        binding.timeText.setOnClickListener(ActionClickListener(1, this))
        val actionVip = ActionClickListener(3, this)
        // The auto-buy icon follows the reader's flag here; the type-3 listener flips the same
        // icon pair when tapped.
        binding.logoImage.setImageResource(if (activity.autoBuy) R.drawable.ic_checked else R.drawable.ic_reduce)

        binding.logoImage.setOnClickListener(actionVip)
        binding.titleText.setOnClickListener(actionVip)

        binding.footerText.setOnClickListener(ActionClickListener(2, this))


    }

    /**
     * Always returns two pages: four headline privileges, then the extras. A selected VIP_365 item
     * gets its own titles, images and flag 1, with four extras. Any other selection, or none, gets
     * flag 0 and two extras.
     */
    fun buildVipPrivileges(): List<List<VipPrivilege>> {

        val pList = mutableListOf<List<VipPrivilege>>()
        if (selectedPayItem()?.id != "VIP_365") {
            val privileges: MutableList<VipPrivilege> = mutableListOf()
            val sTitles =
                listOf<String>("全场任看", "闪亮头衔", "福利视频", "去除广告")
            // Named drawables here and below: the code's numbers are mipmaps of another build.
            val sImages = listOf<Int>(
                R.drawable.ic_privilege_all_read,
                R.drawable.ic_privilege_title,
                R.drawable.ic_privilege_video,
                R.drawable.ic_privilege_no_ad
            )
            sTitles.forEachIndexed { index, s ->
                privileges.add(VipPrivilege(s, sImages.get(index), 0))
            }

            val displayPrivileges: MutableList<VipPrivilege> = mutableListOf()
            val dTitles = listOf<String>("隐私模式", "免费下载")
            val dImages = listOf<Int>(
                R.drawable.ic_privilege_privacy, R.drawable.ic_privilege_download
            )
            pList.add(privileges)
            dTitles.forEachIndexed { index, s ->
                displayPrivileges.add(VipPrivilege(s, dImages.get(index), 0))
            }
            pList.add(displayPrivileges)

        } else {
            val privileges: MutableList<VipPrivilege> = mutableListOf()
            val sTitles = listOf<String>("小说VIP", "终身权益", "福利视频", "去除广告")
            val sImages = listOf<Int>(
                R.drawable.ic_privilege365_novel, R.drawable.ic_privilege365_lifetime, R.drawable.ic_privilege365_video, R.drawable.ic_privilege365_no_ad
            )
            sTitles.forEachIndexed { index, s ->
                privileges.add(VipPrivilege(s, sImages.get(index), 1))
            }

            val displayPrivileges: MutableList<VipPrivilege> = mutableListOf()
            val dTitles =
                listOf<String>("隐私模式", "免费下载", "全场任看", "闪亮头衔")
            val dImages = listOf<Int>(
                R.drawable.ic_privilege365_privacy, R.drawable.ic_privilege365_download, R.drawable.ic_privilege365_all_read, R.drawable.ic_privilege365_title
            )
            pList.add(privileges)
            dTitles.forEachIndexed { index, s ->
                displayPrivileges.add(VipPrivilege(s, dImages.get(index), 1))
            }
            pList.add(displayPrivileges)

        }
        return pList
    }

    fun buildDisplayItems() {
        displayItems.clear()
        // Adds a coupon row at the top for a set voucher of any type but 3 and hands its amount to
        // the reader's payDialog.
        if (voucher != null && (voucher == null || voucher!!.type != 3)) {
            val couponItem = ReadCouponViewHolder(voucher!!)
            val popup = activity.payDialog
            popup.couponAmount = voucher!!.amount
            // When the coupon reports that it has finished, the pay list gets a fresh adapter and
            // loadData runs on the list's queue.
            couponItem.onFinished = {
                binding.rv.post(Runnable {
                    binding.rv.adapter = VipPayAdapter(activity)

                    loadData()
                })
            }
            displayItems.add(0, couponItem)
        }
        // The offer row appears only when the first story_ext has a non-empty old price.
        if (!storyExts.isNullOrEmpty() && !storyExts.get(0).old_price.isNullOrEmpty()) {
            displayItems.add(PayItemHolder(storyExts.get(0)))
        }
        otherChapterAdapter.setItems(displayItems)
    }

    /** Draws the chapter's price and actions, which the reader sets after loadData, and shows the popup. */
    fun show() {
        update()
        dialog.show()
    }

    /**
     * Returns null when nothing is selected (-1) or the position lies past the end of items2.
     */
    fun selectedPayItem(): PayItem? {
        val id = payAdapter.selectedPosition
        return if (id < 0 || payAdapter.items2.size <= id) null else payAdapter.items2[id]
    }

    /**
     * Runs the pager setup again, so its pages follow the selected item. An id equal to the
     * selected item's story_ext id gives the offer colour, the tall 375:134 background and a
     * visible reader title bar; this includes a null id when nothing is selected or the item has
     * no story_ext. Anything else gives the plain colour and the 375:70 background.
     */
    fun applyTitleStyle(id: String?) {
        setupPrivilegePager()
        if (id == selectedPayItem()?.story_ext?.id) {
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.buy_title_offer
                )
            )
            // Named drawables: the code's numbers are mipmaps of another build.
            binding.bgTitle.setImageResource(R.drawable.bg_buy_title_offer)
            val layoutParams =
                binding.bgTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "375:134"
            binding.bgTitle.layoutParams = layoutParams
            activity.titleBarVisible = true

        } else {
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.buy_title_plain
                )
            )
            binding.bgTitle.setImageResource(R.drawable.bg_buy_title)
            val layoutParams =
                binding.bgTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "375:70"
            binding.bgTitle.layoutParams = layoutParams
            activity.titleBarVisible = false

        }
    }
}
