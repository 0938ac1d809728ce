/*
 * Holds a layout rooted in a SpringLayout: play, badge, thumb and cover images, a round logo, a
 * RecyclerView, a nested SpringLayout and seven text views. Instances come only from the
 * constructor. The fields are final, so a binding keeps the same views for its whole life, and
 * getRoot returns the outer SpringLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringListBinding3 implements ViewBinding {
    @NonNull
    public final SpringLayout root;

    @NonNull
    public final ImageView topPlayButton;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RoundImageView logoImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SpringLayout extraContent;

    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView content3;

    @NonNull
    public final TextView content4;

    @NonNull
    public final TextView content5;

    @NonNull
    public final TextView content6;

    @NonNull
    public final TextView content7;

    /**
     * root and extraContent are both SpringLayout, the first and tenth parameters, so exchanging
     * them compiles but makes getRoot return the inner layout. The seven TextViews content1 to
     * content7 fill positions eleven to seventeen in order, and only position ties each one to its
     * field.
     */
    public SpringListBinding3(@NonNull SpringLayout root, @NonNull View topMask, @NonNull TextView titleText,
            @NonNull ImageView topPlayButton, @NonNull ImageView badgeImage, @NonNull RoundImageView logoImage,
            @NonNull ImageView thumbImage, @NonNull ImageView coverImage, @NonNull RecyclerView listView,
            @NonNull SpringLayout extraContent, @NonNull TextView content1, @NonNull TextView content2,
            @NonNull TextView content3, @NonNull TextView content4, @NonNull TextView content5,
            @NonNull TextView content6, @NonNull TextView content7) {
        this.root = root;
        this.topPlayButton = topPlayButton;
        this.badgeImage = badgeImage;
        this.logoImage = logoImage;
        this.thumbImage = thumbImage;
        this.coverImage = coverImage;
        this.listView = listView;
        this.extraContent = extraContent;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content6 = content6;
        this.content7 = content7;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
