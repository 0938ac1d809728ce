package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

/**
 * 头像操作回调
 * <p>
 * 提供用户信息更新成功和失败的回调方法。
 */
public interface AvatarCallback {

    /**
     * 用户信息更新成功
     *
     * @param response 响应数据，包含更新后的用户信息
     */
    void onUserUpdated(Bean<UserInfo> response);

    /**
     * 操作失败回调
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
