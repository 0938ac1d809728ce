package app.cartoon.callback;

/**
 * 选择回调
 * <p>
 * 提供选择确认和清空操作的回调方法。
 */
public interface ItemSelectCallback {

    /**
     * 确认选择回调
     *
     * @param tip 选择的内容
     */
    void onSelect(String tip);

    /**
     * 清空选择回调
     */
    void onClear();
}
