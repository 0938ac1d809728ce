package app.cartoon.callback;

/**
 * 链接回调
 * <p>
 * 提供链接点击事件的回调方法。
 * 当用户点击链接时，通过此回调将链接地址传递给上层处理。
 */
public interface LinkCallback {

    /**
     * 链接点击回调
     * <p>
     * 当用户点击链接时调用。
     * </p>
     *
     * @param url 点击的链接地址
     */
    void onLinkOpened(String url);
}
