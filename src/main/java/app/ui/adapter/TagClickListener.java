/*
 * Forwards a tag row's click to the adapter's item listener, with the row's binding, tag text and
 * bound position, unless that position is already selected. It changes no selection itself.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RowItemBinding;

public final class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final int position;
    public final RowItemBinding binding;
    public final String tag;

    public TagClickListener(TagAdapter tagAdapter, int i, RowItemBinding rowItemBinding, String str) {
        this.adapter = tagAdapter;
        this.position = i;
        this.binding = rowItemBinding;
        this.tag = str;
    }

    @Override
    public final void onClick(View view) {
        // Re-tapping the selected tag is ignored, and with no listener set any click is dropped.
        if (this.position != this.adapter.selectedIndex) {
            BaseRecyclerAdapter.OnItemClickListener<RowItemBinding, String> onItemClickListener = this.adapter.itemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, this.binding, this.tag, this.position);
            }
        }
    }
}
