package app.account

import app.cartoon.api.VoucherRepository
import app.cartoon.callback.VoucherApi
import app.cartoon.callback.VoucherReceiverCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher
import com.shulin.tools.bean.Bean

/**
 * Claims a coupon for the user (receiveVoucher, coupon/receive_coupon); the answer reaches the
 * view's onNewUserVoucher.
 */
class VoucherReceiverViewModel : BaseViewModel<VoucherReceiverCallback, VoucherApi>() {
    private lateinit var received: BeanLiveData<Bean<InquireVoucher>>

    override fun createModel(): ViewModelBinding {
        received = beanLiveData { view?.onNewUserVoucher(it) }
        return VoucherRepository()
    }

    /** [type] is sent as the coupon type: the reader sends the offered coupon's id. */
    fun receiveVoucher(type: Int) =
        request(model!!.fetchVouchersByStatus(type), LiveDataResult(received) { view?.onError(it) })
}
