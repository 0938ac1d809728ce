package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

/**
 * 会员操作回调
 * <p>
 * 提供会员相关操作的成功和失败回调方法。
 */
public interface VipCallback {

    /**
     * 会员操作成功
     * <p>
     * 当会员相关操作成功完成时调用。
     * </p>
     *
     * @param vipResponse 会员操作响应数据
     */
    void onVipActionDone(Bean<Object> vipResponse);

    /**
     * 会员使用情况获取成功
     * <p>
     * 当会员使用情况成功获取时调用。
     * </p>
     *
     * @param useBeanResponse 会员使用情况响应数据
     */
    void onVipUsage(Bean<VipUseBean> useBeanResponse);

    /**
     * 会员操作失败
     * <p>
     * 当会员相关操作失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
