package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.PayItem;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.FrameLayoutBinding;

/**
 * Captures adapter, binding, pay item and position when the row is bound. The position is not read
 * again at click time.
 */
public final class PayClickListener implements View.OnClickListener {
    public final WalletAdapter adapter;
    public final FrameLayoutBinding binding;
    public final PayItem pay;
    public final int position;

    @Override
    public final void onClick(View view) {
        FrameLayoutBinding frameLayoutBinding = this.binding;
        PayItem payItem = this.pay;
        int i = this.position;
        // The adapter's listener is read at click time, so one assigned after binding still
        // applies. When it is null the click does nothing.
        BaseRecyclerAdapter.OnItemClickListener<FrameLayoutBinding, PayItem> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, frameLayoutBinding, payItem, i);
        }
    }

    public PayClickListener(WalletAdapter walletAdapter, FrameLayoutBinding frameLayoutBinding, PayItem payItem, int i) {
        this.adapter = walletAdapter;
        this.binding = frameLayoutBinding;
        this.pay = payItem;
        this.position = i;
    }
}
