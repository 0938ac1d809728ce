/*
 * Holds the views of a search bar under a ConstraintLayout root: a keyword EditText, a FrameLayout
 * used as the search button, an image and three labels. The constructor takes them all ready-made
 * and only assigns them. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText           keywordView;
    @NonNull
    public final FrameLayout        btnSearch;
    @NonNull
    public final ImageView          img;
    @NonNull
    public final TextView           titleText;
    @NonNull
    public final TextView           subtitleText;
    @NonNull
    public final TextView           actionText;

    /**
     * Parameters land under other names: innerLayout becomes btnSearch, imgPanel becomes img,
     * smallView becomes subtitleText and bigView becomes actionText. Arguments bind by position,
     * so keep their order matched to these fields.
     */
    public SearchBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout itemBg, @NonNull EditText keywordView,
                             @NonNull FrameLayout innerLayout, @NonNull ImageView imgPanel, @NonNull TextView titleText,
                             @NonNull TextView smallView, @NonNull TextView bigView) {
        this.rootLayout  = rootLayout;
        this.keywordView = keywordView;
        this.btnSearch   = innerLayout;
        this.img         = imgPanel;
        this.titleText   = titleText;
        this.subtitleText = smallView;
        this.actionText  = bigView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
