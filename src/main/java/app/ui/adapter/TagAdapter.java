/*
 * Shows a list of string tags with at most one selected. selectedStates holds a flag per tag,
 * setItems rebuilds it with everything cleared, and selectItem moves the selection and refreshes
 * the two affected rows. Each bound row is styled from its flag and hands clicks to a
 * TagClickListener, which reads selectedIndex to ignore the selected tag.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RowItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends BaseRecyclerAdapter {
    /**
     * Kept for the colour lookups in onBindItem.
     */
    public final Context context2;
    /**
     * Holds one flag per item, in item order. onBindItem reads it by position, so setItems must
     * have filled it for the current list.
     */
    public final List<Boolean> selectedStates;
    /**
     * -1 means no tag is selected, and setItems resets it to -1 for every new list.
     */
    public int selectedIndex;

    public TagAdapter(Context mContext) {
        super(mContext, null, 2);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context2 = mContext;
        this.selectedStates = new ArrayList<>();
        this.selectedIndex = -1;
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object obj, int i) {
        RowItemBinding binding = (RowItemBinding) viewBinding;
        String data = (String) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        TextView tvCategory = binding.labelText;
        Intrinsics.checkNotNullExpressionValue(tvCategory, "binding.tv");
        tvCategory.setText(data);
        // The selected tag is bold (style 1) in the selected colour, and any other tag is normal
        // (style 0) in the normal colour.
        if (this.selectedStates.get(i).booleanValue()) {
            binding.labelText.setTypeface(Typeface.defaultFromStyle(1));
            binding.labelText.setTextColor(ContextCompat.getColor(context2, R.color.category_tag_selected));
            ImageView ivCheck = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(ivCheck, "binding.iv");
            ivCheck.setVisibility(View.GONE);
        } else {
            binding.labelText.setTypeface(Typeface.defaultFromStyle(0));
            binding.labelText.setTextColor(ContextCompat.getColor(context2, R.color.category_tag_normal));
            ImageView ivCheck2 = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(ivCheck2, "binding.iv");
            ivCheck2.setVisibility(View.GONE);
        }
        // The position is captured at bind time and compared with selectedIndex when the row is
        // clicked.
        binding.contentLayout.setOnClickListener(new TagClickListener(this, i, binding, data));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflateView = layoutInflater.inflate(R.layout.item_home_category_tag, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        RowItemBinding bind = RowItemBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeCategoryTagBindi…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        // The flags are rebuilt after the items are stored: a list of 4 tags gives [false, false,
        // false, false] and selectedIndex -1.
        this.selectedStates.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            this.selectedStates.add(Boolean.valueOf(false));
        }
        this.selectedIndex = -1;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RowItemBinding bind = RowItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeCategoryTagBinding.bind(view)");
        return bind;
    }

    // Moves the single selection to the given position and refreshes both affected rows
    public final void selectItem(int i) {
        // Out-of-range or already selected positions do nothing, and i must not be negative. With
        // 2 selected, selectItem(5) clears flag 2 and refreshes row 2, then sets flag 5, refreshes
        // row 5 and records 5.
        if (i < getItemCount() && i != this.selectedIndex) {
            if (this.selectedIndex >= 0) {
                this.selectedStates.set(this.selectedIndex, false);
                notifyItemChanged(this.selectedIndex);
            }
            this.selectedStates.set(i, true);
            notifyItemChanged(i);
            this.selectedIndex = i;
        }
    }
}
