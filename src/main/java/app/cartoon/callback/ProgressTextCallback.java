package app.cartoon.callback;

/**
 * 进度文本回调
 * <p>
 * 提供进度和对应文本的更新回调方法。
 */
public interface ProgressTextCallback {

    /**
     * 进度更新回调
     * <p>
     * 当进度发生变化时调用，同时提供进度值和显示文本。
     * </p>
     *
     * @param text     进度对应的文本描述
     * @param position 当前进度值
     */
    void onProgressUpdated(String text, int position);
}
