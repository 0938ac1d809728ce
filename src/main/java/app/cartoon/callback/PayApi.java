package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.model.bean.PayResult;
import com.renrorel.cartoon.mvvm.model.bean.VipListBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 支付API接口
 * <p>
 * 创建支付、支付链接、支付结果、会员列表和付费项API。
 *
 * @see PayItem
 * @see PayResult
 * @see com.renrorel.cartoon.mvvm.model.bean.VipListBean
 */
public interface PayApi {

    /**
     * 创建支付
     *
     * @param itemId       支付项ID
     * @param terminalType 终端类型
     * @param payType      支付方式
     * @return 支付订单信息
     */
    Observable<Bean<String>> createPayment(String itemId, int terminalType, String payType);

    /**
     * 获取支付URL
     *
     * @param orderId 支付订单ID
     * @return 支付链接
     */
    Observable<Bean<String>> fetchPayUrl(String orderId);

    /**
     * 查询支付结果
     *
     * @return 支付结果
     */
    Observable<Bean<PayResult>> fetchPayResult();

    /**
     * 获取会员列表
     *
     * @return 会员套餐列表
     */
    Observable<Bean<VipListBean>> fetchVipList();

    /**
     * 获取付费项列表
     *
     * @param type 付费类型
     * @return 付费项列表
     */
    Observable<Bean<List<PayItem>>> fetchPayItems(int type);


    /**
     * 获取付费项
     *
     * @return 付费项
     */
    Observable<Bean<PayItem>> fetchPayItem();
}
