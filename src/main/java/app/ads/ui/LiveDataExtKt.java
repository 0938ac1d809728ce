/*
 * Subscribes an observer to a BeanLiveData using the view model's activity as lifecycle owner;
 * when that activity is null the observer is not registered and no error is raised.
 */
package app.ads.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.ui.base.BaseViewModel;
import app.ui.base.BeanLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtKt {
    public static final <T> void observe(BaseViewModel<?, ?> viewModel, BeanLiveData<T> liveData, Observer<T> observer) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$observe");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The subscription follows that activity's lifecycle.
        LifecycleOwner owner = viewModel.activity;
        if (owner != null) {
            liveData.observe(owner, observer);
        }
    }
}
