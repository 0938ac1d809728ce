/*
 * Inflates the home category layout and gathers its views into an AppBarListBinding, packaged as a
 * Kotlin function-reference object that the category fragment returns as its binding inflater.
 * invoke looks up each required child in a fixed order and throws on the first one that is absent,
 * naming its resource.
 */
package com.renrorel.cartoon.mvvm.view.fragment;

import com.renrorel.cartoon.R;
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

public final class FragmentBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final FragmentBindingInflater INSTANCE;

    /**
     * Arity 1 matches Function1; the owner class, name and signature only describe this reference
     * for Kotlin reflection and equality, and invoke never reads them.
     */
    public FragmentBindingInflater() {
        super(1, AppBarListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renrorel/cartoon/databinding/FragmentHomeCategoryBinding;", 0);
    }

    @Override
    public Object invoke(final Object o) {
        // The argument must be a LayoutInflater, or the cast fails; a null argument is rejected by
        // the check that follows, under the parameter name p1.
        final LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflated without a parent, so the root comes back detached and its layout params are not
        // resolved against any container.
        final View inflate = layoutInflater.inflate(R.layout.fragment_home_category, (ViewGroup)null, false);
        // n is set to each id just before that id's lookup, so when a lookup returns null the
        // error at the end can name exactly the view that was missing.
        int n = R.id.app_bar_category;
        final AppBarLayout appBarLayout = inflate.findViewById(R.id.app_bar_category);
        if (appBarLayout != null) {
            n = R.id.cl_category_check;
            final ConstraintLayout constraintLayout = inflate.findViewById(R.id.cl_category_check);
            if (constraintLayout != null) {
                n = R.id.fl;
                final FrameLayout frameLayout = inflate.findViewById(R.id.fl);
                if (frameLayout != null) {
                    n = R.id.iv_second_icon;
                    final ImageView imageView = inflate.findViewById(R.id.iv_second_icon);
                    if (imageView != null) {
                        n = R.id.ll_category_filters;
                        final LinearLayout linearLayout = inflate.findViewById(R.id.ll_category_filters);
                        if (linearLayout != null) {
                            n = R.id.ll_category_bookmark;
                            final LinearLayout linearLayout2 = inflate.findViewById(R.id.ll_category_bookmark);
                            if (linearLayout2 != null) {
                                n = R.id.rv_category;
                                final SpaceRecyclerView spaceRecyclerView = inflate.findViewById(R.id.rv_category);
                                if (spaceRecyclerView != null) {
                                    n = R.id.rv_category_1;
                                    final RecyclerView recyclerView = inflate.findViewById(R.id.rv_category_1);
                                    if (recyclerView != null) {
                                        n = R.id.rv_category_2;
                                        final RecyclerView recyclerView2 = inflate.findViewById(R.id.rv_category_2);
                                        if (recyclerView2 != null) {
                                            n = R.id.rv_category_3;
                                            final RecyclerView recyclerView3 = inflate.findViewById(R.id.rv_category_3);
                                            if (recyclerView3 != null) {
                                                n = R.id.rv_category_4;
                                                final RecyclerView recyclerView4 = inflate.findViewById(R.id.rv_category_4);
                                                if (recyclerView4 != null) {
                                                    n = R.id.sl_category;
                                                    final SpringLayout springLayout = inflate.findViewById(R.id.sl_category);
                                                    if (springLayout != null) {
                                                        n = R.id.tv_copy;
                                                        final TextView textView = inflate.findViewById(R.id.tv_copy);
                                                        if (textView != null) {
                                                            // Reached only when all thirteen child views are
                                                            // found. The root is cast to LinearLayout, so the
                                                            // layout's root element must be one or this throws
                                                            // ClassCastException.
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
        // Every failed lookup falls through the nesting to here. For example, if rv_category_2 is
        // absent, n still holds that id and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    static {
        // A single shared instance; the inflater keeps no state between calls, so one object
        // serves every use.
        INSTANCE = new FragmentBindingInflater();
    }
}
