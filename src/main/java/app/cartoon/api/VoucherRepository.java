/*
 * Serves voucher calls through a MyApi service built from the shared Retrofit instance. A coupon
 * id goes to getCouponDetail, the full list comes from getUserCoupons, and the by-status call goes
 * to receiveCoupon.
 */
package app.cartoon.api;

import app.cartoon.callback.VoucherApi;
import app.core.BaseApplication;
import app.ui.base.ViewModelBinding;

import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public final class VoucherRepository extends ViewModelBinding implements VoucherApi {
   public final MyApi api;

   public VoucherRepository() {
      Object service = BaseApplication.getRetrofit().create(MyApi.class);
      this.api = (MyApi)service;
   }

   @Override
   public Observable<Bean<VoucherDetail>> fetchVoucherDetail(int couponId) {
      return this.api.getCouponDetail(couponId);
   }

   @Override
   public Observable<Bean<InquireVoucher>> fetchVouchers() {
      return this.api.getUserCoupons();
   }

   @Override
   public Observable<Bean<InquireVoucher>> fetchVouchersByStatus(Integer status) {
      // The status is posted as form field type to coupon/receive_coupon; being an Integer, it can
      // be null.
      return this.api.receiveCoupon(status);
   }
}
