/*
 * Renders one recommendation block of the home feed: a header with a text or image title, an
 * optional icon and a more link, above a two-column grid of banners. init reads the Recommend
 * passed to the constructor and restyles the header for the item's style. It then builds a fresh
 * RecommendChild2Adapter each time it runs and fills it from the Recommend's list. Tapping the
 * more area opens the full recommendation list by title and id, and tapping a grid entry hands its
 * BannerInfo to AdNavigator. The style value also goes to the child adapter, so it shapes both the
 * header and the grid.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.renrorel.cartoon.mvvm.view.activity.RecommendListActivityOINWAS20240226;

import java.lang.ref.WeakReference;
import java.util.List;

import app.ui.base.BaseItem;
import app.ui.base.BaseRecyclerAdapter;
import app.tools.core.util.ActivityHolder;
import app.ui.binding.DetailPageBinding2;
import app.ui.binding.RoundImageBinding;
import app.ui.adapter.RecommendChild2Adapter;
import app.ads.ui.AdNavigator;
import app.ads.ui.AppContext;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendItem extends BaseItem {
    /**
     * Style 0 gives a fully opaque more area and the mine_no_update title color. Style 1 gives a
     * more area at 10% opacity and a white title. The field is final, so an item keeps one style
     * for its whole life.
     */
    public final int style;
    /**
     * Adapter of the banner grid. init replaces it on every run and keeps it so the next run can
     * clear its click listener first.
     */
    public RecommendChild2Adapter adapter;
    public int layoutId;

    // Default-argument constructor: when bit 2 of flags is set, style falls back to 0.
    /** The feed's form: the default style. */
    public RecommendItem(Recommend data) {
        // Flags value 2 makes the next constructor ignore the passed style, so this form always
        // ends up with style 0.
        this(data, 0, 2);
    }

    public RecommendItem(Recommend data, int style, int flags) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        // For example, flags 2 with style 1 gives style 0, while flags 0 with style 1 keeps style
        // 1.
        int style2 = (flags & 2) != 0 ? 0 : style;
        this.style = style2;
        this.layoutId = R.layout.item_home_recommend_list;
    }

    /**
     * Takes the style as given, with no flag handling.
     */
    public RecommendItem(Recommend data, int style) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.style = style;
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
     * Clears the old more-link and grid listeners first. If data is null nothing else runs, so the
     * views keep their previous content but no longer respond to taps.
     */
    @Override
    public void init() {
        ((DetailPageBinding2) getBinding()).llMore.setOnClickListener((View.OnClickListener) null);
        RecommendChild2Adapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.itemClickListener = null;
        }
        final Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            int i = this.style;
            // Style 0 resets the alpha to 1 and sets the title color. Style 1 fades the more area
            // and whitens the title. Any other style changes neither.
            if (i != 0) {
                if (i == 1) {
                    View view = ((DetailPageBinding2) getBinding()).llMore;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.llMore");
                    view.setAlpha(0.1f);
                    ((DetailPageBinding2) getBinding()).tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            } else {
                View view2 = ((DetailPageBinding2) getBinding()).llMore;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.llMore");
                view2.setAlpha(1.0f);
                TextView textView = ((DetailPageBinding2) getBinding()).tv;
                // The color comes from the app-wide context reference. If that reference was never
                // set, this throws. If the referenced context is gone, the color is 0, which is
                // fully transparent.
                WeakReference<Context> weakReference = AppContext.contextRef;
                if (weakReference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Context colorContext = weakReference.get();
                textView.setTextColor(colorContext != null ? ContextCompat.getColor(colorContext, R.color.mine_no_update) : 0);
            }
            // Title type 0 shows only the text title. Type 1 hides the text title, shows the image
            // from titleImg, and puts the title text in the subtitle line. Any other value leaves
            // all three views' visibility as it was.
            int titleType = recommend.getTitleType();
            if (titleType != 0) {
                if (titleType == 1) {
                    TextView textView2 = ((DetailPageBinding2) getBinding()).tv;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tv");
                    textView2.setVisibility(View.GONE);
                    ImageView imageView = ((DetailPageBinding2) getBinding()).ivTitImg;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivTitImg");
                    imageView.setVisibility(View.VISIBLE);
                    ImageView imageView2 = ((DetailPageBinding2) getBinding()).ivTitImg;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivTitImg");
                    String titleImg = recommend.getTitleImg();
                    Context context = imageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Coil loads the image asynchronously into the view: the request is enqueued,
                    // not awaited, so the image may appear after init returns.
                    ImageLoader with = Coil.imageLoader(context);
                    Context context2 = imageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                    imageRequestBuilder.data(titleImg);
                    imageRequestBuilder.target(imageView2);
                    with.enqueue(imageRequestBuilder.build());
                    TextView textView3 = ((DetailPageBinding2) getBinding()).tvSubTitle;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvSubTitle");
                    textView3.setVisibility(View.VISIBLE);
                    TextView textView4 = ((DetailPageBinding2) getBinding()).tvSubTitle;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvSubTitle");
                    textView4.setText(recommend.getTitle());
                }
            } else {
                TextView textView5 = ((DetailPageBinding2) getBinding()).tvSubTitle;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvSubTitle");
                textView5.setVisibility(View.GONE);
                ImageView imageView3 = ((DetailPageBinding2) getBinding()).ivTitImg;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivTitImg");
                imageView3.setVisibility(View.GONE);
                TextView textView6 = ((DetailPageBinding2) getBinding()).tv;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.tv");
                textView6.setVisibility(View.VISIBLE);
            }
            // Only an exactly empty icon string hides the icon. Any other value is handed to Coil
            // and the icon view is made visible.
            if (!kotlin.text.StringsKt.equals(recommend.getIcon(), "", false)) {
                ImageView imageView4 = ((DetailPageBinding2) getBinding()).iv;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.iv");
                String icon = recommend.getIcon();
                Context context3 = imageView4.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                ImageLoader with2 = Coil.imageLoader(context3);
                Context context4 = imageView4.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context4);
                imageRequestBuilder2.data(icon);
                imageRequestBuilder2.target(imageView4);
                with2.enqueue(imageRequestBuilder2.build());
                ImageView imageView5 = ((DetailPageBinding2) getBinding()).iv;
                Intrinsics.checkNotNullExpressionValue(imageView5, "binding.iv");
                imageView5.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView6 = ((DetailPageBinding2) getBinding()).iv;
                Intrinsics.checkNotNullExpressionValue(imageView6, "binding.iv");
                imageView6.setVisibility(View.GONE);
            }
            // tv always receives the title text, even when title type 1 has hidden it.
            TextView textView7 = ((DetailPageBinding2) getBinding()).tv;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.tv");
            textView7.setText(recommend.getTitle());
            ((DetailPageBinding2) getBinding()).llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The bundle keys title and id carry this block's title and id to the list
                    // screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityHolder.instance.startActivity(RecommendListActivityOINWAS20240226.class, bundle);
                }
            });
            // Each run builds a new adapter carrying the current style. setAdapter below swaps out
            // the previous one.
            this.adapter = new RecommendChild2Adapter(getContext(), this.style);
            RecyclerView recyclerView2 = ((DetailPageBinding2) getBinding()).rv;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            String str = "binding.rv";
            // Lays the grid out in two columns. Nested scrolling is turned off so the grid does
            // not scroll on its own inside the outer feed.
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 2));
            RecyclerView recyclerView3 = ((DetailPageBinding2) getBinding()).rv;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, str);
            recyclerView3.setNestedScrollingEnabled(false);
            RecyclerView recyclerView4 = ((DetailPageBinding2) getBinding()).rv;
            Intrinsics.checkNotNullExpressionValue(recyclerView4, str);
            recyclerView4.setAdapter(this.adapter);
            // A null list skips setItems on the fresh adapter.
            List<BannerInfo> list = recommend.getList();
            if (list != null) {
                RecommendChild2Adapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    listAdapter.setItems(list);
                }
            }
            // Every grid tap passes the tapped BannerInfo to AdNavigator.openBanner. The row
            // binding is only null-checked.
            RecommendChild2Adapter adapter3 = this.adapter;
            if (adapter3 != null) {
                adapter3.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object binding, Object item, int i) {
                        RoundImageBinding roundImageBinding = (RoundImageBinding) binding;
                        BannerInfo bannerInfo = (BannerInfo) item;
                        Intrinsics.checkNotNullParameter(roundImageBinding, "binding");
                        Intrinsics.checkNotNullParameter(bannerInfo, "data");
                        AdNavigator.instance.openBanner(bannerInfo);
                    }
                };
            }
        }
    }
}
