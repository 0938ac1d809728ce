/*
 * Handles the outcome of the request VipViewModel.refund sends: a successful Bean is stored in the
 * view model's vipUseRefundLiveData, whose observer passes it to the view's onVipActionDone, and a
 * failure goes straight to the view's onError.
 */
package app.account;

import app.ui.base.BeanLiveData;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VipCallback;

import app.ui.base.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class VipUseRefundCallback implements ResultCallback {
    public final VipViewModel viewModel;

    public VipUseRefundCallback(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        Bean bean = (Bean) obj;
        Intrinsics.checkNotNullParameter(bean, "t");
        BeanLiveData vipUseRefundLiveData = this.viewModel.vipUseRefundLiveData;
        // vipUseRefundLiveData is null until createModel runs; a success arriving earlier throws
        // an uninitialized-property exception.
        if (vipUseRefundLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipUseRefund");
            throw null;
        }
        vipUseRefundLiveData.setValue(bean);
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
