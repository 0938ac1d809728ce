package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/**
 * The VIP purchase page: back and customer-service icons, the coupon countdown, the pay items and
 * the pay button.
 */
public final class Vip2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final RecyclerView rvVip;
    @NonNull
    public final TextView tvPay;

    private Vip2Binding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.ivService = root.findViewById(R.id.iv_service);
        this.tvCountdown = root.findViewById(R.id.tv_countdown);
        this.rvVip = root.findViewById(R.id.rv_vip);
        this.tvPay = root.findViewById(R.id.tv_pay);
    }

    @NonNull
    public static Vip2Binding inflate(@NonNull LayoutInflater inflater) {
        return new Vip2Binding(inflater.inflate(R.layout.activity_vip2, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
