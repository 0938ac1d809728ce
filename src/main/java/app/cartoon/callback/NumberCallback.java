package app.cartoon.callback;

/**
 * 数字回调
 * <p>
 * 提供数字选择和数值设置的回调方法。
 */
public interface NumberCallback {

    /**
     * 数字选择
     *
     * @param value 选择或输入的数字
     */
    void onNumber(int value);

    /**
     * 数值设置回调
     *
     * @param value 设置的数值
     */
    void onValueSet(Integer value);
}
