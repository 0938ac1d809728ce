package app.cartoon.callback;

/**
 * 计数器回调
 * <p>
 * 提供计数器数值变化的回调方法。
 * 用于监听计数器的变化和重置事件。
 */
public interface CounterCallback {

    /**
     * 计数器数值变化回调
     * <p>
     * 当计数器数值发生变化时调用。
     * </p>
     *
     * @param oldValue 变化前的数值
     * @param newValue 变化后的数值
     */
    void onCountChanged(Integer oldValue, Integer newValue);

    /**
     * 计数器重置回调
     * <p>
     * 当计数器被重置时调用。
     * </p>
     */
    void onReset();
}
