/*
 * Pairs a ConstraintLayout root with the RecyclerView it contains; the caller passes both in and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor sets no adapter or layout manager on this list; the caller attaches them.
     */
    @NonNull
    public final RecyclerView listView;

    public RecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView   = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
