package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.FinishTaskBean;
import com.shulin.tools.bean.Bean;

/**
 * 完成任务回调
 * <p>
 * 提供完成任务成功和错误的回调方法。
 */
public interface FinishTaskCallback {

    /**
     * 完成任务成功
     *
     * @param finishResponse 完成任务响应数据
     */
    void onTaskFinished(Bean<FinishTaskBean> finishResponse);

    /**
     * 完成任务失败
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
