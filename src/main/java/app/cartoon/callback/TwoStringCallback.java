package app.cartoon.callback;

/**
 * 双字符串回调
 * <p>
 * 提供两个字符串结果的回调方法。
 */
public interface TwoStringCallback {

    /**
     * 双字符串结果回调
     *
     * @param result1 第一个结果
     * @param result2 第二个结果
     */
    void onPairResult(String result1, String result2);
}
