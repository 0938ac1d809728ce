package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.renrorel.cartoon.mvvm.model.bean.Task;

import app.common.view.util.BundleFactory;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ConstraintImageTextBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for Task.Item rows: icon, a title with a progress count, a description with a
 * highlighted part, and an action button.
 */
public final class TaskAdapter extends BaseRecyclerAdapter {
    public TaskAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object item, int position) {
        ConstraintImageTextBinding binding = (ConstraintImageTextBinding) viewBinding;
        Task.Item item2 = (Task.Item) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item2, "item");
        ImageView imgView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imgView, "binding.ivIcon");
        String icon = item2.getIcon();
        Context context = imgView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ue14.u1272 loader = ue14.u1231.ሱ(context);
        Context context2 = imgView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ue14.u11d2.u130a.u1231 requestBuilder = new ue14.u11d2.u130a.u1231(context2);
        requestBuilder.Ⴎ = icon;
        requestBuilder.ང(imgView);
        requestBuilder.Ⴎ(2131493083);
        requestBuilder.ၷ(2131493083);
        loader.ሱ(requestBuilder.ሱ());

        // The count is appended with no separator. A title "Read", 3 done and 5 max gives
        // "Read3/5".
        String title = item2.getTitle() + item2.getComplete_num() + "/" + item2.getMax_num();
        TextView textView2 = binding.hint;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTitle");
        textView2.setText(title);
        String desc = item2.getDesc();
        // The description is set only when both desc and highlight are non-null. Otherwise the
        // label keeps its previous text.
        if (desc != null) {
            String highlight = item2.getHighlight();
            if (highlight != null) {
                int index = ud9a.ue14.u1309.ጊ(desc, highlight, 0, false, 6);
                // A negative result leaves the description unstyled. A non-negative one is the
                // span start, and index plus the highlight length must not exceed desc's length,
                // or setSpan throws.
                if (index >= 0) {
                    int color;
                    SpannableString spanStr;
                    TextView tvDesc = binding.label;
                    Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
                    // This sets the selection highlight color of the TextView, not the color of
                    // the span below.
                    tvDesc.setHighlightColor(ContextCompat.getColor(this.getContext(), 2131034727));
                    CharSequence descText = item2.getDesc();

                    spanStr = new SpannableString(descText);
                    color = ContextCompat.getColor(this.getContext(), 2131034258);
                    ForegroundColorSpan it = new ForegroundColorSpan(color);

                    String highlightText = item2.getHighlight();
                    Integer highlightLength = highlightText != null ? highlightText.length() : null;

                    Intrinsics.checkNotNull(highlightLength);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For desc "Earn 10 coins" and
                    // highlight "10", index is 5 and the span covers 5..7.
                    spanStr.setSpan(it, index, index + highlightLength, 33);
                    TextView tvDesc2 = binding.label;
                    Intrinsics.checkNotNullExpressionValue(tvDesc2, "binding.tvDesc");
                    tvDesc2.setText(spanStr);
                } else {
                    TextView tvDesc = binding.label;
                    Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
                    tvDesc.setText(item2.getDesc());
                }
            }
        }

        // Only statuses 0, 1 and 2 restyle the button. Any other value keeps the previous
        // background and text color.
        switch(item2.getComplete_status()) {
            case 0:
                binding.value.setBackgroundResource(2131165290);
                binding.value.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
                break;
            case 1:
                binding.value.setBackgroundResource(2131165293);
                binding.value.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
                break;
            case 2:
                binding.value.setBackgroundResource(2131165307);
                binding.value.setTextColor(ContextCompat.getColor(this.getContext(), 2131034116));
                break;
        }

        TextView tvGo = binding.value;
        Intrinsics.checkNotNullExpressionValue(tvGo, "binding.tvGo");
        tvGo.setText(item2.getMsg());
        binding.value.setOnClickListener(new TaskClickListener(this, binding, item2, position));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = BundleFactory.inflate(inflater, "inflater", parent, "parent", 2131427546, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ConstraintImageTextBinding binding = ConstraintImageTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTaskBinding.inflate(…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintImageTextBinding result = ConstraintImageTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(result, "ItemTaskBinding.bind(view)");
        return result;
    }
}
