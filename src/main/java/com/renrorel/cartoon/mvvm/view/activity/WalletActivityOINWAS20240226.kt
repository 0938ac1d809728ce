package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.account.PayViewModel
import app.account.UserViewModel
import app.ads.ui.EventTracker
import app.cartoon.callback.PayCallback
import app.cartoon.callback.UserCallback
import app.comic.ui.WalletPayItemClickListener
import app.core.event.ErrorEvent
import app.dialog.ConfirmDialog
import app.dialog.pay.PayFlow
import app.state.AppGlobals
import app.ui.adapter.WalletAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.FrameLayoutBinding
import app.ui.binding.PurchaseBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.PayResult
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VipListBean
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Coin recharge: the balance (`my/ref_user`), the coin packs (`pay/list` type 1); a tap on a pack
 * signs in first, then runs the pay flow. Coins come only with an order the server reports paid,
 * through the refreshed user.
 */
class WalletActivityOINWAS20240226 : BaseViewPresenter<PurchaseBinding>(), PayCallback, UserCallback {
    private val payViewModel by lazy { getViewModel(PayViewModel::class.java) }
    private val userViewModel by lazy { getViewModel(UserViewModel::class.java) }
    val payFlow by lazy { PayFlow(this, payViewModel, PAY_TAG) }
    val adapter by lazy { WalletAdapter(this) }
    private val successDialog by lazy { ConfirmDialog(this, 0).also { it.onConfirmListener = ConfirmDialog.OnConfirmListener { userViewModel.onStart() } } }

    @JvmField
    var payItem: PayItem? = null

    @JvmField
    var user: UserInfo? = null

    override fun initBinding() = PurchaseBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.setText(R.string.wallet_title)
        binding.ivService.visibility = View.GONE
        binding.tvPay.visibility = View.GONE
        binding.rvItems.layoutManager = GridLayoutManager(this, 3)
        binding.rvItems.adapter = adapter
        user = AppGlobals.userInfo
        showBalance()
        AppGlobals.userInfoLiveData.observe(this) {
            user = it.data
            showBalance()
        }
        payViewModel.onFailed(1)
        if (user != null) userViewModel.onStart()
    }

    private fun showBalance() {
        binding.tvCountdown.text = getString(R.string.wallet_balance, user?.score ?: 0)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        @Suppress("UNCHECKED_CAST")
        adapter.itemClickListener = WalletPayItemClickListener(this) as BaseRecyclerAdapter.OnItemClickListener<FrameLayoutBinding, PayItem>
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) finish()
    }

    override fun onResume() {
        super.onResume()
        payFlow.onResume()
    }

    override fun onPayItemsLoaded(payItemListResponse: Bean<List<PayItem>>) {
        payItemListResponse.data?.let { adapter.setItems(it) }
    }

    override fun onPaymentUrl(payUrlResponse: Bean<String>) {
        payFlow.payItem = payItem
        payFlow.onPaymentUrl(payUrlResponse)
    }

    override fun onOrderCreated(payResponse: Bean<String>) = payFlow.onOrderCreated(payResponse)

    override fun onPayResult(payResultResponse: Bean<PayResult>) {
        if (payResultResponse.code == 200 && payResultResponse.data?.orderStatus == 1) paid()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        if (event.code == 110 && event.data == PAY_TAG) paid()
    }

    private fun paid() {
        EventTracker.reportPayment(payItem, "wallet", "", payFlow.payType.toString())
        successDialog.show()
    }

    override fun onVipListLoaded(payResultResponse: Bean<VipListBean>) {}

    override fun onPayItemLoaded(payItemResponse: Bean<PayItem>) {}

    override fun onUserLoaded(responseBean: Bean<UserInfo>) {}

    override fun onTokenLoaded(responseBean: Bean<String>) {}

    override fun onError(e: Throwable) {}

    companion object {
        const val PAY_TAG = "walletPay"

        @JvmStatic
        fun viewModelOf(activity: WalletActivityOINWAS20240226) = activity.payViewModel
    }
}
