package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.account.PayViewModel
import app.account.UserViewModel
import app.ads.ui.EventTracker
import app.ads.ui.ToastUtils
import app.cartoon.callback.PayCallback
import app.cartoon.callback.UserCallback
import app.core.event.ErrorEvent
import app.dialog.ConfirmDialog
import app.dialog.pay.PayFlow
import app.state.AppGlobals
import app.ui.adapter.PayItemAdapter
import app.ui.adapter.VipUpdateAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.DetailPanelBinding
import app.ui.binding.PurchaseBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.PayResult
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VipListBean
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The VIP upgrade for a basic VIP (extra "form"): the privileges of the higher VIP
 * (VipUpdateAdapter) and the upgrade pay items (`pay/list` type 6), bought through the pay flow;
 * only an order the server reports paid counts, and the refreshed user carries the new VIP.
 */
class VipUpdateActivityOINWAS20240226 : BaseViewPresenter<PurchaseBinding>(), PayCallback, UserCallback {
    private val payViewModel by lazy { getViewModel(PayViewModel::class.java) }
    private val userViewModel by lazy { getViewModel(UserViewModel::class.java) }
    val payFlow by lazy { PayFlow(this, payViewModel, PAY_TAG) }
    val adapter by lazy { PayItemAdapter(this) }
    private val successDialog by lazy { ConfirmDialog(this, 0).also { it.onConfirmListener = ConfirmDialog.OnConfirmListener { userViewModel.onStart() } } }
    private var form = ""

    override fun initBinding() = PurchaseBinding.inflate(layoutInflater)

    override fun initView() {
        form = intent.getStringExtra("form") ?: ""
        binding.tvTitle.setText(R.string.vip_update_title)
        binding.ivService.visibility = View.GONE
        binding.rvPrivileges.visibility = View.VISIBLE
        binding.rvPrivileges.layoutManager = GridLayoutManager(this, 3)
        binding.rvPrivileges.adapter = VipUpdateAdapter(this).also {
            it.setItems(resources.getStringArray(R.array.vip_update_privileges).toList())
        }
        binding.rvItems.layoutManager = GridLayoutManager(this, 3)
        binding.rvItems.adapter = adapter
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
                val item = adapter.items1?.getOrNull(adapter.selectedPosition)
                when {
                    AppGlobals.userInfo == null -> ShanYanUtils.openLoginAuth(this)
                    item == null -> ToastUtils.show(this, getString(R.string.choose_pay_item))
                    else -> payFlow.buy(item)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        payFlow.onResume()
    }

    override fun onPayItemsLoaded(payItemListResponse: Bean<List<PayItem>>) {
        val items = payItemListResponse.data
        if (payItemListResponse.code != 200 || items.isNullOrEmpty()) return
        adapter.setItems(items)
        adapter.selectPosition(0)
    }

    override fun onPaymentUrl(payUrlResponse: Bean<String>) = payFlow.onPaymentUrl(payUrlResponse)

    override fun onOrderCreated(payResponse: Bean<String>) = payFlow.onOrderCreated(payResponse)

    override fun onPayResult(payResultResponse: Bean<PayResult>) {
        if (payResultResponse.code == 200 && payResultResponse.data?.orderStatus == 1) paid()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        if (event.code == 110 && event.data == PAY_TAG) paid()
    }

    private fun paid() {
        EventBus.getDefault().post(ErrorEvent(120, null))
        EventTracker.reportPayment(payFlow.payItem, form, "", payFlow.payType.toString())
        successDialog.show()
    }

    override fun onVipListLoaded(payResultResponse: Bean<VipListBean>) {}

    override fun onPayItemLoaded(payItemResponse: Bean<PayItem>) {}

    override fun onUserLoaded(responseBean: Bean<UserInfo>) {}

    override fun onTokenLoaded(responseBean: Bean<String>) {}

    override fun onError(e: Throwable) {}

    companion object {
        const val PAY_TAG = "vipUpdatePay"
    }
}
