/*
 * Listener with hooks for a VoucherDetail Bean and an InquireVoucher Bean, sharing one Throwable
 * error hook, which is declared first.
 */
package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher;
import com.renrorel.cartoon.mvvm.model.bean.VoucherDetail;
import com.shulin.tools.bean.Bean;

public interface VoucherCallback2 {
    void onError(Throwable throwable);

    void onVoucherDetailLoaded(Bean<VoucherDetail> it);

    void onVoucherListLoaded(Bean<InquireVoucher> it);
}
