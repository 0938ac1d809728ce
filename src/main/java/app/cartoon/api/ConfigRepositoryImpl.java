package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class ConfigRepositoryImpl extends ViewModelBinding
        implements app.cartoon.callback.ConfigApi {

    /**
     * The callback interface of the same simple name is written out in full, so ConfigApi here is
     * the Retrofit one.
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
