/*
 * Two hooks: one takes a Bean-wrapped String, and the other takes nothing.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

public interface RefreshCallback2 {
    void onStringResult(Bean<String> it);

    void onRefresh();
}
