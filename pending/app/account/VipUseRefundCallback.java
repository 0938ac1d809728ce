package app.account;

import androidx.lifecycle.LiveData;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VipCallback;

import app.ui.base.ResultCallback;

import runtime.checks.NullChecks;

public final class VipUseRefundCallback implements ResultCallback {
    public final VipViewModel viewModel;

    public VipUseRefundCallback(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        // LiveData.setValue must run on the main thread, so this must be invoked there.
        Bean bean = (Bean) obj;
        NullChecks.checkNotNullParameter(bean, "t");
        LiveData vipUseRefundLiveData = this.viewModel.vipUseRefundLiveData;
        // The field is set only by VipViewModel.observeState; calling this earlier throws instead
        // of losing the result.
        if (vipUseRefundLiveData == null) {
            NullChecks.throwUninitializedPropertyAccessException("vipUseRefund");
            throw null;
        }
        vipUseRefundLiveData.setValue(bean);
    }

    @Override
    public void onError(Throwable th) {
        NullChecks.checkNotNullParameter(th, "e");
        VipCallback callback = this.viewModel.callback;
        if (callback != null) {
            callback.onError(th);
        }
    }
}
