/*
 * Passes each emitted Bean to the held VoucherViewModel's current view as an inquiry result
 * through onInquired, or drops it when no view is set.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VoucherCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverThree<T> implements Observer {
    public final VoucherViewModel source;

    public BeanObserverThree(VoucherViewModel voucherViewModel) {
        this.source = voucherViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        VoucherCallback callback = this.source.view;
        if (callback != null) {
            // The null check on the value runs only after a view is found.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onInquired(bean);
        }
    }
}
