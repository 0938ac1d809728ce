package app.cartoon.callback;

/**
 * 键值对回调
 * <p>
 * 提供键值对数据的回调方法。
 */
public interface KeyValueCallback {

    /**
     * 键值对回调
     *
     * @param key   键名
     * @param value 键值
     */
    void onKeyValue(String key, String value);
}
