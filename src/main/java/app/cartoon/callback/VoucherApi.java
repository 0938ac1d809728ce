/*
 * Voucher requests as RxJava Observables of Beans: one detail by int id, and two InquireVoucher
 * results, one unfiltered and one filtered by a boxed Integer status.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface VoucherApi {
    Observable<Bean<VoucherDetail>> fetchVoucherDetail(int id);
    Observable<Bean<InquireVoucher>> fetchVouchers();
    Observable<Bean<InquireVoucher>> fetchVouchersByStatus(Integer status);
}
