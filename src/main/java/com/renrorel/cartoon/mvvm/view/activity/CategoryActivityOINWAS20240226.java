/*
 * Shows a category list in its own screen. initBinding inflates the layout and checks that each
 * required view exists. initView pads the header below the status bar, builds a
 * HomeCategoryFragmentASNGLKA231221 whose filterType comes from the "type" intent extra, adds it
 * to the frame_header container and then asks AdManager for an interstitial. The back icon's
 * listener finishes the activity.
 */
package com.renrorel.cartoon.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.view.fragment.HomeCategoryFragmentASNGLKA231221;

import app.ui.base.BaseViewPresenter;
import app.ads.AdManager;
import app.ui.binding.LinearFrameBinding;

/**
 * Hosts the category list for the type passed in the intent extras.
 */
public final class CategoryActivityOINWAS20240226 extends BaseViewPresenter {
    /**
     * Left empty because the only clickable view gets its own listener in initListener.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Same fail-fast lookup chain as the other activities: i tracks the id being checked, so the
     * exception names the first missing view.
     */
    @Override
    public ViewBinding initBinding() {
        View contentView = getLayoutInflater().inflate(R.layout.activity_category, null, false);
        int i = R.id.fl;
        FrameLayout frameLayout = contentView.findViewById(R.id.fl);
        if (frameLayout != null) {
            i = R.id.frame_header;
            FrameLayout container = contentView.findViewById(R.id.frame_header);
            if (container != null) {
                i = R.id.button_stop;
                ImageView titleView = contentView.findViewById(R.id.button_stop);
                if (titleView != null) {
                    LinearFrameBinding binding = new LinearFrameBinding((LinearLayout) contentView, frameLayout, container, titleView);
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    @Override
    public void initListener() {
        ((LinearFrameBinding) getBinding()).iconImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CategoryActivityOINWAS20240226.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        BaseViewPresenter<LinearFrameBinding> activity = getActivity();
        FrameLayout fl = ((LinearFrameBinding) getBinding()).leftFrame;
        // resolves the status bar height resource id so the header sits below the status bar
        int statusBarHeightId = activity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        fl.setPadding(0, statusBarHeightId > 0 ? activity.getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        HomeCategoryFragmentASNGLKA231221 fragment = new HomeCategoryFragmentASNGLKA231221();
        Intent intent = getIntent();
        String type = null;
        // Both the intent and its extras may be null. Either case leaves type null and skips the
        // filter mapping.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            type = extras.getString("type");
        }
        // Only "hot" (1) and "tanbi" (2) change filterType. A missing extra or any other value
        // leaves the fragment's own default.
        if (type != null) {
            // The hashCode comparison is a quick pre-check, and equals then confirms the match, so
            // a different string with the same hash does not set a filter.
            int hashCode = type.hashCode();
            if (hashCode != 103501) {
                if (hashCode == 110127016 && type.equals("tanbi")) {
                    fragment.filterType = 2;
                }
            } else if (type.equals("hot")) {
                fragment.filterType = 1;
            }
        }
        // filterType and fullScreen are set before the fragment is added, so they are already in
        // place when the asynchronous commit runs.
        fragment.fullScreen = true;
        getSupportFragmentManager().beginTransaction().add(R.id.frame_header, fragment).commit();
        // Requested after the fragment transaction is queued, passing null as the second argument.
        AdManager.INSTANCE.showInterstitialAd(getActivity(), null);
    }
}
