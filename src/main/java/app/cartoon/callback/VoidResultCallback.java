/*
 * Untyped Bean through onDone or a Throwable through onError; there are no other hooks.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

public interface VoidResultCallback {
    void onDone(Bean<Object> it);

    void onError(Throwable throwable);
}
