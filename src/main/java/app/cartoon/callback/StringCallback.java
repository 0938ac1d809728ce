/*
 * Two String-Bean hooks, token and URL, that share one Throwable error hook.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

public interface StringCallback {
    void onTokenLoaded(Bean<String> bean);

    void onUrlLoaded(Bean<String> it);

    void onError(Throwable throwable);
}
