/*
 * Binds the payment operations of the callback PayApi to a Retrofit PayApi proxy created in the
 * constructor from the application's Retrofit instance. Each method maps one-to-one onto a proxy
 * method with a different name, for example fetchPayResult onto getOrderStatus.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.model.bean.PayResult;
import com.renrorel.cartoon.mvvm.model.bean.VipListBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

/**
 * PayRepo adapts the callback PayApi to the Retrofit PayApi. Each method returns the Retrofit Observable unchanged, so
 * callers own subscription and threading.
 */
public final class PayRepo extends ViewModelBinding implements app.cartoon.callback.PayApi {
    public final app.cartoon.api.PayApi payApi;

    public PayRepo() {
        this.payApi = BaseApplication.getRetrofit().create(app.cartoon.api.PayApi.class);
    }

    @Override
    public Observable<Bean<PayResult>> fetchPayResult() {
        return payApi.getOrderStatus();
    }

    /**
     * str is passed as the single argument of createDeskOrder, and the result is a Bean of String.
     */
    @Override
    public Observable<Bean<String>> fetchPayUrl(String str) {
        return payApi.createDeskOrder(str);
    }

    @Override
    public Observable<Bean<VipListBean>> fetchVipList() {
        return payApi.getVipList();
    }

    /**
     * Arguments keep their order: payType, then fee, then commodityId.
     */
    @Override
    public Observable<Bean<String>> createPayment(String payType, int fee, String commodityId) {
        return payApi.createPayOrder(payType, fee, commodityId);
    }

    /**
     * Returns a single PayItem from getDisplayList, whereas fetchPayItems returns a list from
     * getPayList for a given type.
     */
    @Override
    public Observable<Bean<PayItem>> fetchPayItem() {
        return payApi.getDisplayList();
    }

    @Override
    public Observable<Bean<List<PayItem>>> fetchPayItems(int type) {
        return payApi.getPayList(type);
    }
}
