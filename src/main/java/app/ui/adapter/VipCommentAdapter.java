/*
 * Binds rows of a comment list through RoundAvatarItemBinding. The item String is only
 * null-checked. The avatar and nickname come from public lists read at the row's position, and
 * only when nickNames is non-empty. The content comes from a third list, only when contents is
 * non-empty.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RoundAvatarItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VipCommentAdapter extends BaseRecyclerAdapter {
    /**
     * nickNames, contents and ids are parallel lists indexed by adapter position; when non-empty,
     * each needs an entry for every bound position, or get throws IndexOutOfBoundsException.
     */
    public List<String> nickNames = new ArrayList<>();
    public List<String> contents = new ArrayList<>();
    public List<Integer> ids = new ArrayList<>();

    public VipCommentAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object item, int position) {
        RoundAvatarItemBinding binding = (RoundAvatarItemBinding) viewBinding;
        String data = (String) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        if (!this.nickNames.isEmpty()) {
            // The avatar id is read from ids but guarded by nickNames, so ids needs entries
            // whenever nickNames has any.
            binding.avatarImage.setImageResource(this.ids.get(position).intValue());
        }
        // Only the second and fifth rows (positions 1 and 4) set this image; other rows leave it
        // as it was.
        if (position == 1 || position == 4) {
            binding.imageView.setImageResource(2131493100);
        }
        if (!this.nickNames.isEmpty()) {
            TextView textView = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNickName");
            TextView tvNickName = textView;
            tvNickName.setText(this.nickNames.get(position));
        }
        if (!this.contents.isEmpty()) {
            binding.nameText.setContent(this.contents.get(position));
            // The content is shown with a max of 3, the "展开" suffix, and key_word_orange passed as
            // the suffix color resource.
            binding.nameText.setMax(3);
            binding.nameText.setSuffix("展开");
            binding.nameText.setSuffixColor(R.color.key_word_orange);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(2131427552, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        RoundAvatarItemBinding result = RoundAvatarItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(result, "ItemVipCommentBinding.in…er, parent, attachToRoot)");
        return result;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RoundAvatarItemBinding result = RoundAvatarItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(result, "ItemVipCommentBinding.bind(view)");
        return result;
    }
}
