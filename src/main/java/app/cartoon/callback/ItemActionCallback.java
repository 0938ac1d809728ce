package app.cartoon.callback;

/**
 * Reports an item action as an int code together with a string payload.
 */
public interface ItemActionCallback {
    /**
     * 条目操作回调
     *
     * @param action 操作类型
     * @param reward 附带数据
     */
    void onItemAction(int action, String reward);
}
