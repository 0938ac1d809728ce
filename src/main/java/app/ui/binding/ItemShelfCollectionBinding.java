/*
 * Holds one collection row's views, resolved once by bind from an inflated row whose root must be
 * a FrameLayout. An adapter sets the title, tag, cover and marks through the fields, and getRoot
 * returns the row itself. bind throws if any of the seven child ids is missing from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** A followed comic's row on the Shelf's collection page (layout item_shelf_collection). */
public final class ItemShelfCollectionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivUpdate;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final View v;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTag;

    /**
     * Private, and several arguments share a type, so their order must match bind's lookups;
     * swapping two of the same type compiles and binds the wrong views.
     */
    private ItemShelfCollectionBinding(FrameLayout rootView, LinearLayout replyLayout, ImageView iv, ImageView ivUpdate, ImageView ivCheck, View v, TextView tvTitle, TextView tvTag) {
        this.rootView = rootView;
        this.replyLayout = replyLayout;
        this.iv = iv;
        this.ivUpdate = ivUpdate;
        this.ivCheck = ivCheck;
        this.v = v;
        this.tvTitle = tvTitle;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks each view up by its id; a missing one throws (requireViewById). */
    @NonNull
    public static ItemShelfCollectionBinding bind(@NonNull View rootView) {
        // Each lookup's type argument is checked when its result reaches the constructor, so an id
        // that names a view of another class throws ClassCastException here.
        return new ItemShelfCollectionBinding((FrameLayout) rootView,
                rootView.<LinearLayout>requireViewById(R.id.ll_collection),
                rootView.<ImageView>requireViewById(R.id.iv_cover),
                rootView.<ImageView>requireViewById(R.id.tv_comic_list_title),
                rootView.<ImageView>requireViewById(R.id.iv_check),
                rootView.<View>requireViewById(R.id.v_checked),
                rootView.<TextView>requireViewById(R.id.tv_title),
                rootView.<TextView>requireViewById(R.id.tv_tag));
    }
}
