package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Minimal holder: a FrameLayout root and one RecyclerView, both stored as given.
 */
public final class ListFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerList;

    public ListFrameBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerList) {
        this.root = root;
        this.recyclerList = recyclerList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
