/*
 * Binds MyFragmentItem entries into rows of the item_my_fragment layout through HeaderBinding.
 * onBindItem sets the icon, title and subtitle, applies an optional subtitle background and dot
 * visibility, picks the subtitle text color from the subtitle's exact text, and wires the row
 * click through the base adapter's bindClickListener. Colors are resolved against the Context held
 * in AppContext.contextRef, not the adapter's own context, so that reference has to be set before
 * any row binds.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.MyFragmentItem;

import java.lang.ref.WeakReference;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.HeaderBinding;
import app.ads.ui.AppContext;
import kotlin.jvm.internal.Intrinsics;

public final class MyFragmentAdapter extends BaseRecyclerAdapter<HeaderBinding, MyFragmentItem> {
    public MyFragmentAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(HeaderBinding viewBinding, MyFragmentItem item, int position) {
        HeaderBinding binding = (HeaderBinding) viewBinding;
        MyFragmentItem data = (MyFragmentItem) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // getIcon is used directly as a drawable resource id.
        binding.leftImage.setImageResource(data.getIcon());
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        TextView tvName = textView;
        tvName.setText(data.getTitle());
        textView = binding.subTitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSubTitle");
        TextView tvSubTitle = textView;
        tvSubTitle.setText(data.getSubTitle());
        // A null subBg leaves the subtitle background as it was; otherwise the number is used as a
        // background resource id.
        Number resId = data.getSubBg();
        if (resId != null) {
            TextView subtitleView = binding.subTitleText;
            int background = resId.intValue();
            subtitleView.setBackgroundResource(background);
        }

        String subTitle = data.getSubTitle();
        int colorRes;
        if (subTitle != null) {
            // The hash code picks a candidate case and equals confirms the text; a hash match with
            // different text falls through to the next case and finally to default.
            switch(subTitle.hashCode()) {
                case -830928298:
                    // The exact text "新版本提醒" gets white subtitle text.
                    if (subTitle.equals("新版本提醒")) {
                        textView = binding.subTitleText;
                        colorRes = R.color.white;
                        WeakReference<Context> updateRef = AppContext.contextRef;
                        // An unset contextRef throws UninitializedPropertyAccessException named
                        // "context"; the throw null after it is never reached.
                        if (updateRef == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }

                        Context updateContext = updateRef.get();
                        // If the referenced Context has been cleared, the color falls back to 0,
                        // which as an ARGB int is fully transparent.
                        textView.setTextColor(updateContext != null ? ContextCompat.getColor(updateContext, colorRes) : 0);
                        break;
                    }
                case -731866314:
                    // The exact text "暂无新版本" gets the mine_no_update color.
                    if (subTitle.equals("暂无新版本")) {
                        textView = binding.subTitleText;
                        colorRes = R.color.mine_no_update;
                        WeakReference<Context> noUpdateRef = AppContext.contextRef;
                        if (noUpdateRef == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }

                        Context noUpdateContext = noUpdateRef.get();
                        textView.setTextColor(noUpdateContext != null ? ContextCompat.getColor(noUpdateContext, colorRes) : 0);
                        break;
                    }
                default:
                    // Any other non-null subtitle uses mine_subtitle, as does a null subtitle in
                    // the else branch below.
                    textView = binding.subTitleText;
                    colorRes = R.color.mine_subtitle;
                    WeakReference<Context> defaultRef = AppContext.contextRef;
                    if (defaultRef == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    Context defaultContext = defaultRef.get();
                    textView.setTextColor(defaultContext != null ? ContextCompat.getColor(defaultContext, colorRes) : 0);
            }
        } else {
            textView = binding.subTitleText;
            colorRes = R.color.mine_subtitle;
            WeakReference<Context> contextRef = AppContext.contextRef;
            if (contextRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            Context appContext = contextRef.get();
            textView.setTextColor(appContext != null ? ContextCompat.getColor(appContext, colorRes) : 0);
        }

        // A null dot visibility leaves the view as it was; a value is passed as is to
        // setVisibility, whose accepted values are VISIBLE (0), INVISIBLE (4) and GONE (8).
        Number visibility = data.getDotVisibility();
        View dotView;
        if (visibility != null) {
            dotView = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(dotView, "binding.vDot");
            int dotVisibility = visibility.intValue();
            dotView.setVisibility(dotVisibility);
        }

        ConstraintLayout cl = binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(cl, "binding.cl");
        // The whole root layout is the click target, handed to the base adapter with the binding,
        // item and position.
        this.bindClickListener(cl, binding, data, position);
    }

    @Override
    public HeaderBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, then added to parent by hand only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_my_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        HeaderBinding result = HeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(result, "ItemMyFragmentBinding.in…er, parent, attachToRoot)");
        return result;
    }

    @Override
    public HeaderBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HeaderBinding result = HeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(result, "ItemMyFragmentBinding.bind(view)");
        return result;
    }
}
