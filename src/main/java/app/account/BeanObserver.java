/*
 * Passes each Bean a LiveData emits to the current view of the held AdViewModel through
 * onAdLoaded, and skips it when no view is set.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.AdListCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserver<T> implements Observer {
    public final AdViewModel source;

    public BeanObserver(AdViewModel adViewModel) {
        this.source = adViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        AdListCallback callback = this.source.view;
        if (callback != null) {
            // Null values throw only when a view is set.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onAdLoaded(bean);
        }
    }
}
