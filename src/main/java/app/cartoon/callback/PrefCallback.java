package app.cartoon.callback;

/**
 * 首选项回调
 * <p>
 * 提供首选项设置和重置操作的回调方法。
 */
public interface PrefCallback {

    /**
     * 设置首选项
     *
     * @param key   首选项键
     * @param value 首选项值
     */
    void onPreferenceSet(String key, String value);

    /**
     * 重置首选项
     */
    void onReset();
}
