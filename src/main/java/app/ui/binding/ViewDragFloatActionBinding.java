package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;

/** View binding of layout/view_drag_float_action.xml (the floating ad), written as the binding generator would write it. */
public final class ViewDragFloatActionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView iv;
    public final ImageView ivClose;

    private ViewDragFloatActionBinding(FrameLayout rootView, ImageView iv, ImageView ivClose) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivClose = ivClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewDragFloatActionBinding bind(View view) {
        return new ViewDragFloatActionBinding((FrameLayout) view, view.findViewById(R.id.iv), view.findViewById(R.id.iv_close));
    }
}
