/*
 * Connects two VIP requests to the view. createModel creates vipUseTimeLiveData and
 * vipUseRefundLiveData, observes each under activity so their values reach onVipUsage and
 * onVipActionDone, and returns a UserRepositoryImpl. vipUse and refund send requests whose
 * callbacks store successes in these LiveData and pass errors to the view's onError. createModel
 * must run before any success arrives, because the callbacks throw on a null LiveData.
 */
package app.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.renrorel.cartoon.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

import app.cartoon.api.UserRepositoryImpl;

import app.cartoon.callback.UserApi;

import app.cartoon.callback.VipCallback;

import app.ui.base.BaseViewModel;

import app.ui.base.BeanLiveData;

import app.ui.base.ViewModelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VipViewModel extends BaseViewModel<VipCallback, UserApi> {
    /**
     * Null before createModel; its values reach the view through onVipUsage.
     */
    public BeanLiveData<Bean<VipUseBean>> vipUseTimeLiveData;
    /**
     * Holds the refund result with an Object payload, and is null until createModel assigns it.
     */
    public BeanLiveData<Bean<Object>> vipUseRefundLiveData;

    @Override
    public ViewModelBinding createModel() {
        BeanLiveData<Bean<VipUseBean>> vipUseTime = new BeanLiveData<>();
        this.vipUseTimeLiveData = vipUseTime;
        Observer vipUseTimeObserver = new Observer() {
            @Override
            public void onChanged(Object obj) {
                Bean bean = (Bean) obj;
                VipCallback callback = VipViewModel.this.view;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(bean, "it");
                    callback.onVipUsage(bean);
                }
            }
        };
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(vipUseTime, "liveData");
        Intrinsics.checkNotNullParameter(vipUseTimeObserver, "observer");
        // Each LiveData is observed only when an activity exists; otherwise results are stored but
        // not delivered.
        LifecycleOwner owner = this.activity;
        if (owner != null) {
            vipUseTime.observe(owner, vipUseTimeObserver);
        }
        BeanLiveData<Bean<Object>> vipUseRefund = new BeanLiveData<>();
        this.vipUseRefundLiveData = vipUseRefund;
        Observer vipUseRefundObserver = new Observer() {
            @Override
            public void onChanged(Object obj) {
                Bean bean = (Bean) obj;
                VipCallback callback = VipViewModel.this.view;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(bean, "it");
                    callback.onVipActionDone(bean);
                }
            }
        };
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(vipUseRefund, "liveData");
        Intrinsics.checkNotNullParameter(vipUseRefundObserver, "observer");
        // activity is read again for the second LiveData, so both observations depend on the same
        // check.
        LifecycleOwner refundOwner = this.activity;
        if (refundOwner != null) {
            vipUseRefund.observe(refundOwner, vipUseRefundObserver);
        }
        return new UserRepositoryImpl();
    }

    /** Asks how long the VIP membership has been used (`member/used`); answer in onVipUsage. */
    @SuppressWarnings("unchecked")
    public void vipUse() {
        // Hands the model's request and a VipUseTimeCallback to request; that callback fills
        // vipUseTimeLiveData or reports to onError.
        request(this.model.fetchVipInfo(), new VipUseTimeCallback(this));
    }

    /** Sends a VIP refund request (`member/refund`); answer in onVipActionDone. */
    @SuppressWarnings("unchecked")
    public void refund(String contact, String content) {
        // contact and content go to the model call unchanged, and the outcome comes back through
        // VipUseRefundCallback.
        request(this.model.bindThirdParty(contact, content), new VipUseRefundCallback(this));
    }
}
