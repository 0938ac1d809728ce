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
 * A purchase page (VIP, wallet, VIP upgrade): back and customer-service icons, the title, a line
 * of text (the coupon countdown, the coin balance), the items, the privileges (upgrade page only)
 * and the pay button.
 */
public final class PurchaseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final RecyclerView rvPrivileges;
    @NonNull
    public final TextView tvPay;

    private PurchaseBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.ivService = root.findViewById(R.id.iv_service);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvCountdown = root.findViewById(R.id.tv_countdown);
        this.rvItems = root.findViewById(R.id.rv_items);
        this.rvPrivileges = root.findViewById(R.id.rv_privileges);
        this.tvPay = root.findViewById(R.id.tv_pay);
    }

    @NonNull
    public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return new PurchaseBinding(inflater.inflate(R.layout.activity_purchase, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
