/*
 * Home feed section that shows a Recommend group as a header plus a vertical nested list of its
 * banners. init styles the header from the section type and the group's title type, then loads
 * title and icon images through Coil. It wires the "more" area to the group's full list and builds
 * a fresh BannerAdapter. The inner adapter reads the outer type field, so header, rows and tags
 * share one light (0) or dark (1) style.
 */
package app.home.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseItem;
import app.ui.base.BaseRecyclerAdapter;


import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.ui.binding.TagItemBinding2;
import app.ui.binding.DetailPageBinding2;
import app.ui.widget.tag.CategoryTag;

/**
 * Home feed section with a title row and a nested list of recommended items.
 * Binds ItemHomeRecommendListBinding.
 */
public final class RecommendSectionItem extends BaseItem {
    /**
     * Public and mutable; getLayoutId returns whatever it holds when the view is created.
     */
    public int layoutRes = R.layout.item_home_recommend_list;
    public BannerAdapter adapter;
    /**
     * Only 0 (light) and 1 (dark) get styling; other values keep whatever colours the views
     * already have.
     */
    public final int type;

    /**
     * Uses type 0 when bit 2 of {@code mask} is set.
     */
    /** The feed's form: the default style. */
    public RecommendSectionItem(Recommend data) {
        // The mask 2 always selects the first branch below, so this constructor always yields type
        // 0.
        this(data, 0, 2);
    }

    public RecommendSectionItem(Recommend data, int type, int mask) {
        super(data);
        // Only the value-2 bit of mask is tested. For example, (data, 1, 2) gives type 0, while
        // (data, 1, 0) keeps type 1.
        this.type = (mask & 2) != 0 ? 0 : type;
    }

    public RecommendSectionItem(Recommend data, int type) {
        super(data);
        this.type = type;
    }

    @Override public int getLayoutId() { return layoutRes; }

