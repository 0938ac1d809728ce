package app.cartoon.callback;

/**
 * 订单请求接口
 */
public interface OrderApi {

    /**
     * 创建订单
     *
     * @param userId   用户ID
     * @param itemId   商品项ID
     * @param payType  支付类型
     * @param payValue 支付值
     */
    void createOrder(String userId, String itemId, String payType, String payValue);

    /**
     * 查询订单
     *
     * @param orderId 订单ID
     */
    void fetchOrder(String orderId);

    /**
     * 获取订单列表
     *
     * @param orderType 订单类型
     * @param payStatus 支付状态
     * @param page      页码
     * @param pageSize  每页数量
     */
    void fetchOrderList(String orderType, String payStatus, int page, int pageSize);

    /**
     * 更新订单
     *
     * @param orderNo 订单号
     * @param state   状态
     */
    void updateOrder(String orderNo, boolean state);
}
