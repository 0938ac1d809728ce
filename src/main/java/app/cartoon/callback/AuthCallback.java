package app.cartoon.callback;

/**
 * 授权回调
 * <p>
 * 处理用户授权状态变化，包括登出操作、授权结果和Token过期。
 */
public interface AuthCallback {

    /**
     * 登出回调
     */
    void onLogout();

    /**
     * 授权结果回调
     *
     * @param key 键
     * @param msg 消息
     */
    void onAuthResult(String key, String msg);

    /**
     * Token过期回调
     *
     * @param tip 提示信息
     */
    void onTokenExpired(String tip);
}
