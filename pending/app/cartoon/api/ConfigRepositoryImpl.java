package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.cartoon.callback.AppConfigApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class ConfigRepositoryImpl extends ViewModelBinding
        implements AppConfigApi {

    /**
     * The callback interface here is AppConfigApi, so ConfigApi needs no qualification.
     */
    public final ConfigApi api;

    public ConfigRepositoryImpl() {
        api = BaseApplication.getRetrofit().create(ConfigApi.class);
    }

    @Override
    public Observable<Bean<Config>> fetchConfig() {
        return api.getConfig();
    }
}
