/*
 * Shows the about screen. initBinding inflates the layout and fails fast if any required view is
 * missing. initView pads the header below the status bar and sets the version text. initListener
 * sends clicks to onClick, which either closes the screen or opens WebViewActivityOINWAS20240226
 * with a title and one of three agreement urls from AppGlobals. The base class is expected to call
 * initBinding before the binding getters are used in initView and initListener.
 */
package com.renrorel.cartoon.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorel.cartoon.R;

import app.ui.base.BaseViewPresenter;
import app.tools.core.util.ActivityHolder;
import app.ads.ui.StringUtils;
import app.state.AppGlobals;
import app.ui.binding.DetailPageBinding;

/**
 * Displays about details and application details (the settings page's About row); the agreement
 * links open the in-app web page.
 */

public final class AboutActivity extends BaseViewPresenter<DetailPageBinding> {
    /**
     * Chooses the action by view id. Each link case fills a fresh Bundle with "title" and "url"
     * extras and starts the web page through ActivityHolder, and any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        // Stays "" when getString returns null, so the "title" extra is always a non-null string.
        String string = "";
        switch (view.getId()) {
            // The close button ends this screen and returns to the one beneath it.
            case R.id.button_stop:
                finish();
                return;
            // Each of the three link cases differs only in its title string resource and the
            // AppGlobals url it passes.
            case R.id.image:
                Bundle bundle = new Bundle();
                String string3 = getString(R.string.t251);
                if (string3 != null) {
                    string = StringUtils.convert(string3, "lf");
                }
                bundle.putString("title", string);
                bundle.putString("url", AppGlobals.rechargeAgreementUrl);
                ActivityHolder.INSTANCE.startActivity(WebViewActivityOINWAS20240226.class, bundle);
                return;
            case R.id.title:
                Bundle bundle2 = new Bundle();
                String string4 = getString(R.string.t282);
                if (string4 != null) {
                    string = StringUtils.convert(string4, "lf");
                }
                bundle2.putString("title", string);
                bundle2.putString("url", AppGlobals.userAgreementUrl);
                ActivityHolder.INSTANCE.startActivity(WebViewActivityOINWAS20240226.class, bundle2);
                return;
            case R.id.subtitle:
                Bundle bundle3 = new Bundle();
                String string5 = getString(R.string.t15);
                if (string5 != null) {
                    string = StringUtils.convert(string5, "lf");
                }
                bundle3.putString("title", string);
                bundle3.putString("url", AppGlobals.privacyAgreementUrl);
                ActivityHolder.INSTANCE.startActivity(WebViewActivityOINWAS20240226.class, bundle3);
                return;
            default:
                return;
        }
    }

    /**
     * Looks up each required view in a fixed order. Before each lookup, i is set to the id being
     * checked, so the exception names the first missing view. For example, if R.id.price is
     * absent, i holds R.id.price when the chain stops.
     */
    @Override
    public DetailPageBinding initBinding() {
        View contentView = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // The root view is passed twice to DetailPageBinding, once as the binding root and once as
        // a layout field, so both refer to the same ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
        int i = R.id.fl;
        FrameLayout clipView = contentView.findViewById(R.id.fl);
        if (clipView != null) {
            i = R.id.button_stop;
            ImageView buttonExport = contentView.findViewById(R.id.button_stop);
            if (buttonExport != null) {
                i = R.id.settings;
                ImageView buttonSettings = contentView.findViewById(R.id.settings);
                if (buttonSettings != null) {
                    i = R.id.description;
                    TextView title = contentView.findViewById(R.id.description);
                    if (title != null) {
                        i = R.id.image;
                        TextView buttonShortcut = contentView.findViewById(R.id.image);
                        if (buttonShortcut != null) {
                            i = R.id.price;
                            TextView header = contentView.findViewById(R.id.price);
                            if (header != null) {
                                i = R.id.specification;
                                TextView specification = contentView.findViewById(R.id.specification);
                                if (specification != null) {
                                    i = R.id.title;
                                    TextView disclaim = contentView.findViewById(R.id.title);
                                    if (disclaim != null) {
                                        i = R.id.subtitle;
                                        TextView value = contentView.findViewById(R.id.subtitle);
                                        if (value != null) {
                                            DetailPageBinding binding = new DetailPageBinding((ConstraintLayout) contentView, constraintLayout, clipView, buttonExport, buttonSettings, title, buttonShortcut, header, specification, disclaim, value);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remembered id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    @Override
    public void initListener() {
        // DetailPageBinding holds the back button (image) and the three agreement links.
        getBinding().image.setOnClickListener(this);
        getBinding().price.setOnClickListener(this);
        getBinding().description.setOnClickListener(this);
        getBinding().title.setOnClickListener(this);
    }

    @Override
    public void initView() {
        BaseViewPresenter<DetailPageBinding> activity = getActivity();
        FrameLayout fl = getBinding().frame;
        // resolves the status bar height resource id so the header sits below the status bar
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the dimension resource exists, the top padding equals the status bar height in
        // pixels. Otherwise the padding argument becomes -1.
        fl.setPadding(0, statusBarHeightId > 0 ? activity.getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        updateStatusBar(true);
        TextView textView = getBinding().subtitle;
        // The version label is a fixed literal, not read from the installed package, so it must be
        // edited by hand when the version changes.
        textView.setText("V2.3.6");
    }
}
