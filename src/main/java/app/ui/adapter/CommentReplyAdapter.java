/*
 * Binds comment replies into rows that are a single TextView. onBindItem builds one line from the
 * reply's sender, optional target and content, and colors the sender's name and the mention with
 * key_word_orange. It then sets a ReplyClickListener holding the reply on that text.
 * inflateBinding and bindView both expect the row's root to be a TextView and wrap it as both
 * views of a TwoTextBinding.
 */
package app.ui.adapter;

import android.text.Spanned;
import com.renrorel.cartoon.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.comment.Reply;

import java.util.Objects;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TwoTextBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentReplyAdapter extends BaseRecyclerAdapter<ViewBinding, Object> {
    public CommentReplyAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ViewBinding binding, Object data, int i) {
        TwoTextBinding twoTextBinding = (TwoTextBinding) binding;
        Reply reply2 = (Reply) data;
        Intrinsics.checkNotNullParameter(twoTextBinding, "binding");
        Intrinsics.checkNotNullParameter(reply2, "data");
        String fromName = reply2.getFromName();
        // Padded mention: toName "Wu" gives " @Wu ", five characters, and the spaces fall inside
        // the colored range.
        String str = " @" + reply2.getToName() + " ";
        String toId = reply2.getToId();
        // A null or empty toId gives "fromName：content"; any other toId gives
        // "fromName回复 @toName ：content". In Java string concatenation a null name becomes the text "null".
        String str2 = (toId == null || toId.length() == 0) ? fromName + "：" + reply2.getContent() : fromName + "回复" + str + "：" + reply2.getContent();
        SpannableString spannableString = new SpannableString(str2);
        // Highlight the sender's name and the mentioned user
        String fromName2 = reply2.getFromName();
        // Both lookups take the first match. For fromName "Li", toName "Wu", a non-empty toId and
        // content "hi", str2 is "Li回复 @Wu ：hi": the name is found at 0 and colored over 0..2, the
        // mention at 4 and colored over 4..9. A null fromName gives no name span. With an empty
        // toId the mention is colored only if the content itself contains it.
        Integer nameIndex = fromName2 != null ? Integer.valueOf(StringsKt.indexOf(str2, fromName2, 0, false)) : null;
        int mentionIndex = StringsKt.indexOf(str2, str, 0, false);
        if (nameIndex != null && nameIndex.intValue() >= 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.key_word_orange));
            int intValue = nameIndex.intValue();
            int intValue2 = nameIndex.intValue();
            String fromName3 = reply2.getFromName();
            Intrinsics.checkNotNull(fromName3);
            spannableString.setSpan(foregroundColorSpan, intValue, intValue2 + fromName3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mentionIndex >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.key_word_orange)), mentionIndex, mentionIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView textView = twoTextBinding.secondText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvReply");
        textView.setText(spannableString);
        twoTextBinding.secondText.setOnClickListener(new ReplyClickListener(reply2));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_comic_comment_reply, viewGroup, false);
        // Inflated unattached; the view is added to the parent by hand only when attachment is
        // asked for.
        if (z) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        // The layout's root must be a TextView. It fills both views of the TwoTextBinding, so
        // secondText is the root itself.
        TextView textView = (TextView) inflate;
        TwoTextBinding bind = new TwoTextBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBin…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) view;
        TwoTextBinding bind = new TwoTextBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBinding.bind(view)");
        return bind;
    }
}
