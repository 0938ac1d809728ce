/*
 * Holds the six views of one row layout, found once by bind so an adapter can set the cover, check
 * mark, name, download count and continue-reading area without repeated lookups. The inflated row
 * goes to bind, which casts it to LinearLayout and resolves each child by id, and getRoot hands
 * that same row back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** A downloaded comic's row on the Shelf's download page (layout item_fragment_download). */
public final class ItemFragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDownloadCount;
    @NonNull
    public final LinearLayout llReadContinue;

    /**
     * Private, so bind is the only way to build one, and every field is set from a lookup.
     */
    private ItemFragmentDownloadBinding(LinearLayout rootView, ImageView iv, ImageView ivCheck, TextView tvName, TextView tvDownloadCount, LinearLayout llReadContinue) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
        this.tvDownloadCount = tvDownloadCount;
        this.llReadContinue = llReadContinue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks each view up by its id; a missing one throws (requireViewById). */
    @NonNull
    public static ItemFragmentDownloadBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the row's root is not a LinearLayout.
        return new ItemFragmentDownloadBinding((LinearLayout) rootView,
                rootView.<ImageView>requireViewById(R.id.iv_cover),
                rootView.<ImageView>requireViewById(R.id.iv_check),
                rootView.<TextView>requireViewById(R.id.tv_name),
                rootView.<TextView>requireViewById(R.id.tv_download_count),
                rootView.<LinearLayout>requireViewById(R.id.ll_read_continue));
    }
}
