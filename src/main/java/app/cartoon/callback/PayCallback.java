package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.model.bean.PayResult;
import com.renrorel.cartoon.mvvm.model.bean.VipListBean;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 支付回调
 * <p>
 * 提供支付操作成功和失败的回调方法。
 * 用于处理支付创建、结果查询、付费项列表等操作的结果。
 */
public interface PayCallback {

    /**
     * 支付项列表加载成功
     * <p>
     * 当支付项列表成功获取时调用。
     * </p>
     *
     * @param payItemListResponse 支付项列表响应数据
     */
    void onPayItemsLoaded(Bean<List<PayItem>> payItemListResponse);

    /**
     * 支付链接获取成功
     * <p>
     * 当支付链接成功获取时调用。
     * </p>
     *
     * @param payUrlResponse 支付链接响应数据
     */
    void onPaymentUrl(Bean<String> payUrlResponse);
    /**
     * 支付结果查询成功
     * <p>
     * 当支付结果查询操作成功时调用。
     * </p>
     *
     * @param payResultResponse 支付结果响应数据
     */
    void onPayResult(Bean<PayResult> payResultResponse);

    /**
     * 会员列表加载成功
     * <p>
     * 当会员列表成功获取时调用。
     * </p>
     *
     * @param payResultResponse 会员列表响应数据
     */
    void onVipListLoaded(Bean<VipListBean> payResultResponse);

    /**
     * 支付单个条目加载成功
     * <p>
     * 当单个支付条目成功获取时调用。
     * </p>
     *
     * @param payItemResponse 支付条目响应数据
     */
    void onPayItemLoaded(Bean<PayItem> payItemResponse);

    /**
     * 支付订单创建成功
     * <p>
     * 当支付订单成功创建时调用。
     * </p>
     *
     * @param payResponse 支付响应数据
     */
    void onOrderCreated(Bean<String> payResponse);

    /**
     * 支付操作失败
     * <p>
     * 当支付相关操作失败时调用。
     * </p>
     *
     * @param e 异常对象，包含错误信息和错误类型
     */
    void onError(Throwable e);
}
