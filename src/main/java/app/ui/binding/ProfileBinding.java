/*
 * Holds the views of a profile-style screen under a LinearLayout root: five ConstraintLayout
 * sections, a frame, an avatar, an info column and four labels. Every view is handed in ready-made
 * through the constructor, which only assigns them. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * headerLayout, bodyLayout, footerLayout, sideLayout and bottomLayout take the constructor's
     * innerContainer, testImgPanel, divider, divider2 and divider3 arguments, in that order.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final FrameLayout      frame;
    @NonNull
    public final ImageView        avatar;
    @NonNull
    public final LinearLayout     infoLayout;
    @NonNull
    public final TextView         nameText;
    @NonNull
    public final TextView         levelText;
    @NonNull
    public final TextView         scoreText;
    @NonNull
    public final TextView         rankText;

    public ProfileBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout innerContainer,
                           @NonNull ConstraintLayout testImgPanel, @NonNull ConstraintLayout divider, @NonNull ConstraintLayout divider2,
                           @NonNull ConstraintLayout divider3, @NonNull FrameLayout imgPanel, @NonNull ImageView avatar,
                           @NonNull ImageView card, @NonNull ImageView level, @NonNull ImageView rank,
                           @NonNull LinearLayout infoContainer, @NonNull TextView nameText, @NonNull TextView levelText,
                           @NonNull TextView scoreText, @NonNull TextView rankText) {
        this.rootLayout  = rootLayout;
        this.headerLayout = innerContainer;
        this.bodyLayout  = testImgPanel;
        this.footerLayout = divider;
        this.sideLayout  = divider2;
        this.bottomLayout = divider3;
        this.frame       = imgPanel;
        this.avatar      = avatar;
        this.infoLayout  = infoContainer;
        this.nameText    = nameText;
        this.levelText   = levelText;
        this.scoreText   = scoreText;
        this.rankText    = rankText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
