package app.cartoon.callback;

/**
 * 阅读器回调
 * <p>
 * 提供阅读器布局变化和关闭事件的回调方法。
 */
public interface ReaderCallback {

    /**
     * 布局变化
     * <p>
     * 当阅读器布局发生变化时调用。
     * </p>
     *
     * @param left   左边距
     * @param top    上边距
     * @param right  右边距
     * @param bottom 下边距
     * @param width  宽度
     * @param height 高度
     */
    void onLayoutChanged(int left, int top, int right, int bottom, int width, int height);

    /**
     * 阅读器关闭
     * <p>
     * 当用户关闭阅读器时调用。
     * </p>
     */
    void onClose();
}
