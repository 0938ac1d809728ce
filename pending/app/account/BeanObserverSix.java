/*
 * Casts each LiveData value to Bean and hands it to the held VoucherDialogViewModel's current view
 * through onVoucherListLoaded, skipping it while that view is null.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VoucherCallback2;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverSix<T> implements Observer {
    public final VoucherDialogViewModel source;

    public BeanObserverSix(VoucherDialogViewModel voucherDialogViewModel) {
        this.source = voucherDialogViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        VoucherCallback2 callback = this.source.view;
        if (callback != null) {
            // A null value throws here, but only when a view is attached.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onVoucherListLoaded(bean);
        }
    }
}
