package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.SafeInfo;
import com.shulin.tools.bean.Bean;

/**
 * 安全性回调
 * <p>
 * 提供安全信息获取、更新、验证和失败的回调方法。
 */
public interface SafeCallback {

    /**
     * 安全信息获取成功
     *
     * @param safeResponse 安全信息响应数据
     */
    void onSafeInfo(Bean<SafeInfo> safeResponse);

    /**
     * 安全信息更新成功
     *
     * @param safeResponse 响应数据
     */
    void onSafeUpdated(Bean<Object> safeResponse);

    /**
     * 安全验证成功
     *
     * @param safeResponse 响应数据
     */
    void onSafeVerified(Bean<Object> safeResponse);

    /**
     * 安全相关操作失败
     *
     * @param e 异常对象
     */
    void onError(Throwable e);
}
