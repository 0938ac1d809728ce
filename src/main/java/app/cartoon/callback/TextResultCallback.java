package app.cartoon.callback;

/**
 * 文本结果回调
 * <p>
 * 提供文本结果处理成功和失败的回调方法。
 */
public interface TextResultCallback {

    /**
     * 操作失败回调
     *
     * @param msg 消息内容
     */
    void onFailed(String msg);

    /**
     * 文本结果处理成功回调
     *
     * @param postId 内容ID
     * @param msg    消息内容
     */
    void onResult(String postId, String msg);
}