    @Override public void init() {
        DetailPageBinding2 b = (DetailPageBinding2) getBinding();
        // Old handlers are cleared first, so a rebind with null data leaves no click pointing at
        // the previous group.
        b.llMore.setOnClickListener(null);
        if (adapter != null) adapter.itemClickListener = null;

        Recommend data = (Recommend) this.data;
        if (data == null) return;

        // The "more" area's alpha and the title colour depend on type, so the header matches the
        // dark or light row styling below.
        switch (type) {
            case 1:
                b.llMore.setAlpha(0.1f);
                b.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 0:
                b.llMore.setAlpha(1f);
                b.tv.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_no_update));
                break;
        }

        // Title type 0 shows a text title. Title type 1 replaces it with a remote image and moves
        // the title text into the subtitle. Other values leave visibilities as they were.
        switch (data.getTitleType()) {
            case 0:
                b.tvSubTitle.setVisibility(View.GONE);
                b.ivTitImg.setVisibility(View.GONE);
                b.tv.setVisibility(View.VISIBLE);
                break;
            case 1: {
                b.tv.setVisibility(View.GONE);
                b.ivTitImg.setVisibility(View.VISIBLE);
                ImageView iv = b.ivTitImg;
                String url = data.getTitleImg();
                ImageLoader loader = Coil.imageLoader(iv.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(iv.getContext());
                request.data(url);
                request.target(iv);
                loader.enqueue(request.build());
                b.tvSubTitle.setVisibility(View.VISIBLE);
                b.tvSubTitle.setText(data.getTitle());
                break;
            }
        }

        // Show the icon unless it matches the empty string
        if (!kotlin.text.StringsKt.equals(data.getIcon(), "", false)) {
            ImageView iv = b.iv;
            String icon = data.getIcon();
            ImageLoader loader = Coil.imageLoader(iv.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(iv.getContext());
            request.data(icon);
            request.target(iv);
            loader.enqueue(request.build());
            b.iv.setVisibility(View.VISIBLE);
        } else {
            b.iv.setVisibility(View.GONE);
        }

        // This runs for every title type, so the title text is set even when title type 1 has
        // hidden it.
        b.tv.setText(data.getTitle());
        b.llMore.setOnClickListener(new RecommendMoreClickListener(data));

        // A new adapter is created on every init and replaces the previous one on the
        // RecyclerView, so rows never carry over between binds.
        adapter = new BannerAdapter(getContext());
        b.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the inner list does not take scroll gestures, and the
        // enclosing feed scrolls as one.
        b.rv.setNestedScrollingEnabled(false);
        b.rv.setAdapter(adapter);

        List<BannerInfo> list = data.getList();
        // A null list leaves the new adapter empty.
        if (list != null && adapter != null) adapter.setItems(list);
        // Row clicks go to BannerItemClickHandler, which opens the tapped banner.
        if (adapter != null) adapter.itemClickListener = new BannerItemClickHandler();
    }

    @Override public ViewBinding createBinding(View view) {
        return DetailPageBinding2.bind(view);
    }

    public final class BannerAdapter extends BaseRecyclerAdapter<TagItemBinding2, BannerInfo> {
        // No initial items; the mask 2 selects the default for that argument
        public BannerAdapter(Context context) { super(context, null, 2); }

        @Override
        public void onBindItem(TagItemBinding2 b, BannerInfo item, int pos) {
            // The dark type gets white titles and the dark card background; every other type gets
            // the light pair.
            if (type == 1) {
                b.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                b.divener.setBackgroundResource(R.drawable.bg_recommend_card_dark); // 2131165627: a drawable number whose type byte is dimen here
            } else {
                b.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_no_update));
                b.divener.setBackgroundResource(R.drawable.bg_recommend_card); // 2131165643: a drawable number whose type byte is dimen here
            }
            b.ivVipTag.setVisibility(item.isShowVipIc() ? View.VISIBLE : View.GONE);
            RoundImageView iv = b.iv;
            String thumb = item.getThumb();
            ImageLoader loader = Coil.imageLoader(iv.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(iv.getContext());
            request.data(thumb);
            // The same placeholder drawable shows while loading and on failure.
            loader.enqueue(request.target(iv).placeholder(R.drawable.comic_placeholder).error(R.drawable.comic_placeholder).build()); // 2131493262: a placeholder number whose type byte is interpolator here
            b.tvTitle.setText(item.getTitle());
            b.tvDesc.setText(item.getDesc());
            // Any non-zero is_new value counts as new and shows the update badge.
            b.ivUpdate.setVisibility(item.is_new() != 0 ? View.VISIBLE : View.GONE);

            // Each category string becomes one CategoryTag; a null list gives an empty tag view.
            List<String> tags = item.getCategories();
            ArrayList<CategoryTag> tagList = new ArrayList<>();
            if (tags != null) {
                for (int i = 0, n = tags.size(); i < n; i++) {
                    CategoryTag tagObj = new CategoryTag(tags.get(i));
                    // Type 0 gives every tag the same background and secondary text colour. Type 1
                    // uses white text and cycles the backgrounds. Other types keep CategoryTag's
                    // own defaults.
                    switch (type) {
                        case 0:
                            tagObj.backgroundRes = R.drawable.bg_category_tag; // 2131165329: a drawable number whose type byte is dimen here
                            tagObj.textColor = ContextCompat.getColor(getContext(), R.color.text_secondary);
                            break;
                        case 1:
                            // Backgrounds rotate by index, for example tags 0, 1, 2, 3 get tag_1,
                            // tag_2, tag_3, tag_1 (since 3 % 3 = 0).
                            switch (i % 3) {
                                case 0:
                                    tagObj.textColor = ContextCompat.getColor(getContext(), R.color.white);
                                    tagObj.backgroundRes = R.drawable.bg_home_tag_1; // 2131165328: a drawable number whose type byte is dimen here
                                    break;
                                case 1:
                                    tagObj.textColor = ContextCompat.getColor(getContext(), R.color.white);
                                    tagObj.backgroundRes = R.drawable.bg_home_tag_2; // 2131165331: a drawable number whose type byte is dimen here
                                    break;
                                case 2:
                                    tagObj.textColor = ContextCompat.getColor(getContext(), R.color.white);
                                    tagObj.backgroundRes = R.drawable.bg_home_tag_3; // 2131165334: a drawable number whose type byte is dimen here
                                    break;
                            }
                            break;
                    }
                    tagList.add(tagObj);
                }
            }
            b.tagView.setTags(tagList);
            // Each bind installs a new click listener on the card, holding this adapter, the
            // binding, the item and the position.
            b.contentLayout.setOnClickListener(new BannerClickListener(this, b, item, pos));
        }

        @Override
        public TagItemBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attach) {
            // The view is inflated unattached and only added to the parent when attach is true, so
            // the caller decides attachment.
            View view = inflater.inflate(R.layout.item_home_recommend_child1b, parent, false);
            if (attach) {
                parent.addView(view);
            }
            return TagItemBinding2.bind(view);
        }

        @Override
        public TagItemBinding2 bindView(View view) {
            // Binds from the view's root view, not the view itself.
            return TagItemBinding2.bind(view.getRootView());
        }
    }
}
