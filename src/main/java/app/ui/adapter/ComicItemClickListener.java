/*
 * Per-row click handler: it keeps the adapter, binding, comic and position given at bind time and
 * forwards them, with the clicked view, to the adapter's itemClickListener.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Comic;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RatioCardBinding;

public final class ComicItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The listener is looked up on each click, so one set after binding still fires; a null
        // listener makes the click a no-op.
        BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, Comic> listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(v, this.binding, this.comic, this.position);
        }

    }

    public ComicItemClickListener(ComicListAdapter adapter, RatioCardBinding binding, Comic comic, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.comic = comic;
        this.position = position;
    }

    public final ComicListAdapter adapter;
    public final RatioCardBinding binding;
    public final Comic comic;
    public final int position;
}
