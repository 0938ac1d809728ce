/*
 * Remembers one pay row's adapter, binding, item and position from bind time, and forwards them to
 * the adapter's item listener when the row is clicked.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ProductBinding;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

public final class PayClickListener2 implements View.OnClickListener {
    public final VipPayAdapter adapter;
    public final ProductBinding binding;
    public final PayItem payItem;
    public final int position;

    public PayClickListener2(VipPayAdapter vipPayAdapter, ProductBinding productBinding, PayItem payItem, int i) {
        this.adapter = vipPayAdapter;
        this.binding = productBinding;
        this.payItem = payItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched from the adapter on every click, so one set after binding is
        // used. A null listener means the click is ignored.
        BaseRecyclerAdapter.OnItemClickListener<ProductBinding, PayItem> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.payItem, this.position);
        }
    }
}
