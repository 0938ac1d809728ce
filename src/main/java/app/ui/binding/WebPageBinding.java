/*
 * Holds the views of a page with a LinearLayout root: a close icon, a LinearLayout header, a title
 * text and a WebView, all set once by the constructor and reached through final fields.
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

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconClose;

  /**
   * titleText is typed LinearLayout, while the displayed title string goes through tvTitle1.
   */
  @NonNull
  public final LinearLayout titleText;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView iconClose, @NonNull LinearLayout titleText, @NonNull TextView tvTitle1,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.titleText = titleText;
    this.tvTitle1 = tvTitle1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
