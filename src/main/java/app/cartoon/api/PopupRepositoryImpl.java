/*
 * Implements the callback PopupApi over a Retrofit-built app.cartoon.api.PopupApi, returning the
 * pop-up switch, ad list and pop-up content Observables as the network interface gives them.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.AD;
import com.renrorel.cartoon.mvvm.model.bean.PopContentBean;
import com.renrorel.cartoon.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.cartoon.callback.PopupApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

public final class PopupRepositoryImpl extends ViewModelBinding
        implements PopupApi {

    /**
     * The full name is needed because the imported callback PopupApi shadows the same-package
     * type.
     */
    public final app.cartoon.api.PopupApi api;

    public PopupRepositoryImpl() {
        api = BaseApplication.getRetrofit().create(app.cartoon.api.PopupApi.class);
    }

    @Override
    public Observable<Bean<PopSwitchBean>> fetchPopSwitch() {
        return api.getPopupIndex();
    }

    /**
     * The id is passed to getAd unchanged.
     */
    @Override
    public Observable<Bean<List<AD>>> fetchAds(String id) {
        return api.getAd(id);
    }

    @Override
    public Observable<Bean<PopContentBean>> fetchPopContent() {
        return api.getPopContent();
    }
}
