package app.cartoon.callback;

/**
 * 文本输入回调
 * <p>
 * 提供文本输入完成的回调方法。
 */
public interface TextInputCallback {

    /**
     * 文本输入完成回调
     *
     * @param message 输入的文本内容
     */
    void onTextInput(String message);
}
