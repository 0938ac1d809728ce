/*
 * Binds a profile list row whose root must be a LinearLayout, either from views handed to the
 * constructor or by searching an inflated row in bind. bind looks up six child views by resource
 * id in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name. When all six are present, it casts the root and builds the binding. getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import com.renrorel.cartoon.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RoundImageView;

public final class ProfileItemBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final ImageView avatar;
    
    @NonNull
    public final RoundImageView cover;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;
    
    @NonNull
    public final TextView label;
    
    @NonNull
    public final View divider;
    
    public ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull RoundImageView cover, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull TextView label, @NonNull View divider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.divider = divider;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * rootView must be the row's LinearLayout. A root of another type can pass every lookup and
     * still fail at the final cast with ClassCastException.
     */
    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the exception message needs.
        int id;
        // Each break leaves the block and skips the return. Reaching the throw therefore means one
        // lookup came back null and all the lookups before it succeeded.
        missingId: {
            id = R.id.iv_official;
            // findViewById searches rootView and its descendants. A null result means no view in
            // this tree carries the id.
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            
            id = R.id.riv;
            RoundImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            
            id = R.id.tv_content;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            
            id = R.id.tv_name;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            
            id = R.id.tv_time;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            
            id = R.id.v_unread;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new ProfileItemBinding((LinearLayout) rootView, avatar, cover, title, subtitle,
                    label, divider);
        }
        // For example, if the view under R.id.tv_name is absent, id still holds that value and the
        // message ends with its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
