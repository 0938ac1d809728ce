package com.renrorel.cartoon.mvvm.view.activity

import app.account.PayViewModel
import app.account.UserViewModel
import app.cartoon.callback.PayCallback
import app.cartoon.callback.UserCallback
import app.core.event.ErrorEvent
import app.dialog.ConfirmDialog
import app.dialog.pay.PayFlow
import app.ui.base.BaseViewPresenter
import app.ui.binding.PurchaseBinding
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.PayResult
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.VipListBean
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the purchase pages written here (VIP, VIP upgrade, wallet): their view models, the shared
 * pay flow, and the pay answers handed on to it. A paid order (the server's status 1, or Alipay's
 * success event tagged [payTag]) runs [paid], which shows the paid notice; its button refreshes the
 * user.
 */
abstract class PurchaseActivity(private val payTag: String) : BaseViewPresenter<PurchaseBinding>(), PayCallback, UserCallback {
    val payViewModel by lazy { getViewModel(PayViewModel::class.java) }
    val userViewModel by lazy { getViewModel(UserViewModel::class.java) }
    val payFlow by lazy { PayFlow(this, payViewModel, payTag) }
    private val successDialog by lazy { ConfirmDialog(this, 0).also { it.onConfirmListener = ConfirmDialog.OnConfirmListener { userViewModel.onStart() } } }

    override fun initBinding() = PurchaseBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        payFlow.onResume()
    }

    override fun onPaymentUrl(payUrlResponse: Bean<String>) = payFlow.onPaymentUrl(payUrlResponse)

    override fun onOrderCreated(payResponse: Bean<String>) = payFlow.onOrderCreated(payResponse)

    override fun onPayResult(payResultResponse: Bean<PayResult>) {
        if (payResultResponse.code == 200 && payResultResponse.data?.orderStatus == 1) paid()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any?>) {
        if (event.code == 110 && event.data == payTag) paid()
    }

    protected open fun paid() {
        successDialog.show()
    }

    override fun onVipListLoaded(payResultResponse: Bean<VipListBean>) {}

    override fun onPayItemLoaded(payItemResponse: Bean<PayItem>) {}

    override fun onUserLoaded(responseBean: Bean<UserInfo>) {}

    override fun onTokenLoaded(responseBean: Bean<String>) {}

    override fun onError(e: Throwable) {}
}
