/*
 * Relays each value a LiveData emits to the current view of the held VoucherDialogViewModel as
 * loaded voucher details, and does nothing while that view is null.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VoucherCallback2;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverFive<T> implements Observer {
    public final VoucherDialogViewModel source;

    public BeanObserverFive(VoucherDialogViewModel voucherDialogViewModel) {
        this.source = voucherDialogViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        VoucherCallback2 callback = this.source.view;
        if (callback != null) {
            // Only reached when a view is present, so a null value throws here instead of being
            // passed on.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onVoucherDetailLoaded(bean);
        }
    }
}
