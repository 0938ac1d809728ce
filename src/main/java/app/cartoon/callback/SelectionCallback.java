package app.cartoon.callback;

/**
 * 选择变化回调
 * <p>
 * 提供选择和滚动范围变化监听。
 */
public interface SelectionCallback {

    /**
     * 滚动范围变化回调
     * <p>
     * 当视图的滚动范围发生变化时调用。
     * </p>
     *
     * @param scrollRangeH 水平滚动范围
     * @param scrollRangeV 垂直滚动范围
     */
    void onRangeChanged(int scrollRangeH, int scrollRangeV);

    /**
     * Called with the selected string when a selection is made.
     */
    void onSelected(String s);
}
