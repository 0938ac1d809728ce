/*
 * Listener taking a Bean-wrapped Page on success, or a Throwable on failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

public interface PageCallback2 {
    void onError(Throwable throwable);

    void onPageLoaded(Bean<Page> it);
}
