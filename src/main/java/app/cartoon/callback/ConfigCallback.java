/*
 * Listener taking a Bean-wrapped Config on success, or a Throwable on failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.shulin.tools.bean.Bean;

public interface ConfigCallback {
    void onConfigLoaded(Bean<Config> bean);

    void onError(Throwable throwable);
}
