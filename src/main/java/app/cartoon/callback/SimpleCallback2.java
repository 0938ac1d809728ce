/*
 * Untyped Bean on success or Throwable on failure, the same shape as ObjectCallback.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

public interface SimpleCallback2 {
    void onSuccess(Bean<Object> it);

    void onError(Throwable throwable);
}
