/*
 * Retrofit service with a single parameterless POST to about/config_v3 that returns the Config
 * wrapped in a Bean.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ConfigApi {

    @POST("about/config_v3")
    Observable<Bean<Config>> getConfig();
}
