package app.account;

import app.ui.base.BeanLiveData;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VipCallback;

import app.ui.base.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the outcome of the request VipViewModel.vipUse sends: a successful Bean is stored in
 * vipUseTimeLiveData, whose observer passes it to the view's onVipUsage, and a failure goes
 * directly to the view's onError.
 */
public final class VipUseTimeCallback implements ResultCallback {
    public final VipViewModel viewModel;

    public VipUseTimeCallback(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        Bean bean = (Bean) obj;
        Intrinsics.checkNotNullParameter(bean, "t");
        BeanLiveData vipUseTimeLiveData = this.viewModel.vipUseTimeLiveData;
        // Before createModel this field is null, and a success arriving then throws an
        // uninitialized-property exception.
        if (vipUseTimeLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipUseTime");
            throw null;
        }
        vipUseTimeLiveData.setValue(bean);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        VipCallback callback = this.viewModel.view;
        if (callback != null) {
            callback.onError(th);
        }
    }
}
