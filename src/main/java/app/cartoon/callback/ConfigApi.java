/*
 * Exposes one request: an RxJava Observable emitting a Bean-wrapped Config.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface ConfigApi {
    Observable<Bean<Config>> fetchConfig();
}
