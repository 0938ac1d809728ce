package app.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renrorel.cartoon.mvvm.model.bean.AppSetting;
import com.shulin.tools.bean.Bean;

import app.cartoon.api.ConfigRepositoryImpl;

import app.cartoon.callback.AppSettingCallback;

import app.cartoon.callback.ConfigRepository;

import app.ui.base.BaseViewModel;

import app.ui.base.BeanLiveData;

import app.ui.base.ViewModelBinding;

import runtime.checks.NullChecks;

public final class AppSettingViewModel extends BaseViewModel<AppSettingCallback, ConfigRepository> {
    /**
     * Created with the view model, so it exists before observeState runs.
     */
    public final BeanLiveData<Bean<AppSetting>> appSettingLiveData = new BeanLiveData<>();

    @Override
    public ViewModelBinding observeState() {
        ConfigRepositoryImpl repository = new ConfigRepositoryImpl();
        LiveData liveData = this.appSettingLiveData;
        BeanObserverNine observer = new BeanObserverNine<>(this);
        NullChecks.checkNotNullParameter(this, "$this$observe");
        NullChecks.checkNotNullParameter(liveData, "liveData");
        NullChecks.checkNotNullParameter(observer, "observer");
        LifecycleOwner owner = this.lifecycleOwner;
        // Without a lifecycle owner nothing observes, and setting values never reaches the
        // callback.
        if (owner != null) {
            liveData.observe(owner, observer);
        }
        return repository;
    }
}
