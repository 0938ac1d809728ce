/*
 * Binds BannerInfo entries into recommendation cards with a rounded cover image, choosing a dark
 * or light card background from a style fixed at construction. onBindItem colours the card and
 * shows the VIP badge and new marker as the data says. It loads the cover through Coil with a
 * placeholder. Clicks on the container go through RecommendChildClickListener to the base
 * adapter's item click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.shulin.tools.widget.RoundImageView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RoundImageBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendChild2Adapter extends BaseRecyclerAdapter {
    /**
     * 1 selects the dark background with white time text; any other value selects the light one.
     */
    public final int style;

    public RecommendChild2Adapter(Context context, int style) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.style = style;
    }

    /**
     * Only the bit with value 2 is tested: a mask of 2 or 3 forces style 0 whatever style was
     * passed, while 0 or 1 keeps the given style.
     */
    public RecommendChild2Adapter(Context context, int style, int defaultsMask) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        // bit 2 of the mask falls back to the default style 0
        this.style = (defaultsMask & 2) != 0 ? 0 : style;
    }

    @Override
    public void onBindItem(ViewBinding RBinding, Object Data, int pos) {
        RoundImageBinding binding = (RoundImageBinding) RBinding;
        BannerInfo info = (BannerInfo) Data;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(info, "bannerInfo");

        switch (style) {
            case 1:
                binding.timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                binding.contentView.setBackgroundResource(R.drawable.bg_recommend_card_dark); // 2131165627: a drawable number whose type byte is dimen here
                break;
            default:
                binding.timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_no_update));
                binding.contentView.setBackgroundResource(R.drawable.bg_recommend_card); // 2131165643: a drawable number whose type byte is dimen here
                break;
        }
        ImageView iconImage = binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(iconImage, "binding.ivVipTag");
        iconImage.setVisibility(info.isShowVipIc() ? View.VISIBLE : View.GONE);
        RoundImageView avatar = binding.avatar;
        Intrinsics.checkNotNullExpressionValue(avatar, "binding.iv");
        String str = info.getThumb();
        ImageLoader imageLoader = Coil.imageLoader(avatar.getContext());
        Context context = avatar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(str);
        // 2131493262 (the cover placeholder) is a mipmap number whose type byte is interpolator here
        imageLoader.enqueue(builder.target(avatar).placeholder(R.drawable.comic_placeholder).error(R.drawable.comic_placeholder).build());
        TextView timeText = binding.timeText;
        Intrinsics.checkNotNullExpressionValue(timeText, "binding.tvTitle");
        timeText.setText(info.getTitle());

        TextView subtitleText = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(subtitleText, "binding.tvDesc");
        subtitleText.setText(info.getDesc());
        TextView titleText = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, "binding.ivUpdate");
        // The new marker is shown for any non-zero is_new value and hidden only for 0.
        titleText.setVisibility(info.is_new() != 0 ? View.VISIBLE : View.GONE);
        // Clicks are taken on the container view and carry the adapter pos captured at this bind.
        binding.container.setOnClickListener(new RecommendChildClickListener(this, binding, info, pos));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated detached and added to parent only when attachToRoot is true, so the binding
        // wraps the item view itself.
        View itemView = inflater.inflate(R.layout.item_home_recommend_child2, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        RoundImageBinding binding = RoundImageBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendChild2B…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RoundImageBinding binding = RoundImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendChild2Binding.bind(view)");
        return binding;
    }
}
