/*
 * Holds the views of a LinearLayout item: a badge, a cover, a round avatar, two inner
 * LinearLayouts and four text views. The constructor is the only way to build it. Callers must
 * supply every view already resolved, and getRoot returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class LinearRoundImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView count;

    /**
     * Takes ten views by position, and each is stored in the field of the same name. The four
     * TextViews (name, time, content, count) come last and in a row, so passing two of them
     * swapped still compiles but shows text in the wrong place. The same holds for badge and
     * cover.
     */
    public LinearRoundImageBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView badge,
            @NonNull ImageView cover,
            @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull RoundImageView avatar,
            @NonNull TextView name,
            @NonNull TextView time,
            @NonNull TextView content,
            @NonNull TextView count
    ) {
        this.rootLayout = rootLayout;
        this.badge = badge;
        this.cover = cover;
        this.infoLayout = infoLayout;
        this.footerLayout = footerLayout;
        this.avatar = avatar;
        this.name = name;
        this.time = time;
        this.content = content;
        this.count = count;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
