/*
 * Binds BannerInfo entries into ranking cards for a RecyclerView, with a style fixed at
 * construction that switches between a dark and a light colour scheme. onBindItem sets colours,
 * loads the thumbnail through Coil, and builds category tags. It shows a medal image for the top
 * three ranks or a two-digit rank number otherwise. It then installs a RankItemClickListener that
 * hands clicks to the base adapter's item click listener. inflateBinding and bindView both yield a
 * TaggedCardBinding over the rank row layout.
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

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TaggedCardBinding;
import app.ui.widget.tag.CategoryTag;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class RankListAdapter extends BaseRecyclerAdapter {

    /**
     * Style 1 gives the dark card with white text and rotating tag backgrounds, and style 0 gives
     * plain secondary-coloured tags. Any other value uses the light card colours and leaves tags
     * as CategoryTag constructs them.
     */
    public final int style;


    public RankListAdapter(Context context, int style) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.style = style;
    }

    @Override
    public void onBindItem(ViewBinding RBinding, Object Data, int pos) {
        TaggedCardBinding binding = (TaggedCardBinding) RBinding;
        BannerInfo data = (BannerInfo) Data;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        // Only style 1 takes the dark scheme; every other value, including 0, falls to the light
        // one.
        switch (this.style) {
            case 1:
                binding.date.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                binding.card.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.home_card_dark));
                break;
            default:
                binding.date.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_no_update));
                binding.card.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
        }
        ImageView badge = binding.badge;
        Intrinsics.checkNotNullExpressionValue(badge, "binding.ivVipTag");
        badge.setVisibility(data.isShowVipIc() ? View.VISIBLE : View.GONE);
        ImageView cover = binding.cover;
        Intrinsics.checkNotNullExpressionValue(cover, "binding.iv");
        String str = data.getThumb();
        // The request is enqueued, so the cover loads asynchronously after this method returns.
        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
        Context context = cover.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(str);
        imageLoader.enqueue(builder.target(cover).build());
        TextView date = binding.date;
        Intrinsics.checkNotNullExpressionValue(date, "binding.tvTitle");
        date.setText(data.getTitle());
        // A null category list and an empty list both set an empty tag list.
        List<String> tagList = data.getCategories();
        if (tagList != null) {
            ArrayList<CategoryTag> list = new ArrayList<>();
            int size = tagList.size();
            for (int index = 0; index < size; index++) {
                String name = tagList.get(index);
                CategoryTag model = new CategoryTag(name);
                // Styles other than 0 and 1 skip this switch, leaving backgroundRes and color as
                // CategoryTag's constructor set them.
                switch (this.style) {
                    case 0:
                        model.backgroundRes = R.drawable.bg_category_tag; // 2131165329: a drawable number whose type byte is dimen here
                        model.color = ContextCompat.getColor(getContext(), R.color.text_secondary);
                        break;
                    case 1:
                        // Tags keep their category order; in style 1 the background cycles by
                        // index mod 3, so indices 0, 3 and 6 use the first shade, 1 and 4 the
                        // second, and 2 and 5 the third.
                        switch (index % 3) {
                            case 0:
                                model.color = ContextCompat.getColor(getContext(), R.color.white);
                                model.backgroundRes = R.drawable.bg_home_tag_1; // 2131165328: a drawable number whose type byte is dimen here
                                break;
                            case 1:
                                model.color = ContextCompat.getColor(getContext(), R.color.white);
                                model.backgroundRes = R.drawable.bg_home_tag_2; // 2131165331: a drawable number whose type byte is dimen here
                                break;
                            case 2:
                                model.color = ContextCompat.getColor(getContext(), R.color.white);
                                model.backgroundRes = R.drawable.bg_home_tag_3; // 2131165334: a drawable number whose type byte is dimen here
                                break;
                            default:
                                break;
                        }
                }
                list.add(model);
            }
            binding.tags.setTags(list);
        } else {
            binding.tags.setTags(new ArrayList<CategoryTag>());
        }
        TextView subtitle = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(subtitle, "binding.tvDesc");
        subtitle.setText(data.getDesc());
        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "binding.ivUpdate");
        title.setVisibility(data.is_new() != 0 ? View.VISIBLE : View.GONE);
        // The rank comes from the data's own zero-based position, not the adapter pos: values
        // below 3 show the medal icon and hide the number, and anything else shows the number
        // instead.
        if (data.getPosition() < 3) {
            ImageView icon = binding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "binding.ivRanking");
            icon.setVisibility(View.VISIBLE);
            TextView price = binding.price;
            Intrinsics.checkNotNullExpressionValue(price, "binding.tvRanking");
            price.setVisibility(View.GONE);
        } else {
            ImageView icon2 = binding.icon;
            Intrinsics.checkNotNullExpressionValue(icon2, "binding.ivRanking");
            icon2.setVisibility(View.GONE);
            TextView price2 = binding.price;
            Intrinsics.checkNotNullExpressionValue(price2, "binding.tvRanking");
            price2.setVisibility(View.VISIBLE);
        }
        switch (data.getPosition()) {
            case 0:
                binding.icon.setImageResource(R.drawable.rank_medal_1); // 2131493069..71: medal numbers whose type byte is interpolator here
                break;
            case 1:
                binding.icon.setImageResource(R.drawable.rank_medal_2);
                break;
            case 2:
                binding.icon.setImageResource(R.drawable.rank_medal_3);
                break;
            default:
                TextView textView = binding.price;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvRanking");
                // The number shown is one-based and padded to two digits: position 4 becomes 5 and
                // shows "05", while position 11 becomes 12 and shows "12".
                int position1 = data.getPosition() + 1;
                textView.setText(position1 < 10 ? "0" + position1 : String.valueOf(position1));
                break;
        }
        // The listener covers the whole row and carries the adapter pos, which can differ from
        // data.getPosition().
        binding.getRoot().setOnClickListener(new RankItemClickListener(this, binding, data, pos));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching and adds the view to parent only when asked, so the returned
        // binding wraps the item view itself; parent must be non-null in that case.
        View itemView = inflater.inflate(R.layout.item_home_recommend_rank_child, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        TaggedCardBinding binding = TaggedCardBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendListRan…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Wraps an existing row view, already inflated from the same layout, in a
        // TaggedCardBinding.
        TaggedCardBinding binding = TaggedCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendListRan…ngChildBinding.bind(view)");
        return binding;
    }
}
