package app.cartoon.callback;

/**
 * 偏好设置回调
 * <p>
 * 提供偏好键、值、索引变化和保存的回调方法。
 */
public interface PreferenceCallback {

    /**
     * 偏好键回调
     *
     * @param key 偏好键名
     */
    void onKeyLoaded(String key);

    /**
     * 偏好值回调
     *
     * @param value 偏好值
     */
    void onValueLoaded(String value);

    /**
     * 索引变化回调
     *
     * @param count 变化后的值
     */
    void onIndexChanged(int count);

    /**
     * 偏好保存回调
     *
     * @param key   保存的偏好键名
     * @param value 保存的偏好值
     */
    void onPreferenceSaved(String key, String value);
}
