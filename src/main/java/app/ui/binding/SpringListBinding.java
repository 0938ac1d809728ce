/*
 * Holds a list screen whose root is itself a SpringLayout containing a LinearLayout and a
 * RecyclerView. Callers get typed fields for the list, its container and the scroller, and getRoot
 * returns the SpringLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringListBinding implements ViewBinding {
    
    @NonNull
    public final SpringLayout rootView;
    
    @NonNull
    public final LinearLayout container;
    
    @NonNull
    public final RecyclerView list;
    
    @NonNull
    public final SpringLayout scroller;
    
    /**
     * rootView and scroller are separate parameters holding whatever instances are passed. They
     * refer to the same view only if the caller passes one view for both.
     */
    public SpringListBinding(@NonNull SpringLayout rootView, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull SpringLayout scroller) {
        this.rootView = rootView;
        this.container = container;
        this.list = recyclerView;
        this.scroller = scroller;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
