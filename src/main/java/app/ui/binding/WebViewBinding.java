/*
 * Holds the views of a WebView screen: a root LinearLayout, a FrameLayout, an ImageView, an inner
 * LinearLayout, a title TextView and the WebView. All are passed in by the caller and stored
 * one-to-one in fields, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class that provides direct access to the views of its layout.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Constructs the binding class.
     * 
     * @param rootLayout The root view of the layout.
     */
    public WebViewBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameContainer,
            @NonNull ImageView coverImage, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull WebView webView) {
        // The outer rootLayout and the inner contentLayout are both LinearLayout, so swapping
        // those two arguments still compiles. rootLayout must come first for getRoot to return the
        // outer view.
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
