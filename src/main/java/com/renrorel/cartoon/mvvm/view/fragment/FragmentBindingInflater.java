package com.renrorel.cartoon.mvvm.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renrorel.cartoon.mvvm.view.widget.SpaceRecyclerView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AppBarListBinding;

/**
 * Function reference that inflates the home category layout into its binding. It is shared as the
 * single INSTANCE.
 */
public final class FragmentBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final FragmentBindingInflater INSTANCE;

    public FragmentBindingInflater() {
        super(1, AppBarListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renrorel/cartoon/databinding/FragmentHomeCategoryBinding;", 0);
    }

    @Override
    public Object invoke(final Object o) {
        final LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflated with no parent and not attached. The fragment base attaches the root itself.
        final View inflate = layoutInflater.inflate(2131427481, (ViewGroup)null, false);
        // n always holds the id of the view currently being looked up. The first missing one stops
        // the chain, and its resource name goes into the exception.
        int n = 2131230734;
        final AppBarLayout appBarLayout = inflate.findViewById(2131230734);
        if (appBarLayout != null) {
            n = 2131230876;
            final ConstraintLayout constraintLayout = inflate.findViewById(2131230876);
            if (constraintLayout != null) {
                n = 2131230994;
                final FrameLayout frameLayout = inflate.findViewById(2131230994);
                if (frameLayout != null) {
                    n = 2131231106;
                    final ImageView imageView = inflate.findViewById(2131231106);
                    if (imageView != null) {
                        n = 2131231771;
                        final LinearLayout linearLayout = inflate.findViewById(2131231771);
                        if (linearLayout != null) {
                            n = 2131231784;
                            final LinearLayout linearLayout2 = inflate.findViewById(2131231784);
                            if (linearLayout2 != null) {
                                n = 2131231922;
                                final SpaceRecyclerView spaceRecyclerView = inflate.findViewById(2131231922);
                                if (spaceRecyclerView != null) {
                                    n = 2131231923;
                                    final RecyclerView recyclerView = inflate.findViewById(2131231923);
                                    if (recyclerView != null) {
                                        n = 2131231924;
                                        final RecyclerView recyclerView2 = inflate.findViewById(2131231924);
                                        if (recyclerView2 != null) {
                                            n = 2131231925;
                                            final RecyclerView recyclerView3 = inflate.findViewById(2131231925);
                                            if (recyclerView3 != null) {
                                                n = 2131231926;
                                                final RecyclerView recyclerView4 = inflate.findViewById(2131231926);
                                                if (recyclerView4 != null) {
                                                    n = 2131231998;
                                                    final SpringLayout springLayout = inflate.findViewById(2131231998);
                                                    if (springLayout != null) {
                                                        n = 2131232158;
                                                        final TextView textView = inflate.findViewById(2131232158);
                                                        if (textView != null) {
                                                            // All fourteen views were found. The root must be a
                                                            // LinearLayout, or this cast fails.
                                                            return new AppBarListBinding((LinearLayout)inflate, appBarLayout, constraintLayout, frameLayout, imageView, linearLayout, linearLayout2, spaceRecyclerView, recyclerView, recyclerView2, recyclerView3, recyclerView4, springLayout, textView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is absent from the layout. The message names the id
        // left in n.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    static {
        INSTANCE = new FragmentBindingInflater();
    }
}
