/*
 * A plain view holder that keeps each row's root view in a public final field, for adapters that
 * rebind from that view.
 */
package app.ui.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final View rootView;

    public ItemViewHolder( @NotNull View rootView) {
        super(rootView);

        this.rootView = rootView;
        new SparseArray<View>();
    }
}
