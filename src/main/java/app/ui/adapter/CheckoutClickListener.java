/*
 * Click handler for one cashier row, built by CashierDeskAdapter.onBindItem with the adapter, row
 * binding, checkout item and position captured at bind time. On a tap it reads the adapter's
 * itemClickListener at that moment and forwards all four values, doing nothing while no listener
 * is set.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.CheckoutCounter;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ConstraintIconBinding;

public final class CheckoutClickListener 
        implements View.OnClickListener {

    public final CashierDeskAdapter adapter;
    public final ConstraintIconBinding binding;
    public final CheckoutCounter counter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter.OnItemClickListener<ConstraintIconBinding, CheckoutCounter> listener = 
                adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, binding, counter, position);
        }
    }

    public CheckoutClickListener(CashierDeskAdapter adapter, 
                          ConstraintIconBinding binding,
                          CheckoutCounter counter, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.counter = counter;
        this.position = position;
    }
}
