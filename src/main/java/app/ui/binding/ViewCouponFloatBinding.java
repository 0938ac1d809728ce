/*
 * Binds the floating coupon's image, close icon, a group view and the minute and second texts.
 * inflate inflates view_coupon_float against the given parent and optionally adds it. bind then
 * casts the root to FrameLayout and resolves each child by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** View binding of layout/view_coupon_float.xml (the floating coupon), written as the binding generator would write it. */
public final class ViewCouponFloatBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView iv;
    public final ImageView ivClose;
    public final View group;
    public final TextView minute;
    public final TextView second;

    private ViewCouponFloatBinding(FrameLayout rootView, ImageView iv, ImageView ivClose, View group, TextView minute, TextView second) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivClose = ivClose;
        this.group = group;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewCouponFloatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false still lets the parent build
        // LayoutParams from the root's layout_ attributes, without adding the view yet.
        View root = inflater.inflate(R.layout.view_coupon_float, parent, false);
        // addView needs a non-null parent, so passing attachToParent true with a null parent
        // throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ViewCouponFloatBinding bind(View view) {
        return new ViewCouponFloatBinding((FrameLayout) view, view.findViewById(R.id.iv), view.findViewById(R.id.iv_close),
                view.findViewById(R.id.group), view.findViewById(R.id.minute), view.findViewById(R.id.second));
    }
}
