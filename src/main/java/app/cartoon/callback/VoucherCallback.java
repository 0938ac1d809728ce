package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.shulin.tools.bean.Bean;

/**
 * 凭证回调
 * <p>
 * 提供凭证详情、查询、空状态和错误处理的回调方法。
 */
public interface VoucherCallback {

    /**
     * 凭证详情加载成功
     *
     * @param exchangeResponse 凭证详情响应数据
     */
    void onDetailLoaded(Bean<VoucherDetail> exchangeResponse);

    /**
     * 凭证查询成功
     *
     * @param queryResponse 凭证查询响应数据
     */
    void onInquired(Bean<InquireVoucher> queryResponse);

    /**
     * 凭证空状态处理
     */
    void onVoucherEmpty();

    /**
     * 凭证操作失败
     *
     * @param e 异常对象
     */
    void onError(Throwable e);
}
