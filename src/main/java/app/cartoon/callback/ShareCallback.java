package app.cartoon.callback;

/**
 * 分享回调
 * <p>
 * 用于执行具体的分享操作。
 */
public interface ShareCallback {

    /**
     * 分享
     * <p>
     * 需要执行分享操作时调用。
     * </p>
     *
     * @param msg1 第一项分享内容
     * @param msg2 第二项分享内容
     * @param msg3 第三项分享内容
     */
    void share(String msg1,String msg2,String msg3);
}
