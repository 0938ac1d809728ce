/*
 * Forwards clicks from a PayItemAdapter row to that adapter's itemClickListener, with the clicked
 * view, the captured DetailPanelBinding, the PayItem and the position. It matches
 * PayItemClickListener except for the adapter class. Types 0, 1 and 2 behave identically, and any
 * other type throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import app.ui.base.BaseRecyclerAdapter.OnItemClickListener;
import app.ui.binding.DetailPanelBinding;
import app.ui.adapter.PayItemAdapter;

public final class PayItemSecondaryClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Row position fixed at construction and passed as is.
     */
    public final int position;
    public final Object adapter;
    /**
     * Holds the row's DetailPanelBinding; it is cast to that type and passed as the second
     * argument to onItemClick.
     */
    public final Object item;
    public final Object payItem;

    public PayItemSecondaryClickListener(int type, int position, Object adapter, Object item, Object payItem) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
        this.item = item;
        this.payItem = payItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The listener is read at click time. A null listener makes the click a no-op, and
                // a listener installed later is still reached.
                OnItemClickListener<DetailPanelBinding, PayItem> onItemClickListener = ((PayItemAdapter) this.adapter).itemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, (DetailPanelBinding) this.item, (PayItem) this.payItem, this.position);
                    return;
                }
                return;
            case 1:
                OnItemClickListener<DetailPanelBinding, PayItem> onItemClickListener2 = ((PayItemAdapter) this.adapter).itemClickListener;
                if (onItemClickListener2 != null) {
                    onItemClickListener2.onItemClick(view, (DetailPanelBinding) this.item, (PayItem) this.payItem, this.position);
                    return;
                }
                return;
            case 2:
                OnItemClickListener<DetailPanelBinding, PayItem> onItemClickListener3 = ((PayItemAdapter) this.adapter).itemClickListener;
                if (onItemClickListener3 != null) {
                    onItemClickListener3.onItemClick(view, (DetailPanelBinding) this.item, (PayItem) this.payItem, this.position);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
