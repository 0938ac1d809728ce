/*
 * Listener with separate hooks for a loaded BindingInfo Bean, a second untyped Bean result through
 * onUnbound, and a Throwable failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.BindingInfo;
import com.shulin.tools.bean.Bean;

public interface BindingCallback {
    void onBindingLoaded(Bean<BindingInfo> it);
    void onUnbound(Bean<Object> it);
    void onError(Throwable throwable);
}
