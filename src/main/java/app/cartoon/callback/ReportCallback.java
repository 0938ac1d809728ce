package app.cartoon.callback;

/**
 * 举报回调
 * <p>
 * 当用户提交举报时，通过此回调将数据传递给上层处理。
 */
public interface ReportCallback {

    /**
     * 提交举报
     * <p>
     * 当用户选择举报类型、原因并提交举报时调用。
     * </p>
     *
     * @param type   举报类型
     * @param itemId 举报项
     * @param msg    举报详细原因
     */
    void report(String type, String itemId, String msg);
}
