package app.cartoon.callback;

/**
 * 消息回调
 * <p>
 * 提供消息确认的回调方法。
 */
public interface MessageCallback {

    /**
     * 消息确认
     *
     * @param type 消息类型
     */
    void onMessage(String type);
}
