package com.renrorel.cartoon.mvvm.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.binding.SpaceListBinding;
import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to FragmentHomeFreeBinding.inflate, used as the fragment's bindingInflater
 * through the single shared INSTANCE.
 */
public final class HomeFreeFragmentOQUBNIKSA20240226$3 extends FunctionReferenceImpl implements Function1 {
    public static final HomeFreeFragmentOQUBNIKSA20240226$3 INSTANCE = new HomeFreeFragmentOQUBNIKSA20240226$3();

    public HomeFreeFragmentOQUBNIKSA20240226$3() {
        super(1, SpaceListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renrorel/cartoon/databinding/FragmentHomeFreeBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }

    public final SpaceListBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflated with no parent and attachToRoot false, so the root view is returned unattached.
        View view = layoutInflater.inflate(2131427477, null, false);
        // id tracks the view being looked up, so the exception names the first missing one. The
        // root is cast to LinearLayout.
        int id = 2131230990;
        FrameLayout fl = (FrameLayout) view.findViewById(id);
        if (fl != null) {
            id = 2131231916;
            SpaceRecyclerView rv = (SpaceRecyclerView) view.findViewById(id);
            if (rv != null) {
                id = 2131231992;
                SpringLayout scroller = (SpringLayout) view.findViewById(id);
                if (scroller != null) {
                    return new SpaceListBinding((LinearLayout) view, fl, rv, scroller);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
