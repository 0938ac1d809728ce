/*
 * Asks VoucherRepository for the user's coupon offer and for one coupon's details, and hands each
 * answer to the view through one of two live data fields. createModel must run before either
 * request, since it sets the lateinit fields, and request uses model!!. Observers are attached
 * only when an activity is set. Errors bypass the live data and go straight to view.onError.
 */
package app.account

import app.cartoon.api.VoucherRepository
import app.cartoon.callback.VoucherApi
import app.cartoon.callback.VoucherCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail
import com.shulin.tools.bean.Bean

/**
 * Asks for the user's coupon offer (inquireVoucher) and a coupon's details (getVoucherDetail); the
 * answers reach the view through BeanObserverThree and BeanObserverEight. An answer with no offer
 * tells the view onVoucherEmpty.
 */
class VoucherViewModel : BaseViewModel<VoucherCallback, VoucherApi>() {
    lateinit var inquireLiveData: BeanLiveData<Bean<InquireVoucher>>
    lateinit var detailLiveData: BeanLiveData<Bean<VoucherDetail>>

    override fun createModel(): ViewModelBinding {
        inquireLiveData = BeanLiveData()
        detailLiveData = BeanLiveData()
        activity?.let {
            inquireLiveData.observe(it, BeanObserverThree<Any>(this))
            detailLiveData.observe(it, BeanObserverEight<Any>(this))
        }
        return VoucherRepository()
    }

    fun inquireVoucher() {
        request(model!!.fetchVouchers(), object : ResultCallback<Bean<InquireVoucher>> {
            override fun onSuccess(t: Bean<InquireVoucher>) {
                // Only a 200 with no data counts as an empty offer. Any other answer is posted, so
                // a 500 with null data still reaches BeanObserverThree.
                if (t.code == 200 && t.data == null) view?.onVoucherEmpty() else inquireLiveData.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        })
    }

    fun getVoucherDetail(id: Int) {
        request(model!!.fetchVoucherDetail(id), LiveDataResult(detailLiveData) { view?.onError(it) })
    }
}
