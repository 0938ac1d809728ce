package app.cartoon.callback;

/**
 * 提示回调
 * <p>
 * 提供提示消息显示事件的回调方法。
 * 用于处理需要显示用户提示信息的场景。
 */
public interface TipCallback {

    /**
     * 显示提示消息
     * <p>
     * 当需要向用户显示提示信息时调用。
     * </p>
     *
     * @param content 要显示的提示消息内容
     */
    void showTip(String content);
}
