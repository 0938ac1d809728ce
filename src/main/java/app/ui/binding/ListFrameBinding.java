/*
 * Pairs a FrameLayout root with its RecyclerView and can create itself by inflating a layout.
 * inflate builds the view tree, then constructs the binding from the root and the child found
 * under recycler_list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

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

    /** The share popup's layout: a frame holding the horizontal list of share channels. */
    @NonNull
    public static ListFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, inflate returns the layout's own root unattached,
        // so the caller must add it to a window or parent view.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_share, null, false);
        return new ListFrameBinding(root, root.findViewById(R.id.recycler_list));
    }
}
