package app.cartoon.callback;

/**
 * 下载管理器回调接口
 */
public interface DownloadCallback {

    /**
     * 更新下载进度
     *
     * @param taskId          下载任务ID
     * @param downloadedBytes 已下载字节数
     * @param totalBytes      总字节数
     * @param progress        进度
     */
    void updateProgress(String taskId, int downloadedBytes, int totalBytes, int progress);

    /**
     * Asks the implementer to save a file, given its name, output path and download URL.
     */
    void saveFile(String fileName, String outputPath, String downloadUrl);

}
