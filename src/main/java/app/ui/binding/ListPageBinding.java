/*
 * Holds a page layout's ConstraintLayout root, a FrameLayout container, an icon, a RecyclerView
 * and two texts. Instances come only from the constructor, which copies each argument into the
 * final field of the same name. getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The two TextView parameters come last and share a type, so passing them in the wrong order
     * compiles and swaps titleText with subtitleText.
     */
    public ListPageBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
            @NonNull ImageView iconImage, @NonNull RecyclerView recyclerList, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
