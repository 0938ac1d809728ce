/*
 * Loads category lists and comic pages for a PageCallback view through a HomeRepository model, and
 * passes each result to the view by way of two LiveData fields. createModel creates both fields,
 * observes them with the activity when there is one, and returns the repository. onClose and
 * onLayoutChanged then each build a request, check connectivity, run the request on the io
 * scheduler and store the result in the matching field, whose observer hands it to the view.
 * Errors go straight to the view, and a request made while offline also posts an ErrorEvent on the
 * default EventBus.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.cartoon.api.HomeRepository
import app.cartoon.callback.HomeApi
import app.cartoon.callback.PageCallback
import app.cartoon.callback.ReaderCallback
import app.core.event.ErrorEvent
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.Category
import com.renrorel.cartoon.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CategoryPresenter : BaseViewModel<PageCallback, HomeApi>(), ReaderCallback {

    /**
     * Holds the latest category list written by onClose; it is lateinit, so a success arriving
     * before createModel has run throws.
     */
    lateinit var getCategory: BeanLiveData<Bean<List<Category>>>
    /**
     * Holds the latest page written by onLayoutChanged, with the same rule that createModel must
     * run first.
     */
    lateinit var getCategoryDetails: BeanLiveData<Bean<Page>>

    /**
     * With a null activity nothing observes, so later results are stored in the LiveData but
     * never reach the view.
     */
    override fun createModel(): ViewModelBinding {
        getCategory = BeanLiveData()
        val observer = object : Observer<Bean<List<Category>>> {
            override fun onChanged(t: Bean<List<Category>>?) {
                // t!! throws on a null value, while view?. silently drops the result when no view
                // is attached.
                view?.onCategoriesLoaded(t!!)
            }
        }
        activity?.also { getCategory.observe(it, observer) }
        getCategoryDetails = BeanLiveData()
        val detailObserver = object : Observer<Bean<Page>> {
            override fun onChanged(t: Bean<Page>?) {
                view?.onPageLoaded(t!!)
            }
        }
        activity?.also { getCategoryDetails.observe(it, detailObserver) }
        return HomeRepository()
    }

    override fun onClose() {
        // getContext()!! and model!! throw if the base class has no context or model yet, so this
        // must be called after createModel.
        val context = getContext()!!
        val observable = model!!.fetchCategories()
        val callback = object : ResultCallback<Bean<List<Category>>> {
            override fun onSuccess(t: Bean<List<Category>>) {
                getCategory.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Request only when a network is available; otherwise report an offline error.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no active network, and the safe call together
        // with == true treats that as offline, as it does a network that is present but not
        // available.
        val info = manager.activeNetworkInfo
        if (info?.isAvailable == true) {
            // subscribeOn moves the request onto the io scheduler and observeOn brings the results
            // back to the main thread, so the LiveData and the view are updated there.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(callback))
        } else {
            // The offline path reports synchronously with a Throwable that carries no message, so
            // the view's onError runs before this method returns and before the ErrorEvent reaches
            // EventBus subscribers.
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onLayoutChanged(
        col: Int,
        layout: Int,
        id: Int,
        sex: Int,
        style: Int,
        finished: Int
    ) {
        val context = getContext()!!
        // The six Int arguments pass to fetchComicPage unchanged and in the same order, and the
        // result goes to getCategoryDetails, not getCategory.
        val observable = model!!.fetchComicPage(col, layout, id, sex, style, finished)
        val callback = object : ResultCallback<Bean<Page>> {
            override fun onSuccess(t: Bean<Page>) {
                getCategoryDetails.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Request only when a network is available; otherwise report an offline error.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
