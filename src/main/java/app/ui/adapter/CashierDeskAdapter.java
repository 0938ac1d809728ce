/*
 * Shows selectable checkout options as rows with an icon, a name and a check mark, tracking one
 * selected row at a time. setItems fills checkedStates with one false flag per item and resets
 * selectedPosition to -1. onBindItem reads the flag for its position to show or hide the check
 * mark, so setItems must run before rows bind. selectItem moves the single true flag and redraws
 * the old and new rows. A tapped row reports through CheckoutClickListener to the base adapter's
 * itemClickListener.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.base.BaseRecyclerAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.ui.binding.ConstraintIconBinding;

public final class CashierDeskAdapter extends BaseRecyclerAdapter<ConstraintIconBinding, CheckoutCounter> {

    public CashierDeskAdapter(Context mContext) {
        super(mContext, null, 2);
    }

    /**
     * One flag per item, in list order, parallel to the base adapter's items; only the selected
     * index holds true.
     */
    public final  List<Boolean> checkedStates = new ArrayList<>();
    public int selectedPosition;

    @Override
    public void onBindItem(ConstraintIconBinding binding, CheckoutCounter data, int position) {
        CheckoutCounter item = data;
        ImageView imageView;
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout doesn't shift
        // when the selection changes.
        if (this.checkedStates.get(position)) {
            imageView = binding.image1;
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView = binding.image1;
            imageView.setVisibility(View.INVISIBLE);
        }

        imageView = binding.image3;
        // The reduce badge shows only for type 7.
        imageView.setVisibility(
                item.getType() == 7 ? 
                View.VISIBLE : View.GONE);
        // A failure while starting the icon load is printed and swallowed, so the name and click
        // listener below still bind.
        try {
            imageView = binding.image2;
            String icon = item.getIcon();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
            request.data(icon);
            request.target(imageView);
            imageLoader.enqueue(request.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns the two-character sequence backslash-n in the name into a real line break, so
        // "Pay\nNow" shows on two lines; String.valueOf turns a null name into the text null.
        String name = String.valueOf(item.getName()).replace("\\n", "\n");
        TextView nameView = binding.startTexts;
        nameView.setText(name);
        binding.content.setOnClickListener(new CheckoutClickListener(this, binding, item, position));
    }

    @Override
    public ConstraintIconBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached and added by hand only when attachToRoot is set, so the binding
        // always wraps the row's own root.
        View view = inflater.inflate(R.layout.item_cashier_desk, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        ConstraintIconBinding binding = ConstraintIconBinding.bind(view);
        return binding;
    }

    @Override
    public void setItems(List<? extends CheckoutCounter> lists) {
        super.setItems(lists);
        checkedStates.clear();
        selectedPosition = -1;
        for (CheckoutCounter c: lists) {
            checkedStates.add(false);
        }
    }

    @Override
    public ConstraintIconBinding bindView(View view) {
        ConstraintIconBinding binding = ConstraintIconBinding.bind(view);
        return binding;
    }

    public final void selectItem(int position1) {
        int itemCount = this.getItemCount();
        // Out-of-range positions are ignored. Example: with row 1 selected, selectItem(3) clears
        // flag 1 and redraws row 1, then sets flag 3, redraws row 3 and records 3.
        if (position1 >= 0 && itemCount > position1) {
            if (selectedPosition >= 0) {
                this.checkedStates.set(selectedPosition, false);
                this.notifyItemChanged(selectedPosition);
            }

            this.checkedStates.set(position1, true);
            this.notifyItemChanged(position1);
            selectedPosition = position1;


        }

    }
}
