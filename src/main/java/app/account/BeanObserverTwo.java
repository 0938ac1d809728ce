/*
 * Relays each LiveData value, cast to Bean, to the held ConfigPresenter's view through
 * onConfigLoaded, and ignores it while that view is null.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.ConfigCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverTwo<T> implements Observer {
    public final ConfigPresenter source;

    public BeanObserverTwo(ConfigPresenter configPresenter) {
        this.source = configPresenter;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        ConfigCallback callback = this.source.view;
        if (callback != null) {
            // A null value throws here, but only when a view is attached.
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onConfigLoaded(bean);
        }
    }
}
