package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

/**
 * 用户信息回调
 * <p>
 * 提供用户信息获取成功和失败的回调方法。
 */
public interface UserInfoCallback {

    /**
     * 用户数据获取成功
     *
     * @param userResponse 用户信息响应数据
     */
    void onUserInfo(Bean<UserInfo> userResponse);

    /**
     * 数据获取失败回调
     *
     * @param e 异常对象
     */
    void onError(Throwable e);
}
