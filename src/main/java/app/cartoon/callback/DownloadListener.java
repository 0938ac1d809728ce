package app.cartoon.callback;

/**
 * 下载监听器 - 接收下载状态变化通知
 */
public interface DownloadListener {

    /**
     * 文件准备完成
     * @param downloadId 下载任务ID
     */
    void onFileReady(String downloadId);

    /**
     * 下载被取消
     */
    void onCancelled();

    /**
     * 下载进度更新
     * @param id 下载任务ID
     * @param progress 下载进度
     * @param speed 当前下载速度
     */
    void onProgressed(String id, int progress,String speed);

    /**
     * 下载开始
     */
    void onStarted();

    /**
     * 下载失败
     * @param errorCode 错误码
     */
    void onFailed(int errorCode);

    /**
     * 下载被暂停
     */
    void onPaused();
}
