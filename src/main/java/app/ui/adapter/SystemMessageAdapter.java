package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.message.SystemMessage;

import java.util.List;

import app.cartoon.api.MessageRepositoryImpl;
import app.core.util.TimeFormatter;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ProfileItemBinding;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;

/**
 * Binds a system message and colors its highlight phrases gold.
 */
public final class SystemMessageAdapter extends BaseRecyclerAdapter<ProfileItemBinding, SystemMessage> {


    public final MessageRepositoryImpl highlighter;

    public ItemClickListener listener;
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public SystemMessageAdapter(Context context) {
        super(context, null, 2);

        this.highlighter = new MessageRepositoryImpl();
    }

    @Override
    public ProfileItemBinding inflateBinding(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_message_system, parent, false);
        if (attachToRoot) parent.addView(root);
        ProfileItemBinding binding = ProfileItemBinding.bind(root);
        return binding;
    }

    @Override
    public void onBindItem(ProfileItemBinding binding, SystemMessage data, int position) {
        Coil.imageLoader(binding.cover.getContext()).enqueue(new ImageRequest.Builder(binding.cover.getContext()).data(data.getAvatar())
                .placeholder(R.mipmap.icon_system_message_tag)
                .error(R.mipmap.icon_system_message_tag)
                .target(binding.cover)
                .build());
        binding.subtitle.setText(data.getTitle());

        Coil.imageLoader(binding.avatar.getContext()).enqueue(new ImageRequest.Builder(binding.avatar.getContext())
                .data(data.getIcon())
                .target(binding.avatar)
                .build());
        binding.label.setText(TimeFormatter.format(String.valueOf(data.getTime())));
        // Only isRead == 1 hides the unread dot. Any other value shows it.
        if (data.isRead() == 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        SpannableString spannableString = new SpannableString(data.getContent());
        // A null or empty highlight list leaves the content uncolored.
        if(!(data.getHighlights() == null || data.getHighlights().isEmpty())){
            List<String> highlightStrings = data.getHighlights();
            for (String string : highlightStrings) {
                String content = data.getContent();
                if (content != null) {
                    // Case-sensitive, and only the first occurrence of each phrase is colored. For
                    // example, "VIP" in "Your VIP expires" colors indices 5 to 8.
                    int startIndex = StringsKt.indexOf(content, string, 0, false);
                    // highlights missing from the content are skipped
                    if (startIndex >= 0) {
                        // The color comes from the adapter's context, and is looked up once for
                        // each match.
                        int color = ContextCompat.getColor(getContext(), R.color.color_Gold);
                        spannableString.setSpan(new ForegroundColorSpan(color), startIndex,startIndex + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
                    }
                }
            }
        }
        binding.title.setText(spannableString);
        // The listener holds this message and this binding.
        binding.getRoot().setOnClickListener(new SystemMessageClickListener(this,data,binding));
    }

    @Override
    public ProfileItemBinding bindView(View view) {
        ProfileItemBinding binding = ProfileItemBinding.bind(view);
        return binding;
    }
}
