package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** A downloaded chapter's row in the downloaded comic's list (layout item_download_list). */
public final class ItemDownloadListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvName;

    private ItemDownloadListBinding(LinearLayout rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks the title up by its id; a missing one throws (requireViewById). */
    @NonNull
    public static ItemDownloadListBinding bind(@NonNull View rootView) {
        return new ItemDownloadListBinding((LinearLayout) rootView, rootView.<TextView>requireViewById(R.id.tv_name));
    }
}
