/*
 * Binds Task.Item entries into rows of the item_task layout through ConstraintImageTextBinding.
 * onBindItem loads the icon with Coil and writes a title with progress. It sets the description
 * and colors the highlight text when it occurs there, styles the action button from the completion
 * status, and sets the button text and click listener. Only the button is clickable here;
 * TaskClickListener hands its click to the adapter's itemClickListener.
 */
package app.ui.adapter;

import android.text.Spanned;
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

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.Task;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ConstraintImageTextBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class TaskAdapter extends BaseRecyclerAdapter {
    public TaskAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object item, int position) {
        ConstraintImageTextBinding binding = (ConstraintImageTextBinding) viewBinding;
        // Casting happens before the null checks, so a null item passes the cast and then fails
        // checkNotNullParameter.
        Task.Item item2 = (Task.Item) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item2, "item");
        ImageView imgView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imgView, "binding.ivIcon");
        String icon = item2.getIcon();
        Context context = imgView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The icon request goes to Coil's shared loader and is queued, so the image is set later;
        // the error image reuses the placeholder drawable.
        ImageLoader loader = Coil.imageLoader(context);
        Context context2 = imgView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
        requestBuilder.data(icon);
        requestBuilder.target(imgView);
        // The first commit's placeholder number (2131493083) is of another resource type in this
        // build, so the placeholder is named here.
        requestBuilder.placeholder(R.drawable.task_icon_placeholder);
        requestBuilder.error(R.drawable.task_icon_placeholder);
        loader.enqueue(requestBuilder.build());

        // Title and counts are joined with no separator before the counts: title "Read" with 2 of
        // 5 done gives "Read2/5".
        String title = item2.getTitle() + item2.getComplete_num() + "/" + item2.getMax_num();
        TextView textView2 = binding.hint;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTitle");
        textView2.setText(title);
        String desc = item2.getDesc();
        // The description is first set as plain text (empty when desc is null), then styled
        // below when both desc and highlight are non-null.
        binding.label.setText(desc);
        if (desc != null) {
            String highlight = item2.getHighlight();
            if (highlight != null) {
                // indexOf finds only the first occurrence, so only that one is colored; an empty
                // highlight gives index 0 and a zero-length span.
                int index = desc.indexOf(highlight);
                if (index >= 0) {
                    int color;
                    SpannableString spanStr;
                    TextView tvDesc = binding.label;
                    Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
                    // setHighlightColor sets the TextView's text-selection highlight, not the span
                    // color, which comes from task_highlight.
                    tvDesc.setHighlightColor(ContextCompat.getColor(this.getContext(), R.color.task_highlight_bg));
                    CharSequence descText = item2.getDesc();

                    // The SpannableString is built from a second getDesc call; the index taken
                    // from the local desc lines up only if both calls return the same text.
                    spanStr = new SpannableString(descText);
                    color = ContextCompat.getColor(this.getContext(), R.color.task_highlight);
                    ForegroundColorSpan it = new ForegroundColorSpan(color);

                    String highlightText = item2.getHighlight();
                    // highlight is read again here, and checkNotNull throws if this second read
                    // returns null.
                    Integer highlightLength = highlightText != null ? highlightText.length() : null;

                    Intrinsics.checkNotNull(highlightLength);
                    // For desc "Earn 10 coins" and highlight "10", index is 5 and the span
                    // covers 5..7.
                    spanStr.setSpan(it, index, index + highlightLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tvDesc2 = binding.label;
                    Intrinsics.checkNotNullExpressionValue(tvDesc2, "binding.tvDesc");
                    tvDesc2.setText(spanStr);
                } else {
                    // When the highlight does not occur, the description is set again as plain
                    // text.
                    TextView tvDesc = binding.label;
                    Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
                    tvDesc.setText(item2.getDesc());
                }
            }
        }

        // Only statuses 0, 1 and 2 restyle the button. Any other value keeps the previous
        // background and text color.
        // The first commit's button backgrounds (2131165290, 2131165293, 2131165307) are numbers of
        // another resource type in this build, so they are named here.
        switch(item2.getComplete_status()) {
            // Statuses 0 and 1 share white text and differ only in background; status 2 also
            // switches the text color to task_btn_done_text.
            case 0:
                binding.value.setBackgroundResource(R.drawable.task_btn_todo);
                binding.value.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
                break;
            case 1:
                binding.value.setBackgroundResource(R.drawable.task_btn_claim);
                binding.value.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
                break;
            case 2:
                binding.value.setBackgroundResource(R.drawable.task_btn_done);
                binding.value.setTextColor(ContextCompat.getColor(this.getContext(), R.color.task_btn_done_text));
                break;
        }

        TextView tvGo = binding.value;
        Intrinsics.checkNotNullExpressionValue(tvGo, "binding.tvGo");
        // The button label comes from getMsg, independent of the status styling above.
        tvGo.setText(item2.getMsg());
        // A new listener is created on each bind with the current position, replacing the one left
        // by the row's previous item.
        binding.value.setOnClickListener(new TaskClickListener(this, binding, item2, position));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, then added to parent by hand only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_task, parent, false);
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
