/*
 * Collects the joint-membership page's views in one pass so the fragment can reach them as fields.
 * inflate builds the layout without a parent. The constructor then casts the root to
 * ConstraintLayout and looks up each field's view by id, and getRoot returns that root. Lookups
 * use findViewById, which returns null for an id the layout lacks instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * The joint-membership page (JointMemberFragment): the two top bars, the pulled header image, the
 * offer with its coupon and price, pay now, the redemption code with copy, the partner-app download
 * and the customer-service entries.
 */
public final class JointMemberFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clPay;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout flTopBlack;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final SpringLayout sl;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View bgUserContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvPayNow;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final ImageView ivContact;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvRedemptionCode;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final Group couponGroup;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView tvDiscount;

    /**
     * Private and reached only through inflate, so each instance wraps its own freshly inflated
     * fragment_joint_member tree.
     */
    private JointMemberFragmentBinding(@NonNull View root) {
        this.rootView = (ConstraintLayout) root;
        this.clPay = root.findViewById(R.id.cl_pay);
        // The field fl is found by fl_top, and ivBack and ivClose below are found by
        // iv_success_close and iv_union_close. Field and id names differ here, so search by id
        // when changing the layout.
        this.fl = root.findViewById(R.id.fl_top);
        this.flTopBlack = root.findViewById(R.id.fl_top_black);
        this.ivImg = root.findViewById(R.id.iv_img);
        this.ivTop = root.findViewById(R.id.iv_top);
        this.sl = root.findViewById(R.id.sl);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.bgUserContent = root.findViewById(R.id.bg_user_content);
        this.ivBack = root.findViewById(R.id.iv_success_close);
        this.ivClose = root.findViewById(R.id.iv_union_close);
        this.tvPayNow = root.findViewById(R.id.tv_pay_now);
        this.tvCopy = root.findViewById(R.id.tv_copy);
        this.tvDownload = root.findViewById(R.id.tv_download);
        this.ivService = root.findViewById(R.id.iv_service_union);
        this.tvService = root.findViewById(R.id.tv_service_union);
        this.ivContact = root.findViewById(R.id.iv_contact);
        this.tvContact = root.findViewById(R.id.tv_contact);
        this.tvRedemptionCode = root.findViewById(R.id.tv_redemption_code);
        this.tvCouponPrice = root.findViewById(R.id.tv_coupon_price);
        // couponGroup is a ConstraintLayout Group, so a visibility set on it applies to every view
        // it references in the layout.
        this.couponGroup = root.findViewById(R.id.coupon_group);
        this.money = root.findViewById(R.id.money);
        this.tvDiscount = root.findViewById(R.id.tv_discount);
    }

    @NonNull
    public static JointMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams; the caller supplies them when it attaches the view.
        return new JointMemberFragmentBinding(inflater.inflate(R.layout.fragment_joint_member, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout the constructor cast, typed as View for the
        // ViewBinding interface.
        return rootView;
    }
}
