/*
 * Binds a grid card whose root is a ConstraintLayout, reachable both as rootView and as content.
 * bind casts the root first, then finds a CardView, two images and two text views by id in order.
 * It breaks out at the first missing view and throws a NullPointerException naming it. If all are
 * found, it passes them to the constructor; getRoot returns the root layout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;

public final class RatioCardItemBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout content;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final RatioImageView thumbnail;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    /**
     * When the binding is built through bind, content and rootView receive the same object, so
     * changes through either field reach the same layout.
     */
    public RatioCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull CardView card, @NonNull ImageView cover,
            @NonNull RatioImageView thumbnail, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.content = content;
        this.image = cover;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static RatioCardItemBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // Holds the id of the current lookup so the throw can report which view was missing.
        int id;
        missingId: {
            id = R.id.card_comic_cover;
            // The CardView lookup comes first, so a layout without it throws with the card's id
            // before any image is checked.
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            
            id = R.id.iv_service;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            
            id = R.id.iv_chapter_next;
            // The result of findViewById is assigned as a RatioImageView. A view of another type
            // under this id would throw ClassCastException at this assignment.
            RatioImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }
            
            id = R.id.tv_name;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            
            id = R.id.tv_search_hot_tag;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object, so it cannot fail here.
            return new RatioCardItemBinding((ConstraintLayout) rootView, content, card, cover,
                    thumbnail, title, subtitle);
        }
        // Example: if every view is present except the one under R.id.tv_search_hot_tag, id ends
        // at that value and the message names its resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
