/*
 * Holds one history row's views, resolved once by bind from an inflated row whose root must be a
 * FrameLayout. An adapter fills the cover, the title, last-read and time texts and the check mark
 * through the fields, and getRoot gives the row back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** A read comic's row on the Shelf's history page (layout item_shelf_history). */
public final class ItemShelfHistoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout cl;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvLast;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final LinearLayout llReadContinue;

    /**
     * Each of the seven arguments shares its type with at least one other, so the order must match
     * bind's lookups; a swap still compiles but binds the wrong views.
     */
    private ItemShelfHistoryBinding(FrameLayout rootView, LinearLayout cl, ImageView iv, ImageView ivCheck, TextView tvTitle, TextView tvLast, TextView tvTime, LinearLayout llReadContinue) {
        this.rootView = rootView;
        this.cl = cl;
        this.iv = iv;
        this.ivCheck = ivCheck;
        this.tvTitle = tvTitle;
        this.tvLast = tvLast;
        this.tvTime = tvTime;
        this.llReadContinue = llReadContinue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks each view up by its id; a missing one throws (requireViewById). */
    @NonNull
    public static ItemShelfHistoryBinding bind(@NonNull View rootView) {
        // requireViewById throws IllegalArgumentException when an id is absent, so a layout change
        // that drops one of these ids fails here at bind and not later at use.
        return new ItemShelfHistoryBinding((FrameLayout) rootView,
                rootView.<LinearLayout>requireViewById(R.id.cl_history),
                rootView.<ImageView>requireViewById(R.id.iv_cover),
                rootView.<ImageView>requireViewById(R.id.iv_check),
                rootView.<TextView>requireViewById(R.id.tv_title),
                rootView.<TextView>requireViewById(R.id.tv_last),
                rootView.<TextView>requireViewById(R.id.tv_time),
                rootView.<LinearLayout>requireViewById(R.id.ll_read_continue));
    }
}
