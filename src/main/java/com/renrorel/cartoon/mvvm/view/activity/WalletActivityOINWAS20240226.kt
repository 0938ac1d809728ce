/*
 * Keeps the balance line in step with the current user: it shows AppGlobals.userInfo at once, then
 * each value the user LiveData delivers. Taps on packs go to WalletPayItemClickListener. When the
 * payment URL comes back, payItem is copied into the pay flow before the URL is handled. paid()
 * reports that item under the form "wallet".
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.ui.EventTracker
import app.comic.ui.WalletPayItemClickListener
import app.state.AppGlobals
import app.ui.adapter.WalletAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.FrameLayoutBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean

/**
 * Coin recharge: the balance (`my/ref_user`), the coin packs (`pay/list` type 1); a tap on a pack
 * signs in first, then runs the pay flow. Coins come only with an order the server reports paid,
 * through the refreshed user.
 */
class WalletActivityOINWAS20240226 : PurchaseActivity(PAY_TAG) {
    val adapter by lazy { WalletAdapter(this) }

    /**
     * Must be set before the payment URL arrives, because onPaymentUrl copies it into payFlow.
     */
    @JvmField
    var payItem: PayItem? = null

    @JvmField
    var user: UserInfo? = null

    override fun initView() {
        binding.tvTitle.setText(R.string.wallet_title)
        binding.ivService.visibility = View.GONE
        // The pay button is hidden, so packs act on a tap.
        binding.tvPay.visibility = View.GONE
        binding.rvItems.layoutManager = GridLayoutManager(this, 3)
        binding.rvItems.adapter = adapter
        user = AppGlobals.userInfo
        // The balance is shown right away rather than waiting for the LiveData to deliver.
        showBalance()
        AppGlobals.userInfoLiveData.observe(this) {
            user = it.data
            showBalance()
        }
        payViewModel.onFailed(1)
        // onStart is called only when a user is signed in.
        if (user != null) userViewModel.onStart()
    }

    private fun showBalance() {
        // A missing user shows a balance of 0.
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

    override fun onPayItemsLoaded(payItemListResponse: Bean<List<PayItem>>) {
        // The response code is not checked; only null data leaves the grid unchanged.
        payItemListResponse.data?.let { adapter.setItems(it) }
    }

    override fun onPaymentUrl(payUrlResponse: Bean<String>) {
        payFlow.payItem = payItem
        payFlow.onPaymentUrl(payUrlResponse)
    }

    override fun paid() {
        EventTracker.reportPayment(payItem, "wallet", "", payFlow.payType.toString())
        super.paid()
    }

    companion object {
        const val PAY_TAG = "walletPay"

        @JvmStatic
        fun viewModelOf(activity: WalletActivityOINWAS20240226) = activity.payViewModel
    }
}
