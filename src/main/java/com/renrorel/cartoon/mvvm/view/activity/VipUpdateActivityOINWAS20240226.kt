/*
 * Shows the upgrade privileges from a string array above a three-column grid of upgrade pay items.
 * The pay button checks sign-in, then the selection, and passes the chosen item straight to
 * payFlow.buy. paid() posts event 120 and reports the payment with an empty comic id, and then
 * lets the base class finish.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.ui.EventTracker
import app.ads.ui.ToastUtils
import app.core.event.ErrorEvent
import app.state.AppGlobals
import app.ui.adapter.PayItemAdapter
import app.ui.adapter.VipUpdateAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.DetailPanelBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

/**
 * The VIP upgrade for a basic VIP (extra "form"): the privileges of the higher VIP
 * (VipUpdateAdapter) and the upgrade pay items (`pay/list` type 6), bought through the pay flow;
 * only an order the server reports paid counts, and the refreshed user carries the new VIP.
 */
class VipUpdateActivityOINWAS20240226 : PurchaseActivity(PAY_TAG) {
    val adapter by lazy { PayItemAdapter(this) }
    private var form = ""

    override fun initView() {
        form = intent.getStringExtra("form") ?: ""
        binding.tvTitle.setText(R.string.vip_update_title)
        // The service icon is hidden and the privileges grid is shown, with three columns.
        binding.ivService.visibility = View.GONE
        binding.rvPrivileges.visibility = View.VISIBLE
        binding.rvPrivileges.layoutManager = GridLayoutManager(this, 3)
        binding.rvPrivileges.adapter = VipUpdateAdapter(this).also {
            it.setItems(resources.getStringArray(R.array.vip_update_privileges).toList())
        }
        binding.rvItems.layoutManager = GridLayoutManager(this, 3)
        binding.rvItems.adapter = adapter
        // Called once at setup with 6; nothing here calls it again.
        payViewModel.onFailed(6)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<DetailPanelBinding, PayItem> { _, _, _, pos ->
            adapter.selectPosition(pos)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_pay -> {
                // Null when nothing is loaded or the selection is out of range.
                val item = adapter.items1?.getOrNull(adapter.selectedPosition)
                when {
                    // Sign-in is checked before the selection, so a signed-out user always goes to
                    // sign-in first.
                    AppGlobals.userInfo == null -> ShanYanUtils.openLoginAuth(this)
                    item == null -> ToastUtils.show(this, getString(R.string.choose_pay_item))
                    else -> payFlow.buy(item)
                }
            }
        }
    }

    override fun onPayItemsLoaded(payItemListResponse: Bean<List<PayItem>>) {
        val items = payItemListResponse.data
        // A failed or empty response keeps the current list; otherwise the first item is
        // preselected, so pay needs no tap.
        if (payItemListResponse.code != 200 || items.isNullOrEmpty()) return
        adapter.setItems(items)
        adapter.selectPosition(0)
    }

    override fun paid() {
        EventBus.getDefault().post(ErrorEvent(120, null))
        // The upgrade is not tied to a comic, so the comic id is empty; unlike the VIP screen, no
        // voucher is cleared here.
        EventTracker.reportPayment(payFlow.payItem, form, "", payFlow.payType.toString())
        super.paid()
    }

    companion object {
        const val PAY_TAG = "vipUpdatePay"
    }
}
