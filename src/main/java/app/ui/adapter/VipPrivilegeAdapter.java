/*
 * Shows VIP privileges in grid rows, where each bound item is a list of VipPrivilege entries
 * rather than a single one. onBindItem fills the first two slots unconditionally and hides both
 * pendant images. It fills slots three and four only when the list has at least four entries.
 * Icons are set only for entries whose icon number is non-null, and no click listener is
 * installed.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.VipPrivilege;

import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ConstraintImageGridBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VipPrivilegeAdapter extends BaseRecyclerAdapter {

    public VipPrivilegeAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding RBinding, Object Data, int pos) {
        ConstraintImageGridBinding binding = (ConstraintImageGridBinding) RBinding;
        List<VipPrivilege> data= (List<VipPrivilege>) Data;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView = binding.text1;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.t1");
        textView.setText(((VipPrivilege) data.get(0)).getTitle());
        // getIcon returns a Number used as a drawable resource id; when it is null the image view
        // keeps whatever it showed before.
        Number icon = ((VipPrivilege) data.get(0)).getIcon();
        if (icon != null) {
            int i = icon.intValue();
            binding.image3.setImageResource(i);
        }

        TextView textView2 = binding.text2;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.t2");
        textView2.setText(((VipPrivilege) data.get(1)).getTitle());
        Number icon2 = ((VipPrivilege) data.get(1)).getIcon();
        if (icon2 != null) {
            int i2 = icon2.intValue();
            binding.image4.setImageResource(i2);
        }

        // Both pendant images are hidden on every bind; nothing in this adapter shows them.
        ImageView imageView =binding.image1;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSvipPendant");
        imageView.setVisibility(View.GONE);
        ImageView imageView2 =binding.image2;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSvipPendant2");
        imageView2.setVisibility(View.GONE);
        // Slots three and four are filled together. A list of four or more binds entries 2 and 3
        // and ignores any beyond, while a list of two or three skips both, so a lone third entry
        // is not shown.
        if (data.size() >= 4) {
            TextView textView3 = binding.text3;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.t3");
            textView3.setText(((VipPrivilege) data.get(2)).getTitle());
            Number icon3 = ((VipPrivilege) data.get(2)).getIcon();
            if (icon3 != null) {
                int i3 = icon3.intValue();
                binding.image5.setImageResource(i3);
            }

            TextView textView4 = binding.text4;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.t4");
            textView4.setText(((VipPrivilege) data.get(3)).getTitle());
            Number icon4 = ((VipPrivilege) data.get(3)).getIcon();
            if (icon4 != null) {
                int i4 = icon4.intValue();
                binding.image6.setImageResource(i4);
            }

        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated detached, added to parent only when attachToRoot is true, then wrapped in a
        // ConstraintImageGridBinding.
        View itemView = inflater.inflate(R.layout.item_read_vip_privilege, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        ConstraintImageGridBinding binding = ConstraintImageGridBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemReadVipPriviegeBindi…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintImageGridBinding binding = ConstraintImageGridBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemReadVipPriviegeBinding.bind(view)");
        return binding;
    }
}
