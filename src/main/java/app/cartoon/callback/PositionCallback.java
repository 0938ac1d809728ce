package app.cartoon.callback;

/**
 * 位置变化回调
 * <p>
 * 提供内容项位置变化的回调方法。
 */
public interface PositionCallback {

    /**
     * 内容项位置变化回调
     *
     * @param contentId  内容项ID
     * @param controlId  控件ID
     * @param childCount 子项数量
     */
    void onPositionChanged(String contentId, int controlId, int childCount);
}
