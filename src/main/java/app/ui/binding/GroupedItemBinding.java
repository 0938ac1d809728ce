/*
 * Holds the views of a list item laid out in a ConstraintLayout: a constraint Group, two images
 * and two text views. Callers construct it from views that already exist. Through the stored
 * Group, code can show or hide all of the Group's referenced views together instead of one by one.
 * getRoot returns the item's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedItemBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final Group group;
    
    @NonNull
    public final ImageView icon;
    
    @NonNull
    public final ImageView badge;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    /**
     * Arguments must be non-null. References are stored as given, with no lookup and no type check
     * beyond the declared parameter types.
     */
    public GroupedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
            @NonNull Group group, @NonNull ImageView image, @NonNull ImageView intro,
            @NonNull TextView price, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.group = group;
        this.icon = image;
        this.badge = intro;
        this.title = price;
        this.subtitle = subtitle;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
