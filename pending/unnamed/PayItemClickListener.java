/*
 * Forwards clicks from a VipItemAdapter row to the adapter's itemClickListener. It passes the
 * clicked view, the row's DetailPanelBinding, its PayItem and its position, all captured at
 * construction. Types 0, 1 and 2 run the same code, so type only has to be one of those three; any
 * other value throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import app.ui.base.OnItemClickListener;
import app.ui.binding.DetailPanelBinding;
import app.ui.adapter.VipItemAdapter;

public final class PayItemClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Position recorded when this listener was built and passed unchanged to onItemClick.
     */
    public final int position;
    public final Object adapter;
    public final Object binding;
    public final Object payItem;

    public PayItemClickListener(int type, int position, Object adapter, Object binding, Object payItem) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
        this.binding = binding;
        this.payItem = payItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The listener is read from the adapter at click time, so one set or replaced
                // after construction is still reached. When no listener is set, the click does
                // nothing.
                OnItemClickListener<DetailPanelBinding, PayItem> onItemClickListener = ((VipItemAdapter) this.adapter).itemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, (DetailPanelBinding) this.binding, (PayItem) this.payItem, this.position);
                    return;
                }
                return;
            case 1:
                OnItemClickListener<DetailPanelBinding, PayItem> onItemClickListener2 = ((VipItemAdapter) this.adapter).itemClickListener;
                if (onItemClickListener2 != null) {
                    onItemClickListener2.onItemClick(view, (DetailPanelBinding) this.binding, (PayItem) this.payItem, this.position);
                    return;
                }
                return;
            case 2:
                OnItemClickListener<DetailPanelBinding, PayItem> onItemClickListener3 = ((VipItemAdapter) this.adapter).itemClickListener;
                if (onItemClickListener3 != null) {
                    onItemClickListener3.onItemClick(view, (DetailPanelBinding) this.binding, (PayItem) this.payItem, this.position);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
