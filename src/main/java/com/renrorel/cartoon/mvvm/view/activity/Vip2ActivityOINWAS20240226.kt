/*
 * Lists the VIP pay items and, while a stored voucher's end time is still ahead, runs a countdown.
 * A tap on an item only moves the selection. The pay button checks sign-in, then the selection,
 * and hands the chosen item to the pay flow. paid() clears the voucher, posts event 120, reports
 * the payment with the "form" and "comicId" extras, and then lets the base class finish.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.ui.EventTracker
import app.ads.ui.ToastUtils
import app.comic.ui.countdown
import app.core.event.ErrorEvent
import app.state.AppGlobals
import app.ui.adapter.PayItemAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.DetailPanelBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.bean.Bean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * VIP purchase (extras "form", where it was opened from, and "comicId"): the VIP pay items
 * (`pay/list` type 3), the coupon countdown while a voucher lasts, and the pay flow; a signed-out
 * tap on pay goes to sign-in. Only an order the server reports paid (or Alipay's success event)
 * counts: then 120 is posted and the refreshed user carries the VIP.
 */
class Vip2ActivityOINWAS20240226 : PurchaseActivity(PAY_TAG) {
    private val adapter by lazy { PayItemAdapter(this) }
    /**
     * Whole seconds left on the voucher, rounded down: an end time 90,500 ms ahead gives 90.
     */
    var remainingSeconds = 0L
    /**
     * Assigned only when a voucher is still running, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timer: Job
    /**
     * Both stay empty when the extra is missing, and paid() passes them to the payment report.
     */
    private var form = ""
    private var comicId = ""

    fun payAdapter() = adapter

    override fun initView() {
        form = intent.getStringExtra("form") ?: ""
        comicId = intent.getStringExtra("comicId") ?: ""
        EventTracker.reportPageShow("vipPayShow")
        binding.rvItems.layoutManager = GridLayoutManager(this, 3)
        binding.rvItems.adapter = adapter
        lifecycleScope.launch { Vip2ActivityInitCoroutine(this@Vip2ActivityOINWAS20240226).run(this) }
        val voucher = AppGlobals.voucherDetail
        // remainTime is compared with the current time in milliseconds, so a missing or expired
        // voucher starts no countdown.
        if (voucher != null && voucher.remainTime > System.currentTimeMillis()) {
            remainingSeconds = (voucher.remainTime - System.currentTimeMillis()) / 1000
            timer = lifecycleScope.launch { countdown(this@Vip2ActivityOINWAS20240226) }
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivService.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
        // A tap on an item only moves the selection; the pay button reads selectedPosition.
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<DetailPanelBinding, PayItem> { _, _, _, pos ->
            adapter.selectPosition(pos)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> Vip2ActivityAction(1, this).invoke()
            R.id.iv_service -> Vip2ActivityOpenServiceChat.invoke()
            R.id.tv_pay -> {
                // getOrNull gives null when nothing is loaded yet or the selected position is out
                // of range, and that leads to the choose-item toast.
                val item = adapter.items1?.getOrNull(adapter.selectedPosition)
                when {
                    // Sign-in is checked first, so a signed-out user goes to sign-in even with no
                    // item selected.
                    AppGlobals.userInfo == null -> ShanYanUtils.openLoginAuth(this)
                    item == null -> ToastUtils.show(this, getString(R.string.choose_pay_item))
                    else -> {
                        payFlow.payItem = item
                        Vip2ActivityAction(0, this).invoke()
                    }
                }
            }
        }
    }

    override fun onPayItemsLoaded(payItemListResponse: Bean<List<PayItem>>) {
        val items = payItemListResponse.data
        // A failed or empty response leaves whatever list was shown before.
        if (payItemListResponse.code != 200 || items.isNullOrEmpty()) return
        adapter.setItems(items)
        // The first item is preselected, so pay works without a tap.
        adapter.selectPosition(0)
    }

    override fun paid() {
        // Clearing the voucher keeps the next open of this screen from starting the countdown
        // again.
        AppGlobals.voucherDetail = null
        EventBus.getDefault().post(ErrorEvent(120, null))
        EventTracker.reportPayment(payFlow.payItem, form, comicId, payFlow.payType.toString())
        super.paid()
    }

    companion object {
        const val PAY_TAG = "vipPay"

        @JvmStatic
        fun vipViewModel(activity: Vip2ActivityOINWAS20240226) = activity.payViewModel
    }
}
