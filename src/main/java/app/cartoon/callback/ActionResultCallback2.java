/*
 * Listener taking either an untyped Bean result or a Throwable failure.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

public interface ActionResultCallback2 {
    void onSuccess(Bean<Object> it);

    void onError(Throwable throwable);
}
