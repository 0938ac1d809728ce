/*
 * Exposes a list screen made of a LinearLayout holding a FrameLayout, a SpaceRecyclerView and a
 * SpringLayout. The constructor stores the frame and the list twice, under descriptive names and
 * under the short aliases fl and rv. Code using either name works on the same objects. getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpaceListBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final SpaceRecyclerView list;
    
    @NonNull
    public final SpringLayout scroller;

    /** The same views under the names the free list uses (fl, rv). */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final SpaceRecyclerView rv;
    
    /**
     * fl is assigned from frame and rv from recyclerView, the same parameters as frame and list.
     * Because every field is final, each alias and its twin never diverge.
     */
    public SpaceListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
            @NonNull SpaceRecyclerView recyclerView, @NonNull SpringLayout scroller) {
        this.rootView = rootView;
        this.frame = frame;
        this.list = recyclerView;
        this.scroller = scroller;
        this.fl = frame;
        this.rv = recyclerView;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
