/*
 * Listener taking a Bean-wrapped UserInfo on success, or a Throwable on failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

public interface UserInfoCallback2 {
    void onUserInfoLoaded(Bean<UserInfo> it);

    void onError(Throwable throwable);
}
