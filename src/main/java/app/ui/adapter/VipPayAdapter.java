/*
 * Lists the VIP payment options and allows one to be selected at a time. setItems stores the list,
 * also in items2 for SvipItemWidthUpdater, and resets selectedStates to one false per item with
 * nothing selected. Each bind posts the width updater, fills the labels, strikes through the
 * sub_title_b text and picks the background and colour from the row's flag. selectItem moves the
 * selection and asks both the old and the new row to rebind.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ProductBinding;

import com.renrorel.cartoon.R;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 选择支付项 Adapter
 **/
public final class VipPayAdapter extends BaseRecyclerAdapter {
    /**
     * -1 means nothing is selected.
     */
    public int selectedPosition = -1; // 初始选中的位置
    /**
     * One flag per item. selectItem keeps at most one of them true.
     */
    public final List<Boolean> selectedStates = new ArrayList<>();
    /**
     * The same list object that was passed to setItems. It stays null until the first call.
     */
    public List<PayItem> items2;


    public VipPayAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object item, final int position) {
        ProductBinding binding = (ProductBinding) viewBinding;
        PayItem data = (PayItem) item;

        // Sizing is posted so it runs on the main thread after this bind has returned.
        binding.dividerView.post(new SvipItemWidthUpdater(this, binding,position));
        binding.actionText.setText(data.getCenter_info());
        // The action label is hidden when center_info is null or empty.
        binding.actionText.setVisibility(data.getCenter_info() != null && !data.getCenter_info().isEmpty() ? View.VISIBLE : View.GONE);
        binding.countText.setText(data.getTitle());

        binding.statusText.setText(data.getPrice());


        binding.priceText.setText(data.getSub_title_c());

        String tempText = data.getSub_title_b();
        SpannableString spannableString = new SpannableString(tempText);
        // The strikethrough covers the whole sub_title_b text.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.titleText.setText(spannableString);


        // Both branches set the same subtitle background. Only the item background and the
        // subtitle colour mark the selection.
        // Named drawables: the code's numbers are drawables of another build (0x7f07 is dimen here).
        if (selectedStates.get(position)) {
            binding.dividerView.setBackgroundResource(R.drawable.bg_vip_item_selected);
            binding.priceText.setBackgroundResource(R.drawable.bg_vip_item_subtitle);
            binding.priceText.setTextColor(ContextCompat.getColor(getContext(),R.color.vip_item_selected_text));

        } else {
            binding.dividerView.setBackgroundResource(R.drawable.bg_vip_item);

            binding.priceText.setBackgroundResource(R.drawable.bg_vip_item_subtitle);
            binding.priceText.setTextColor(ContextCompat.getColor(getContext(),R.color.vip_item_text));
        }



        // The listener gets the adapter, the binding, the item and the position.
        binding.dividerView.setOnClickListener(new PayClickListener2(this,binding,data,position));

    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // item_read_vip_v3
        View inflate = inflater.inflate(R.layout.item_read_vip_v3, parent, false);
        if (attachToRoot){
            parent.addView(inflate);
        }
        ProductBinding binding = ProductBinding.bind(inflate);
        return binding;
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        items2 = items;
        selectedStates.clear();
        // Positions from the old list no longer apply, so the selection is cleared.
        selectedPosition = -1;
        for (Object item : items
        ) {
            selectedStates.add(false);
        }
    }
    @Override
    public ViewBinding bindView(View view) {
        ProductBinding bind = ProductBinding.bind(view);
        return bind;
    }

    /**
     * Ignores positions at or beyond the item count and a repeat of the current choice. For
     * example, with 0 selected, selectItem(2) clears flag 0, refreshes row 0, sets flag 2,
     * refreshes row 2 and stores 2.
     */
    public final void selectItem(int position) {
        if (position < getItemCount() && position != selectedPosition) {
            if (selectedPosition >= 0) {
                selectedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            selectedStates.set(position, true);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }

}
