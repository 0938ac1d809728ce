package app.cartoon.callback;

/**
 * 索引回调
 * <p>
 * 提供索引选择和取消操作的回调方法。
 */
public interface IndexCallback {

    /**
     * 索引选择回调
     *
     * @param index 选择的索引位置
     */
    void onIndexSelected(int index);

    /**
     * 取消选择回调
     */
    void onCancel();
}
