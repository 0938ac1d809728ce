/*
 * Binds interaction messages into user-card rows. Each row shows the sender's avatar, loaded with
 * Coil, plus the name, level badge, formatted time and an unread marker. The message type then
 * chooses the two texts and whether the like icon shows. Each row's root gets an
 * InteractMessageClickListener holding this adapter, the message and the binding. inflateBinding
 * and bindView build the UserCardBinding from the item_message_interact layout, for a new view or
 * an existing one.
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
import com.renrorel.cartoon.mvvm.model.bean.message.InteractMessage;
import com.shulin.tools.widget.RoundImageView;

import app.cartoon.api.MessageRepositoryImpl;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.UserCardBinding;
import app.core.util.TimeFormatter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InteractMessageAdapter extends BaseRecyclerAdapter {
    public final MessageRepositoryImpl dataHelper = new MessageRepositoryImpl();
    public OnItemClickListener itemClickListener2;

    public InteractMessageAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ViewBinding binding, Object data, int i) {
        UserCardBinding userCardBinding2 = (UserCardBinding) binding;
        InteractMessage interactMessage2 = (InteractMessage) data;
        Intrinsics.checkNotNullParameter(userCardBinding2, "binding");
        Intrinsics.checkNotNullParameter(interactMessage2, "data");
        RoundImageView roundImageView = userCardBinding2.roundAvatar;
        Intrinsics.checkNotNullExpressionValue(roundImageView, "binding.riv");
        RoundImageView roundImageView2 = roundImageView;
        String fromAvatar = interactMessage2.getFromAvatar();
        // The request is enqueued and Coil applies the image to the avatar view when it is ready,
        // so binding does not wait for the load.
        ImageLoader imageLoader = Coil.imageLoader(roundImageView.getContext());
        Context context = roundImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
        imageRequestBuilder.data(fromAvatar);
        ImageRequest.Builder imageRequestBuilder2 = imageRequestBuilder;
        // The same image serves as placeholder and error image (its number, 2131493129, is a
        // mipmap of another build; the named mipmap stands for it)
        int i2 = R.mipmap.user_default_avatar;
        imageLoader.enqueue(imageRequestBuilder2.target(roundImageView2).placeholder(i2).error(i2).build());
        // The rows' texts go to the binding's views by their ids (tv_name, tv_time, tv_from_content,
        // tv_content), not by the binding's field names.
        TextView textView = userCardBinding2.nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(interactMessage2.getFromName());
        // Levels above 1 show the badge. Level 5 has its own image and every other level above 1
        // shares the second one. Level 1 or lower hides the badge (8 is GONE, 0 is VISIBLE). The
        // badges' numbers, 2131493099 and 2131493100, are mipmaps of another build; the named
        // mipmaps stand for them.
        if (interactMessage2.getLevel() > 1) {
            if (interactMessage2.getLevel() == 5) {
                userCardBinding2.avatarImage.setImageResource(R.mipmap.master);
            } else {
                userCardBinding2.avatarImage.setImageResource(R.mipmap.sub_master);
            }
            ImageView imageView = userCardBinding2.avatarImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVip");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView2 = userCardBinding2.avatarImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivVip");
            imageView2.setVisibility(View.GONE);
        }
        TextView textView2 = userCardBinding2.timeText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTime");
        // TimeFormatter takes the time as a string, so the value goes through String.valueOf
        // first.
        textView2.setText(TimeFormatter.format(String.valueOf(interactMessage2.getTime())));
        // Only isRead() equal to 1 hides the unread marker; 0 or any other value shows it. Both
        // branches set visibility, so a reused row does not keep the last row's marker.
        if (interactMessage2.isRead() == 1) {
            View view = userCardBinding2.dividerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vUnread");
            view.setVisibility(View.GONE);
        } else {
            View view2 = userCardBinding2.dividerView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.vUnread");
            view2.setVisibility(View.VISIBLE);
        }
        // Types 2 and 3 show the like icon and 4 and 5 hide it. Types 2, 3 and 4 show fromContent
        // and content as given, while 5 builds a reply line in statusText. Any other type sets
        // neither the icon nor the two texts.
        int type = interactMessage2.getType();
        if (type != 2) {
            if (type != 3) {
                if (type != 4) {
                    if (type == 5) {
                        ImageView imageView3 = userCardBinding2.avatarBackground;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivLike");
                        imageView3.setVisibility(View.GONE);
                        // "回复" holds no space, so the first match of this padded mention is always
                        // at index 2. For toName "Ann", str is " @Ann " (6 chars) and the colored
                        // range is 2..8 of "回复 @Ann ：" followed by fromContent.
                        String str = " @" + interactMessage2.getToName() + " ";
                        StringBuilder sb = new StringBuilder();
                        sb.append("回复");
                        sb.append(str);
                        sb.append("：");
                        sb.append(interactMessage2.getFromContent());
                        String sb2 = sb.toString();
                        // Highlight the mentioned user
                        int mentionIndex = StringsKt.indexOf(sb2, str, 0, false);
                        SpannableString spannableString = new SpannableString(sb2);
                        // Exclusive at both ends, so text inserted at either edge of the mention
                        // is not colored.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.key_word_orange)), mentionIndex, str.length() + mentionIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextView textView3 = userCardBinding2.statusText;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvFromContent");
                        textView3.setText(spannableString);
                        TextView textView4 = userCardBinding2.levelText;
                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvContent");
                        textView4.setText(interactMessage2.getContent());
                    }
                } else {
                    ImageView imageView4 = userCardBinding2.avatarBackground;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivLike");
                    imageView4.setVisibility(View.GONE);
                    TextView textView5 = userCardBinding2.statusText;
                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvFromContent");
                    textView5.setText(interactMessage2.getFromContent());
                    TextView textView6 = userCardBinding2.levelText;
                    Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvContent");
                    textView6.setText(interactMessage2.getContent());
                }
            } else {
                ImageView imageView5 = userCardBinding2.avatarBackground;
                Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivLike");
                imageView5.setVisibility(View.VISIBLE);
                TextView textView7 = userCardBinding2.statusText;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvFromContent");
                textView7.setText(interactMessage2.getFromContent());
                TextView textView8 = userCardBinding2.levelText;
                Intrinsics.checkNotNullExpressionValue(textView8, "binding.tvContent");
                textView8.setText(interactMessage2.getContent());
            }
        } else {
            ImageView imageView6 = userCardBinding2.avatarBackground;
            Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivLike");
            imageView6.setVisibility(View.VISIBLE);
            TextView textView9 = userCardBinding2.statusText;
            Intrinsics.checkNotNullExpressionValue(textView9, "binding.tvFromContent");
            textView9.setText(interactMessage2.getFromContent());
            TextView textView10 = userCardBinding2.levelText;
            Intrinsics.checkNotNullExpressionValue(textView10, "binding.tvContent");
            textView10.setText(interactMessage2.getContent());
        }
        // The listener keeps the adapter, message and binding of this bind; binding the row again
        // sets a new listener in its place.
        userCardBinding2.rootView.setOnClickListener(new InteractMessageClickListener(this, interactMessage2, userCardBinding2));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false; when z is true the view is then added to the parent by
        // hand.
        View inflate = layoutInflater.inflate(R.layout.item_message_interact, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        UserCardBinding bind = UserCardBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageInteractBindi…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        UserCardBinding bind = UserCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageInteractBinding.bind(view)");
        return bind;
    }

    /**
     * Callback that takes only a position; the adapter keeps one in itemClickListener2.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
