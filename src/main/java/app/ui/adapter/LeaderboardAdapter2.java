/*
 * Fills leaderboard rows from BannerInfo items: a Coil cover with placeholder and error images,
 * title, description, category tags, and a rank marker. setItems keeps a mutable copy of the list
 * in banners, and onBindItem takes each row's rank from the item's position in that copy via
 * indexOf, not from the bound index. Positions 0 to 2 show a medal image, and later positions show
 * a zero-padded number. While banners is null, the rank views are not touched.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.widget.tag.CategoryTag;
import app.ui.binding.CardItemBinding2;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.renrorel.cartoon.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardAdapter2 extends BaseRecyclerAdapter {

    /**
     * Copy made in setItems. indexOf compares with equals, so two equal items both get the rank of
     * the first match.
     */
    public List<BannerInfo> banners;

    public LeaderboardAdapter2(Context context) {

        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * @param item  当前项的数据
     * @param index 当前项的索引
     */
    @Override
    public void onBindItem(@NonNull ViewBinding viewBinding, @NonNull Object item, int index) {
        CardItemBinding2 cardItemBinding = (CardItemBinding2) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) item;

        Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "item");
        ImageView imageView = cardItemBinding.iv;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
        String url = bannerInfo.getThumb();
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Loader and request both come from the image view's own context.
        ImageLoader requestManager = Coil.imageLoader(context);
        Context context2 = imageView.getContext();

        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
        imageRequestBuilder.data(url);

        imageRequestBuilder.target(imageView);
        // 2131493263 (the cover placeholder) is a mipmap number whose type byte is interpolator here
        imageRequestBuilder.placeholder(R.drawable.comic_placeholder);
        // The error image is the same as the placeholder, so a failed load looks the same as one
        // still loading.
        imageRequestBuilder.error(R.drawable.comic_placeholder);
        requestManager.enqueue(imageRequestBuilder.build());

        TextView infoText = cardItemBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(infoText, "binding.tvTitle");
        infoText.setText(bannerInfo.getTitle());
        TextView nameText = cardItemBinding.tvDesc;
        Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvDesc");
        nameText.setText(bannerInfo.getDesc());

        // A null category list and an empty list both set an empty tag list. Every tag gets the
        // same text colour and background.
        List<String> categories = bannerInfo.getCategories();
        if (categories != null) {
            List<CategoryTag> arrayList = new ArrayList<>();
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                String str = categories.get(i);

                CategoryTag categoryTag = new CategoryTag(str);
                categoryTag.textColor = ContextCompat.getColor(getContext(), R.color.mine_subtitle);
                // 2131165330 (the tag background) is a drawable number whose type byte is dimen here
                categoryTag.backgroundRes = R.drawable.bg_category_tag;
                arrayList.add(categoryTag);
            }
            // The whole tag list is replaced on each bind, so a recycled row never keeps the
            // previous item's tags.
            cardItemBinding.tags.setTags(arrayList);
        } else {
            cardItemBinding.tags.setTags(new ArrayList<CategoryTag>());
        }

        // Without banners, the rank image and text keep whatever state a recycled row last had.
        if (banners != null) {
            // The medal view and the number view are mutually exclusive: exactly one is visible
            // for each row.
            if (banners.indexOf(bannerInfo) < 3) {
                ImageView imageView4 = cardItemBinding.ivRanking;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivRanking");
                imageView4.setVisibility(View.VISIBLE);
                TextView textView5 = cardItemBinding.tvRanking;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvRanking");
                textView5.setVisibility(View.GONE);
            } else {
                ImageView imageView5 = cardItemBinding.ivRanking;
                Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivRanking");
                imageView5.setVisibility(View.GONE);
                TextView textView6 = cardItemBinding.tvRanking;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvRanking");
                textView6.setVisibility(View.VISIBLE);
            }

            // indexOf is a linear scan and runs again here and in the default branch, so each bind
            // scans the list up to three times.
            switch (banners.indexOf(bannerInfo)) {
                case 0:
                    // 2131493135-37 (the medals) are mipmap numbers whose type byte is interpolator here
                    cardItemBinding.ivRanking.setImageResource(R.drawable.rank_medal_1);
                    break;
                case 1:
                    cardItemBinding.ivRanking.setImageResource(R.drawable.rank_medal_2);
                    break;
                case 2:
                    cardItemBinding.ivRanking.setImageResource(R.drawable.rank_medal_3);
                    break;
                default:
                    TextView textView3 = cardItemBinding.tvRanking;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvRanking");
                    StringBuilder sb = new StringBuilder();
                    // Rank is position plus one. Position 3 gives "4", padded to "04"; position 9
                    // gives "10", which has no padding.
                    sb.append(banners.indexOf(bannerInfo) + 1);
                    sb.append("");
                    String ranking = sb.toString();
                    // Ranks below ten get a leading zero
                    if (Integer.parseInt(ranking) < 10) {
                        ranking = "0" + ranking;
                    }
                    textView3.setText(ranking);
                    break;
            }
        }
        // The click listener receives the bound index, while the displayed rank came from indexOf.
        cardItemBinding.innerLayout.setOnClickListener(new BannerItemClickListener(this, cardItemBinding, bannerInfo, index));
    }

    /**
     * 创建并且返回View绑定类的实现类
     * 各个子类根据自己布局重写此方法
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached and attached manually only when z is true, then wrapped.
        View view = layoutInflater.inflate(R.layout.item_leaderboard_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        CardItemBinding2 binding = CardItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemLeaderboardDetailBin\u2026er, parent, attachToRoot)");
        return binding;
    }

    /**
     * The copy is taken before super.setItems, so banners is already current when rows bind. Since
     * it is a new list, later changes to the caller's list do not shift ranks.
     */
    @Override
    public void setItems(@NonNull List lists) {
        Intrinsics.checkNotNullParameter(lists,"lists");
        banners = CollectionsKt.toMutableList(lists);
        super.setItems(lists);
    }

    /**
     * 创建并返回View绑定类的实现类
     */
    @Override
    public ViewBinding bindView(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardItemBinding2 binding = CardItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemLeaderboardDetailBinding.bind(view)");
        return binding;
    }
}
