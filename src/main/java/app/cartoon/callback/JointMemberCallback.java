/*
 * Listener taking a Bean-wrapped JointMemberBean on success, or a Throwable on failure.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

public interface JointMemberCallback {
    void onJointMemberLoaded(Bean<JointMemberBean> bean);
    void onError(Throwable t);
}
