/*
 * Registered by AppSettingViewModel.createModel on appSettingLiveData, it passes each emitted Bean
 * to that view model's current view through onSettingLoaded.
 */
package app.account;

import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;

import app.cartoon.callback.AppSettingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BeanObserverNine<T> implements Observer {
    public final AppSettingViewModel source;

    public BeanObserverNine(AppSettingViewModel appSettingViewModel) {
        this.source = appSettingViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        Bean bean = (Bean) obj;
        // The view is read on every change, so whichever view is attached at delivery time gets
        // the value.
        AppSettingCallback callback = this.source.view;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(bean, "it");
            callback.onSettingLoaded(bean);
        }
    }
}
