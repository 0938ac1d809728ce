package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.InquireVoucher;
import com.shulin.tools.bean.Bean;

/**
 * Receives the answer to claiming a coupon (coupon/receive_coupon).
 */
public interface VoucherReceiverCallback {
    void onNewUserVoucher(Bean<InquireVoucher> bean);

    void onError(Throwable e);
}
