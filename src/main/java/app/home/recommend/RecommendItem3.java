/*
 * Renders one home-feed recommend section: a header with an optional icon, a title shown as text
 * or as a loaded image, and a "more" view that opens a full list screen, above a three-column grid
 * of banners. The host gets the layout from getLayoutId and the binding from createBinding, then
 * calls init. init reads the Recommend data, styles the header by variant, builds a fresh
 * RecommendAdapter and hands it the banner list. The inner adapter reads the same variant field
 * from the enclosing item, so variant 1 gives a dark grid and any other value a light one. All
 * images load asynchronously through Coil's shared image loader.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.renrorel.cartoon.mvvm.view.activity.RecommendListActivityOINWAS20240226;
import com.shulin.tools.widget.RoundImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import app.ui.base.BaseItem;
import app.ui.base.BaseRecyclerAdapter;
import app.tools.core.util.ActivityHolder;
import app.ui.binding.DetailPageBinding2;
import app.ui.binding.ProfileCardBinding;
import app.ads.ui.AdNavigator;
import app.ads.ui.AppContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * init casts getBinding() to DetailPageBinding2 every time, so it relies on createBinding having
 * supplied that type before init runs.
 */
public final class RecommendItem3 extends BaseItem {

    /**
     * Replaced with a new instance on each init that has data; its item click listener is cleared
     * at the start of init and set again at the end.
     */
    public RecommendAdapter adapter;

    /**
     * 0 is the light style and 1 the dark style; in init any other value changes neither the more
     * view's alpha nor the title color, while the grid treats it as light.
     */
    public final int variant;
    /**
     * Assigned only in the constructor, to the list layout, and returned as is by getLayoutId.
     */
    public int layoutId;

    /** The feed's form: the default style. */
    public RecommendItem3(Recommend data) {
        // Passes mask 2, so the three-argument constructor discards the given 0 and the variant
        // comes out as 0 either way.
        this(data, 0, 2);
    }

