package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

/**
 * 通用回调
 * <p>
 * 提供通用的成功和错误处理回调方法。
 */
public interface GenericCallback {

    /**
     * 操作成功回调
     *
     * @param obj 操作成功返回的数据
     */
    void onSuccessResult(Bean<Object> obj);

    /**
     * 错误处理回调
     *
     * @param e 异常数据
     */
    void onError(Throwable e);
}
