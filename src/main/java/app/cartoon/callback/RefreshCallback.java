package app.cartoon.callback;

/**
 * 刷新回调
 * <p>
 * 用于触发数据刷新操作。
 */
public interface RefreshCallback {

    /**
     * 刷新
     * <p>
     * 需要刷新数据时调用。
     * </p>
     */
    void refresh();
}
