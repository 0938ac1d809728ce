/*
 * Hands each emitted Bean to the held VoucherViewModel's view as loaded details through
 * onDetailLoaded, and drops the value when that view is null.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.VoucherCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverEight<T> implements Observer {
    public final VoucherViewModel source;

    public BeanObserverEight(VoucherViewModel voucherViewModel) {
        this.source = voucherViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        VoucherCallback callback = this.source.view;
        if (callback != null) {
            // A null value fails here only once a view exists.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onDetailLoaded(bean);
        }
    }
}
