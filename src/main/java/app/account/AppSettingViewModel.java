/*
 * createModel creates a ConfigRepositoryImpl, attaches a BeanObserverNine to appSettingLiveData so
 * each posted Bean reaches the view's onSettingLoaded, and returns the repository as the model
 * binding.
 */
package app.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renrorel.cartoon.mvvm.model.bean.AppSetting;
import com.shulin.tools.bean.Bean;

import app.cartoon.api.ConfigRepositoryImpl;

import app.cartoon.callback.AppSettingCallback;

import app.cartoon.callback.ConfigApi;

import app.ui.base.BaseViewModel;

import app.ui.base.BeanLiveData;

import app.ui.base.ViewModelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingViewModel extends BaseViewModel<AppSettingCallback, ConfigApi> {
    /**
     * Initialised with the instance, so it exists before createModel runs and is never null.
     */
    public final BeanLiveData<Bean<AppSetting>> appSettingLiveData = new BeanLiveData<>();

    @Override
    public ViewModelBinding createModel() {
        ConfigRepositoryImpl repository = new ConfigRepositoryImpl();
        LiveData liveData = this.appSettingLiveData;
        BeanObserverNine observer = new BeanObserverNine<>(this);
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Observation is tied to activity; when activity is null the LiveData stays unobserved,
        // and values set on it reach no view.
        LifecycleOwner owner = this.activity;
        if (owner != null) {
            liveData.observe(owner, observer);
        }
        return repository;
    }
}