    public RecommendItem3(Recommend data, int variant) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.variant = variant;
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DetailPageBinding2 bind = DetailPageBinding2.bind(view.getRootView());
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view.rootView)");
        return bind;
    }

    /**
     * Rebuilds the whole section from data on each call, so calling it again after a data change
     * refreshes the header and replaces the grid adapter.
     */
    @Override
    public void init() {
        DetailPageBinding2 binding = ((DetailPageBinding2) getBinding());
        // Listeners are cleared first, so when data is null neither the more view nor the old grid
        // adapter keeps a click handler from an earlier bind.
        binding.dividerView.setOnClickListener(null);
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.itemClickListener = null;
        }
        Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            int mode = this.variant;
            // Only variants 0 and 1 set the more view's alpha and the title color; for any other
            // value both stay as an earlier bind left them.
            if (mode != 0) {
                if (mode == 1) {
                    View dividerView = ((DetailPageBinding2) getBinding()).dividerView;
                    Intrinsics.checkNotNullExpressionValue(dividerView, "binding.llMore");
                    // At 0.1 alpha the more view is almost invisible in the dark style, against
                    // full opacity in the light style.
                    dividerView.setAlpha(0.1f);
                    TextView titleText = ((DetailPageBinding2) getBinding()).titleText;
                    WeakReference<Context> weakReference = AppContext.contextRef;
                    // If AppContext.contextRef was never assigned, this branch throws instead of
                    // falling back. If the referenced Context has been collected, the color
                    // becomes 0, which is fully transparent text.
                    if (weakReference == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Context context = weakReference.get();
                    titleText.setTextColor(context != null ? ContextCompat.getColor(context, R.color.white) : 0);
                }
            } else {
                View dividerView = ((DetailPageBinding2) getBinding()).dividerView;
                Intrinsics.checkNotNullExpressionValue(dividerView, "binding.llMore");
                dividerView.setAlpha(1.0f);
                TextView titleText = ((DetailPageBinding2) getBinding()).titleText;
                WeakReference<Context> weakReference2 = AppContext.contextRef;
                if (weakReference2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Context context = weakReference2.get();
                titleText.setTextColor(context != null ? ContextCompat.getColor(context, R.color.mine_no_update) : 0);
            }
            // Title type 0 shows the plain text title; 1 shows an image title and moves the text
            // to the subtitle; any other value leaves the three views' visibility as an earlier
            // bind left it.
            int titleType = recommend.getTitleType();
            if (titleType != 0) {
                if (titleType == 1) {
                    // Title shown as an image, with the text moved to the subtitle
                    TextView titleText = ((DetailPageBinding2) getBinding()).titleText;
                    Intrinsics.checkNotNullExpressionValue(titleText, "binding.tv");
                    titleText.setVisibility(View.GONE);
                    ImageView rightImage = ((DetailPageBinding2) getBinding()).rightImage;
                    Intrinsics.checkNotNullExpressionValue(rightImage, "binding.ivTitImg");
                    rightImage.setVisibility(View.VISIBLE);
                    ImageView rightImage2 = ((DetailPageBinding2) getBinding()).rightImage;
                    Intrinsics.checkNotNullExpressionValue(rightImage2, "binding.ivTitImg");
                    // The title image URL goes straight to Coil with no placeholder, so the view
                    // stays empty until the load finishes.
                    String titleImg = recommend.getTitleImg();
                    Context context = rightImage2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Context context2 = rightImage2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageRequest.Builder request = new ImageRequest.Builder(context2);
                    request.data(titleImg);
                    request.target(rightImage2);
                    imageLoader.enqueue(request.build());
                    TextView tvSubTitle = ((DetailPageBinding2) getBinding()).priceText;
                    Intrinsics.checkNotNullExpressionValue(tvSubTitle, "binding.tvSubTitle");
                    tvSubTitle.setVisibility(View.VISIBLE);
                    TextView tvSubTitle2 = ((DetailPageBinding2) getBinding()).priceText;
                    Intrinsics.checkNotNullExpressionValue(tvSubTitle2, "binding.tvSubTitle");
                    tvSubTitle2.setText(recommend.getTitle());
                }
            } else {
                TextView tvSubTitle = ((DetailPageBinding2) getBinding()).priceText;
                Intrinsics.checkNotNullExpressionValue(tvSubTitle, "binding.tvSubTitle");
                tvSubTitle.setVisibility(View.GONE);
                ImageView rightImage = ((DetailPageBinding2) getBinding()).rightImage;
                Intrinsics.checkNotNullExpressionValue(rightImage, "binding.ivTitImg");
                rightImage.setVisibility(View.GONE);
                TextView titleText = ((DetailPageBinding2) getBinding()).titleText;
                Intrinsics.checkNotNullExpressionValue(titleText, "binding.tv");
                titleText.setVisibility(View.VISIBLE);
            }
            CharSequence icon = recommend.getIcon();
            // A null or empty icon hides the left image and skips the load request altogether.
            if (icon != null && icon.length() != 0) {
                ImageView leftImage = ((DetailPageBinding2) getBinding()).leftImage;
                Intrinsics.checkNotNullExpressionValue(leftImage, "binding.iv");
                String iconUrl = recommend.getIcon();
                Context context = leftImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context context2 = leftImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ImageRequest.Builder request = new ImageRequest.Builder(context2);
                request.data(iconUrl);
                request.target(leftImage);
                imageLoader.enqueue(request.build());
                ImageView leftImage2 = ((DetailPageBinding2) getBinding()).leftImage;
                Intrinsics.checkNotNullExpressionValue(leftImage2, "binding.iv");
                leftImage2.setVisibility(View.VISIBLE);
            } else {
                ImageView leftImage = ((DetailPageBinding2) getBinding()).leftImage;
                Intrinsics.checkNotNullExpressionValue(leftImage, "binding.iv");
                leftImage.setVisibility(View.GONE);
            }

            // Both text views get the title whatever the title type; the visibility chosen above
            // decides which one the user sees.
            TextView titleText2 = ((DetailPageBinding2) getBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(titleText2, "binding.tv");
            titleText2.setText(recommend.getTitle());
            TextView tv2 = ((DetailPageBinding2) getBinding()).priceText;
            Intrinsics.checkNotNullExpressionValue(tv2, "binding.tvSubTitle");
            tv2.setText(recommend.getTitle());

            ((DetailPageBinding2) getBinding()).dividerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityHolder.INSTANCE.startActivity(RecommendListActivityOINWAS20240226.class, bundle);
                }
            });
            // Because the adapter is an inner class, each new instance reads this item's variant;
            // with three columns, 7 banners fill rows of 3, 3 and 1.
            adapter = new RecommendAdapter(getContext());
            RecyclerView rv = ((DetailPageBinding2) getBinding()).contentList;
            Intrinsics.checkNotNullExpressionValue(rv, "binding.rv");
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            RecyclerView rv3 = ((DetailPageBinding2) getBinding()).contentList;
            Intrinsics.checkNotNullExpressionValue(rv3, "binding.rv");
            // With nested scrolling off, the grid takes no part in nested scrolling, so the outer
            // feed list does the scrolling.
            rv3.setNestedScrollingEnabled(false);
            RecyclerView rv2 = ((DetailPageBinding2) getBinding()).contentList;
            Intrinsics.checkNotNullExpressionValue(rv2, "binding.rv");
            rv2.setAdapter(adapter);
            List<BannerInfo> list = recommend.getList();
            // A null banner list leaves the new adapter with no items, so the grid shows nothing.
            if (list != null) {
                BaseRecyclerAdapter baseRecyclerAdapter2 = adapter;
                if (baseRecyclerAdapter2 != null) {
                    baseRecyclerAdapter2.setItems(list);
                }
            }
            BaseRecyclerAdapter trackAdapter = adapter;
            if (trackAdapter != null) {
                // Grid taps cast the row binding and the item back to their concrete types, then
                // pass the banner to AdNavigator to open it.
                trackAdapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object binding, Object data, int position) {
                        ProfileCardBinding binding2 = (ProfileCardBinding) binding;
                        BannerInfo bannerInfo = (BannerInfo) data;
                        Intrinsics.checkNotNullParameter(binding2, "binding");
                        Intrinsics.checkNotNullParameter(bannerInfo, "data");
                        AdNavigator.instance.openBanner(bannerInfo);
                    }
                };
            }
        }
    }

    // Default-argument constructor: bit 2 of the mask means the variant was omitted
    public RecommendItem3(Recommend recommend, int i, int i2) {
        // With bit 2 set the variant is forced to 0: (data, 1, 2) gives variant 0, while (data, 1,
        // 0) gives variant 1.
        this(recommend, (i2 & 2) != 0 ? 0 : i);
    }

    /**
     * Grid adapter for the banners of a recommend entry.
     */
    public final class RecommendAdapter extends BaseRecyclerAdapter {

        /**
         * Declared non-static so that onBindItem can read the enclosing item's variant field.
         */
        public RecommendAdapter(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            // Inflating with attachToRoot false and then adding the view by hand when z is true
            // means the method gets the child itself back, not the parent that inflate would
            // return.
            View inflate = layoutInflater.inflate(R.layout.item_home_recommend_child3, viewGroup,
                    false);
            if (z) {
                viewGroup.addView(inflate);
            }
            ProfileCardBinding bind = ProfileCardBinding.bind(inflate);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild3B\u2026er, parent, attachToRoot)");
            return bind;
        }

        @Override
        public ViewBinding bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Wraps a child view that already exists, with no inflation.
            ProfileCardBinding bind = ProfileCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild3Binding.bind(view)");
            return bind;
        }


        @Override
        public void onBindItem(
                ViewBinding binding, Object obj, int i) {
            List<String> categories;
            ProfileCardBinding profileCardBinding = (ProfileCardBinding) binding;
            BannerInfo bannerInfo = (BannerInfo) obj;
            Intrinsics.checkNotNullParameter(profileCardBinding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // Variant 1 gives white titles on the dark card color; every other variant gives the
            // light pair, white card and the no-update text color.
            if (variant != 1) {
                profileCardBinding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_no_update));
                profileCardBinding.contentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                profileCardBinding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                profileCardBinding.contentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.home_card_dark));
            }
            ImageView ivVipTag = profileCardBinding.badgeImage;
            Intrinsics.checkNotNullExpressionValue(ivVipTag, "binding.ivVipTag");
            // GONE rather than INVISIBLE, so a hidden tag takes no space.
            ivVipTag.setVisibility(bannerInfo.isShowVipIc() ? View.VISIBLE : View.GONE);
            RoundImageView iv = profileCardBinding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(iv, "binding.iv");
            // The same placeholder is used while loading and on failure, so a banner whose thumb
            // is missing or fails to load still shows an image.
            String thumb = bannerInfo.getThumb();
            ImageLoader imageLoader = Coil.imageLoader(iv.getContext());
            Context context = iv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageRequest.Builder requestCreator = new ImageRequest.Builder(context);
            requestCreator.data(thumb);
            imageLoader.enqueue(requestCreator.target(iv).placeholder(R.drawable.comic_placeholder).error(R.drawable.comic_placeholder).build()); // 2131493263: a placeholder number whose type byte is interpolator here
            TextView tvTitle = profileCardBinding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            tvTitle.setText(bannerInfo.getTitle());
            categories = bannerInfo.getCategories();
            // Categories are joined with single spaces, so ["A", "B", "C"] shows "A B C". If the
            // list is null or empty, the tag text is cleared.
            if (categories != null && bannerInfo.getCategories() != null && !categories.isEmpty()) {
                // The first entry starts the text and each later entry is prefixed with a space,
                // so no separator is left at either end; a single entry ["A"] shows just "A".
                String str = categories.get(0);
                StringBuilder sb = new StringBuilder(str);
                int size = categories.size();
                for (int i2 = 1; i2 < size; i2++) {
                    sb.append(" ");
                    sb.append(categories.get(i2));
                }
                TextView tvTag = profileCardBinding.titleText;
                Intrinsics.checkNotNullExpressionValue(tvTag, "binding.tvTag");
                tvTag.setText(sb.toString());
            } else {
                // Clearing matters because RecyclerView reuses card views, and without it a
                // previous banner's categories would stay on screen.
                profileCardBinding.titleText.setText("");
            }
            TextView ivUpdate = profileCardBinding.nameText;
            Intrinsics.checkNotNullExpressionValue(ivUpdate, "binding.ivUpdate");
            // is_new is an int flag: any nonzero value shows the update label, and 0 hides it
            // without leaving a gap.
            ivUpdate.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);
            // A fresh listener on each bind captures this banner and its position, so a reused
            // card never reports the banner it showed before.
            profileCardBinding.contentLayout.setOnClickListener(new BannerClickListener2(this, profileCardBinding, bannerInfo, i));
        }
    }
}
