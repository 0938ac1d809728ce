/*
 * Declares the payment requests: order status, creating desk and pay orders, the VIP list, the
 * display slot and the pay list filtered by type.
 */
package app.cartoon.api;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;
import com.renrorel.cartoon.mvvm.model.bean.PayResult;
import com.renrorel.cartoon.mvvm.model.bean.VipListBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * Takes no arguments and sends no form fields, so the request carries nothing that names an
     * order.
     */
    @POST("pay/orderStatus")
    Observable<Bean<PayResult>> getOrderStatus();


    /**
     * Sends its one argument as the field str.
     */
    @FormUrlEncoded
    @POST("order/desk")
    Observable<Bean<String>> createDeskOrder(@Field("str") String str);

    /**
     * vip列表
     */
    @POST("vip-list")
    Observable<Bean<VipListBean>> getVipList();

    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<Bean<String>> createPayOrder(@Field("comic_id") String id,
                                            @Field("pay_type") int type,
                                            @Field("id") String pay_id);

    /**
     * 展示位
     */
    @POST("display/list")
    Observable<Bean<PayItem>> getDisplayList();


    /**
     * 支付列表
     */
    @FormUrlEncoded
    @POST("pay/list")
    Observable<Bean<List<PayItem>>> getPayList(@Field("type") int type);
}
