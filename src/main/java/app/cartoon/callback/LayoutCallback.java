package app.cartoon.callback;

/**
 * 布局变化回调
 * <p>
 * 当视图布局发生变化时的回调，提供滚动、标题变化和尺寸变化监听。
 */
public interface LayoutCallback {

    /**
     * 滚动回调
     * <p>
     * 当视图的滚动位置发生变化时调用。
     * </p>
     *
     * @param scrollX 当前水平滚动位置
     * @param scrollY 当前垂直滚动位置
     */
    void onScrolled(int scrollX, int scrollY);

    /**
     * 标题变化回调
     * <p>
     * 当视图标题内容发生变化时调用。
     * </p>
     *
     * @param newTitle 新的标题内容
     */
    void onTitleChanged(String newTitle);

    /**
     * 尺寸变化回调
     * <p>
     * 当视图的尺寸发生变化时调用。
     * </p>
     *
     * @param newWidth  新的视图宽度
     * @param newHeight 新的视图高度
     */
    void onSizeChanged(int newWidth, int newHeight);
}
