package app.cartoon.callback;

/**
 * 完成回调
 * <p>
 * 提供页面或操作完成的回调方法。
 */
public interface FinishCallback {

    /**
     * 完成回调
     * <p>
     * 当离开页面或操作完成时调用。
     * </p>
     */
    void onFinished();
}
