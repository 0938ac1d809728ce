/*
 * Binds a profile-style card: a round avatar image, name and title texts, a badge image and a
 * subtitle inside a ConstraintLayout root. bind finds five children by id and casts the root
 * between the third and fourth lookups. It builds the binding only when all five are found;
 * otherwise the first missing id goes into the exception.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView avatarImage,
            @NonNull TextView nameText, @NonNull ImageView badgeImage, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds an inflated layout; throws when a required child view is missing.
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view under iv_service must be a RoundImageView here, since the generic
            // findViewById result is cast on assignment; a plain ImageView under that id throws
            // ClassCastException.
            RoundImageView avatarImage = rootView.findViewById(id = R.id.iv_service);
            if (avatarImage == null) {
                break missingId;
            }

            TextView nameText = rootView.findViewById(id = R.id.tv_comic_list_title);
            if (nameText == null) {
                break missingId;
            }

            ImageView badgeImage = rootView.findViewById(id = R.id.iv_vip_tag);
            if (badgeImage == null) {
                break missingId;
            }

            // Because this cast follows three lookups, a non-ConstraintLayout root throws
            // ClassCastException only once the avatar, name and badge are found; if one of them is
            // missing, the missing-view error is raised first.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            TextView titleText = rootView.findViewById(id = R.id.tv_search_hot_tag);
            if (titleText == null) {
                break missingId;
            }

            TextView subtitleText = rootView.findViewById(id = R.id.tv_sub_title);
            if (subtitleText == null) {
                break missingId;
            }

            // The same rootView object is passed as both root and contentLayout, so a binding made
            // by bind holds one view in both fields.
            return new ProfileCardBinding(contentLayout, avatarImage, nameText, badgeImage, contentLayout,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
