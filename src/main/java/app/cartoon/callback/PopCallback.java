/*
 * Listener with separate hooks for a PopSwitchBean Bean and a PopContentBean Bean, and a single
 * onError that both share.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.PopContentBean;
import com.renrorel.cartoon.mvvm.model.bean.PopSwitchBean;
import com.shulin.tools.bean.Bean;

public interface PopCallback {
    void onSwitchLoaded(Bean<PopSwitchBean> switchBean);
    void onContentLoaded(Bean<PopContentBean> contentBean);
    void onError(Throwable t);
}
