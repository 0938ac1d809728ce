package app.dialog.pay

import androidx.fragment.app.FragmentActivity
import app.account.PayViewModel
import app.ads.ui.ToastUtils
import app.comic.mvvm.view.util.CryptoUtils
import app.tools.core.util.JsonUtil
import com.google.gson.reflect.TypeToken
import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.view.utils.PayUtils

/**
 * The pay steps the purchase screens written here share, as the special-event page runs them: the
 * cashier for a pay item (`order/desk`), an order for the picked way (`order/pay`) handed to the
 * pay SDK, and, back on the screen after a pay app, the order-status check (`pay/orderStatus`).
 * [tag] marks this screen's Alipay success event (ErrorEvent 110).
 */
class PayFlow(private val activity: FragmentActivity, private val viewModel: PayViewModel, private val tag: String) {
    val payUtils = PayUtils(activity)
    val counterDialog = CounterDialog(activity)
    val loadingDialog = LoadingDialog(activity)
    var payItem: PayItem? = null
    var payType = 0
    private var needRefresh = false

    init {
        counterDialog.onPayClick = { type, id, miniAppId, path -> pay(type, id, miniAppId, path) }
        loadingDialog.listener = { viewModel.onStarted() }
    }

    /** Opens the cashier for the item: its ways to pay arrive in [onPaymentUrl]. */
    fun buy(item: PayItem) {
        payItem = item
        viewModel.onFileReady(System.currentTimeMillis().toString())
    }

    fun onPaymentUrl(bean: com.shulin.tools.bean.Bean<String>) {
        val counters = CryptoUtils.decrypt(bean.data)
            ?.let { JsonUtil.fromJson(it, object : TypeToken<List<CheckoutCounter>>() {}) }.orEmpty()
        if (bean.code != 200 || counters.isEmpty()) {
            ToastUtils.show(activity, bean.msg)
            return
        }
        counterDialog.setData(counters)
        counterDialog.setPayItem(payItem)
        counterDialog.popup.show()
    }

    /** Ways that need WeChat or Alipay go on only when that app is on the phone. */
    private fun pay(type: Int, id: String, miniAppId: String, path: String) {
        payType = type
        needRefresh = true
        when (type) {
            2, 7, 9, 12, 15 -> if (payUtils.isWechatInstalled()) viewModel.onProgressed("", type, id)
            11, 16, 21, 22 -> if (payUtils.isWechatInstalled()) payUtils.openMiniProgram(id, type.toString(), miniAppId, path)
            else -> if (payUtils.isAlipayInstalled()) viewModel.onProgressed("", type, id)
        }
        counterDialog.dismiss()
    }

    fun onOrderCreated(bean: com.shulin.tools.bean.Bean<String>) {
        val data = bean.data
        if (bean.code != 200) {
            ToastUtils.show(activity, bean.msg)
            return
        }
        if (data == null) return
        when (payType) {
            2 -> payUtils.payByWx(data)
            5, 7 -> payUtils.payByWxMiniProgram(data)
            19 -> payUtils.payByAli(data, tag)
            else -> payUtils.payByH5(data)
        }
    }

    /** Back from a pay app: asks whether the order is paid (Alipay reports by event instead). */
    fun onResume() {
        if (needRefresh && payType != 19) loadingDialog.refresh()
        needRefresh = false
    }
}
