/*
 * Acts as a Kotlin function reference that inflates the ad-version pay dialog layout from a
 * LayoutInflater and returns a TwoLabelBinding holding its five required child views. The
 * singleton INSTANCE can be passed wherever a Function1 from inflater to binding is expected. Each
 * call inflates a fresh view tree that is not attached to any parent. When the layout lacks one of
 * the views, the call fails with a NullPointerException naming the first missing view.
 */
package app.dialog;

import com.renrorel.cartoon.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.TwoLabelBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdVersionPayBindingInflater extends FunctionReferenceImpl
        implements Function1 {
    /**
     * The object holds no per-call state, so one shared instance serves every caller.
     */
    public static final AdVersionPayBindingInflater INSTANCE = new AdVersionPayBindingInflater();

    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflate the layout; every bound view is required
        View view = layoutInflater.inflate(R.layout.dialog_ad_version_pay, null, false);
        // Updated just before each lookup so the exception names the view whose lookup failed.
        int missingId = R.id.bottom_mask;
        View background = view.findViewById(R.id.bottom_mask);
        if (background != null) {
            missingId = com.renrorel.cartoon.R.id.content;
            TextView contentView = (TextView) view.findViewById(com.renrorel.cartoon.R.id.content);
            if (contentView != null) {
                missingId = com.renrorel.cartoon.R.id.icon;
                ImageView iconView = (ImageView) view.findViewById(com.renrorel.cartoon.R.id.icon);
                if (iconView != null) {
                    missingId = R.id.tv_know;
                    TextView labelView = (TextView) view.findViewById(R.id.tv_know);
                    if (labelView != null) {
                        missingId = R.id.line;
                        View lineView = view.findViewById(R.id.line);
                        if (lineView != null) {
                            // The root cast requires the layout's top element to be a FrameLayout;
                            // the views are handed to the binding in the order they were looked
                            // up.
                            return new TwoLabelBinding((FrameLayout) view, background, contentView, iconView,
                                    labelView, lineView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arity 1 plus the owner class, method name and JVM signature are the metadata Kotlin exposes
     * for this function reference; invoke does not read any of them.
     */
    public AdVersionPayBindingInflater() {
        super(1, TwoLabelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renrorel/cartoon/databinding/DialogAdVersionPayBinding;", 0);
    }
}
