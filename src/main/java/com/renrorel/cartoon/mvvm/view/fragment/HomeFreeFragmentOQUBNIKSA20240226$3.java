package com.renrorel.cartoon.mvvm.view.fragment;

import com.renrorel.cartoon.R;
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
        View view = layoutInflater.inflate(R.layout.fragment_home_free, null, false);
        // id tracks the view being looked up, so the exception names the first missing one. The
        // root is cast to LinearLayout.
        int id = R.id.fl_banner;
        FrameLayout fl = (FrameLayout) view.findViewById(id);
        if (fl != null) {
            id = R.id.rv_question;
            SpaceRecyclerView rv = (SpaceRecyclerView) view.findViewById(id);
            if (rv != null) {
                id = R.id.sl_free;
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
