/*
 * Like PageCallback2, but with an extra hook for a Bean-wrapped String, plus a Throwable error
 * hook.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.Page;
import com.shulin.tools.bean.Bean;

public interface PageContentCallback {
    void onPageLoaded(Bean<Page> it);

    void onContentLoaded(Bean<String> it);

    void onError(Throwable throwable);
}
