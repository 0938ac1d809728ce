package app.account

import app.cartoon.api.PayRepo
import app.cartoon.callback.DownloadListener
import app.cartoon.callback.PayApi
import app.cartoon.callback.PayCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import com.renrorel.cartoon.mvvm.model.bean.PayItem
import com.renrorel.cartoon.mvvm.model.bean.PayResult
import com.shulin.tools.bean.Bean
import io.reactivex.Observable

/**
 * The pay steps of a purchase page, driven through DownloadListener: onFailed(type) loads the pay
 * items (`pay/list`), onFileReady(str) the cashier counters (`order/desk`), onProgressed(comicId,
 * payType, itemId) creates the order (`order/pay`), onStarted asks the order status
 * (`pay/orderStatus`). The `order/desk` data is handed on still encoded: the screens decode it.
 */
class PayViewModel : BaseViewModel<PayCallback, PayApi>(), DownloadListener {
    lateinit var payItemsLiveData: BeanLiveData<Bean<List<PayItem>>>
    lateinit var counterLiveData: BeanLiveData<Bean<String>>
    lateinit var orderLiveData: BeanLiveData<Bean<String>>
    lateinit var payResultLiveData: BeanLiveData<Bean<PayResult>>

    override fun createModel(): PayRepo {
        payItemsLiveData = beanLiveData { view?.onPayItemsLoaded(it) }
        counterLiveData = beanLiveData { view?.onPaymentUrl(it) }
        orderLiveData = beanLiveData { view?.onOrderCreated(it) }
        payResultLiveData = beanLiveData { view?.onPayResult(it) }
        return PayRepo()
    }

    private fun <T> send(observable: Observable<Bean<T>>, liveData: BeanLiveData<Bean<T>>) {
        request(observable, LiveDataResult(liveData) { view?.onError(it) })
    }

    /** Loads the pay items of one type (`pay/list`). */
    override fun onFailed(errorCode: Int) = send(model!!.fetchPayItems(errorCode), payItemsLiveData)

    /** Loads the cashier counters (`order/desk`). */
    override fun onFileReady(downloadId: String) = send(model!!.fetchPayUrl(downloadId), counterLiveData)

    /** Creates the order for one pay item (`order/pay`: comic_id, pay_type, id). */
    override fun onProgressed(id: String, progress: Int, speed: String) =
        send(model!!.createPayment(id, progress, speed), orderLiveData)

    /** Asks the status of the last order (`pay/orderStatus`). */
    override fun onStarted() = send(model!!.fetchPayResult(), payResultLiveData)

    /** No screen calls it. */
    override fun onCancelled() {}

    /** No screen calls it. */
    override fun onPaused() {}
}
