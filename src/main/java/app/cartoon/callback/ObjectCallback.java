/*
 * Same two-method shape as ActionResultCallback2 and SimpleCallback2, an untyped Bean or a
 * Throwable, yet it is a distinct type.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

public interface ObjectCallback {
    void onSuccess(Bean<Object> it);

    void onError(Throwable throwable);
}
