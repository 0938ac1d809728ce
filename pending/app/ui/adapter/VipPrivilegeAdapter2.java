/*
 * Binds each VipPrivilege into a LineIconBinding row: an icon resource when the item has one, the
 * title, a text colour picked by VIP status, and a second image shown only from the seventh row
 * on. inflateBinding and bindView both return the LineIconBinding that onBindItem casts to.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.common.util.BundleFactory;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.LineIconBinding;

import com.renrorel.cartoon.mvvm.model.bean.VipPrivilege;

import kotlin.jvm.internal.Intrinsics;

public final class VipPrivilegeAdapter2 extends BaseRecyclerAdapter {
    public VipPrivilegeAdapter2(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object obj, int i) {
        LineIconBinding binding = (LineIconBinding) viewBinding;
        VipPrivilege data = (VipPrivilege) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        ImageView ivSvipPendant = binding.imageSecond;
        Intrinsics.checkNotNullExpressionValue(ivSvipPendant, "binding.ivSvipPendant");
        // 0 is View.VISIBLE and 8 is View.GONE. Position 5, the sixth row, hides the image, while
        // position 6 and every later one shows it.
        ivSvipPendant.setVisibility(i >= 6 ? 0 : 8);
        Number icon = data.getIcon();
        // The icon is a resource id, and when it is null the image is not set here.
        if (icon != null) {
            int intValue = icon.intValue();
            binding.imageFirst.setImageResource(intValue);
        }
        TextView tvTitle = binding.lineText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(data.getTitle());
        // A vipStatus of 0 picks the first colour, and every other value picks the second.
        binding.lineText.setTextColor(data.getVipStatus() == 0 ? ContextCompat.getColor(getContext(), 2131034199) : ContextCompat.getColor(getContext(), 2131034126));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = BundleFactory.inflateView(layoutInflater, "inflater", viewGroup, "parent", 2131427553, viewGroup, false);
        // The inflated row is added to the parent here only when z is true, and the binding is
        // built from it either way.
        if (z) {
            viewGroup.addView(inflateView);
        }
        LineIconBinding bind = LineIconBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemVipPrivilegeBinding.…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LineIconBinding bind = LineIconBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemVipPrivilegeBinding.bind(view)");
        return bind;
    }
}
