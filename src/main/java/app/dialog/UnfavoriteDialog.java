/*
 * Builds and shows a confirm/cancel popup in its constructor. It inflates the layout, resolves six
 * required views into a HeaderTextBinding, wraps the root in a BottomPopupDialog and attaches
 * handlers to the two text buttons. Cancel always dismisses. Confirm runs onConfirm and dismisses
 * only when that field is set; because it is read at click time, the caller may assign it after
 * construction.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.cartoon.R;

import app.core.popup.BottomPopupDialog;
import app.ui.binding.HeaderTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnfavoriteDialog {
    /**
     * Assigned before either listener is attached, so both handlers dismiss a dialog that has
     * already been created.
     */
    public BottomPopupDialog dialog;
    public HeaderTextBinding binding;
    /**
     * Null after construction; while it stays null, the confirm button does nothing.
     */
    public Function0<Unit> onConfirm;

    public UnfavoriteDialog(Activity activity) {
        // Inflate the dialog layout; every bound view is required
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_unfavorite, null, false);
        // Each missingId update precedes its lookup, so the exception below names the first view
        // the layout lacks.
        int missingId = R.id.bottom_mask;
        // The view with this ID is cast to TextView, so the layout must declare it as a TextView
        // or a subclass.
        TextView topText = (TextView) view.findViewById(R.id.bottom_mask);
        if (topText != null) {
            missingId = R.id.iv_unfavorite;
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_unfavorite);
            if (iconView != null) {
                missingId = R.id.title;
                TextView titleView = (TextView) view.findViewById(R.id.title);
                if (titleView != null) {
                    missingId = R.id.tv_unfavorite_confirm;
                    TextView startText = (TextView) view.findViewById(R.id.tv_unfavorite_confirm);
                    if (startText != null) {
                        missingId = R.id.tv_unfavorite_cancel;
                        TextView endText = (TextView) view.findViewById(R.id.tv_unfavorite_cancel);
                        if (endText != null) {
                            missingId = R.id.line;
                            View lineView = view.findViewById(R.id.line);
                            if (lineView != null) {
                                // The root cast requires a FrameLayout at the top of the layout.
                                FrameLayout root = (FrameLayout) view;
                                HeaderTextBinding bind = new HeaderTextBinding(root, topText, iconView, titleView,
                                        startText, endText, lineView);
                                Intrinsics.checkNotNullExpressionValue(bind, "DialogUnfavoriteBinding.…(activity.layoutInflater)");
                                binding = bind;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                BottomPopupDialog bottomPopupDialog = new BottomPopupDialog(activity, root, 17);
                                // Only setCancelable and create are called here, so backDismiss
                                // and outside dismissal keep whatever values BottomPopupDialog
                                // starts with.
                                bottomPopupDialog.setCancelable(true, false);
                                bottomPopupDialog.create();
                                dialog = bottomPopupDialog;
                                // The secondText button dismisses without running onConfirm.
                                binding.secondText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                // The callback runs before dismiss, so it executes while the
                                // dialog is still showing.
                                binding.firstText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        Function0<Unit> callback = onConfirm;
                                        if (callback != null) {
                                            callback.invoke();
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                // Shown unconditionally, unlike DelayCouponDialog, which checks
                                // isShowing first and reports a page-show event.
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the ID left in missingId
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
