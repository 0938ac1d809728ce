package app.cartoon.callback;

/**
 * 确认回调
 * <p>
 * 提供确认操作执行的回调方法。
 */
public interface ConfirmCallback {

    /**
     * 确认执行回调
     * <p>
     * 当用户确认执行操作时调用。
     * </p>
     *
     * @param msg 确认消息内容
     */
    void onConfirm(String msg);
}
