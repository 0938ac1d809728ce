/*
 * Binds one home-feed recommendation to a card-stack banner. The title goes to a header, each
 * entry becomes a banner page whose thumbnail loads through Coil, and a blurred copy of each
 * thumbnail fills a backdrop view behind the cards. init rotates the entries and drops those
 * without a thumbnail. It then sets up the loaders, a page transformer that stacks the cards, a
 * page listener that fills in book name, author and description, and a click handler, and starts
 * the banner. Both listeners capture the same rotated entry list, so their indexes refer to it.
 */
package com.renrorel.cartoon.mvvm.view.adapter.homeviewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.renrorel.cartoon.R;
import app.ui.binding.BannerSectionBinding;
import app.ads.ui.AdNavigator;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.banner.BannerBackdropView;
import coil.Coil;
import coil.transform.BlurTransformation;
import app.ui.base.BaseItem;
import app.ads.ui.EventTracker;
import app.ui.banner.loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class HomeRecommendListCardStackViewHolder extends BaseItem {
    /**
     * Layout resource that getLayoutId returns; it is set once, in the constructor.
     */
    public int layoutId;

    /** The default card layout, as the Home feed builds it. */
    public HomeRecommendListCardStackViewHolder(Recommend data) {
        // Passing 2 sets the flag bit that swaps the 0 for the default card layout.
        this(data, 0, 2);
    }

    public HomeRecommendListCardStackViewHolder(Recommend data, int layoutId, int i) {
        super(data);
        // Bit 2 of i means "use the default layout": when it is set, the supplied layoutId is
        // discarded. So (data, 0, 2) yields item_home_recommend_list_card_stack, while (data,
        // someId, 0) keeps someId.
        if ((i & 2) != 0) {
            layoutId = R.layout.item_home_recommend_list_card_stack;
        }
        this.layoutId = layoutId;
    }

    @Override
    public void init() {
        BannerSectionBinding binding = (BannerSectionBinding) getBinding();
        // The click listener is cleared first, so each early return below (null data, no entries,
        // no thumbnails) leaves the banner without a handler from an earlier bind.
        binding.b.setOnItemClickListener(null);

        Recommend recommend = (Recommend) data;
        if (recommend == null) {
            return;
        }
        BannerSectionBinding binding2 = (BannerSectionBinding) getBinding();
        TextView textView = binding2.tvTitle;
        textView.setText(recommend.getTitle());
        EventTracker eventTracker = EventTracker.INSTANCE;
        List list = recommend.getList();
        // The raw list is copied into a mutable list before conversion. A null or empty
        // convertList skips the whole banner setup.
        List convertList = EventTracker.convertList(list == null ? null : CollectionsKt.toMutableList(list), new TypeToken<List<BannerInfo>>() {
        });

        if (convertList != null && !convertList.isEmpty()) {
            // Rotate left by one: [A, B, C] becomes [B, C, A]. Both the page listener's i - 1
            // offset and the backdrop list built below depend on this order.
            BannerInfo first = (BannerInfo)convertList.get(0);
            convertList.remove(0);
            convertList.add(first);
            List arrayList = new ArrayList();
            // Entries with a null thumb are removed from convertList as well, so list3 matches it
            // index for index.
            for (Iterator it = convertList.iterator(); it.hasNext();) {
                String thumb = ((BannerInfo)it.next()).getThumb();

                if (thumb != null) {
                    arrayList.add(thumb);
                } else {
                    it.remove();
                }
            }
            List list3 = arrayList;
            // With no usable thumbnail, the banner is left unconfigured and is never started.
            if (list3.isEmpty()) {
                return;
            }
            ((BannerSectionBinding) getBinding()).b.setImageLoader(new BannerImageLoader() {

                @Override
                public void displayImage(Context context, Object obj, ImageView imageView) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(obj, "path");
                    Intrinsics.checkNotNullParameter(imageView, "imageView");
                    // Each page's path is turned into a string and enqueued as an asynchronous
                    // Coil request that targets that page's ImageView.
                    String obj2 = obj.toString();
                    ImageLoader with = Coil.imageLoader(imageView.getContext());
                    Context context3 = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(context3);
                    builder.data(obj2);
                    with.enqueue(builder.target(imageView).build());
                }
            });
            BannerBackdropView bbv = ((BannerSectionBinding) getBinding()).bbv;
            Intrinsics.checkNotNullExpressionValue(bbv, "binding.bbv");
            Banner bannerView = ((BannerSectionBinding) getBinding()).b;
            // Backdrop loader: it makes the same request as the banner pages plus a blur of radius
            // 20, so the view behind the cards shows a blurred copy of the image.
            BannerImageLoader bannerImageLoader = new BannerImageLoader() {
                @Override
                public void displayImage(Context context, Object obj, ImageView imageView) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(obj, "path");
                    Intrinsics.checkNotNullParameter(imageView, "imageView");
                    String obj2 = obj.toString();

                    Context context2 = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageLoader with = Coil.imageLoader(context2);

                    Context context3 = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(context3);
                    builder.data(obj2);
                    builder.target(imageView);
                    builder.transformations(new BlurTransformation(context, 20.0F));
                    with.enqueue(builder.build());
                }
            };
            Intrinsics.checkNotNullParameter(bbv, "backdropView");
            Intrinsics.checkNotNullParameter(bannerImageLoader, "imageLoader");
            // The banner is linked to the backdrop view, and the backdrop receives the blurring
            // loader.
            bannerView.backdropView = bbv;
            bbv.setImageLoader(bannerImageLoader);
            ((BannerSectionBinding) getBinding()).b.setPageTransformer(new ViewPager.PageTransformer() {

                @Override
                public final void transformPage(View page, float position) {
                    Intrinsics.checkNotNullParameter(page, "page");

                    ViewGroup viewGroup = ((BannerSectionBinding) getBinding()).b;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.b");
                    // Example with width 1000 (f = 850). At position 0 the page has scale 0.8,
                    // alpha 0.6 and no shift. At position 1 it has scale 0.6, alpha 0.2 and a
                    // shift of -850, so it sits 150 px to the right behind the current card. At
                    // -0.5 it has scale 0.9, alpha 0.8 and a shift of +425.
                    float width = viewGroup.getWidth();
                    float f = width * 0.85f;
                    float f4 = 0.8f + ((-0.2f) * position);
                    page.setScaleX(f4);
                    page.setScaleY(f4);
                    if (position > -1 && position < 1.01) {
                        page.setTranslationX(-f * position);
                    } else if (position <= -1) {
                        // Beyond -1 the shift is reduced by |1 + position| * width: at -2 with
                        // width 1000 it is 1700 - 1000 = 700.
                        page.setTranslationX((-f * position) - (Math.abs(1 + position)) * width);
                    } else if (position >= 1.01) {
                        // From 1.01 on, width * (position - 1) is added: at 2 with width 1000 it
                        // is 1000 - 1700 = -700.
                        page.setTranslationX(width * (position - 1) + (-f * position));
                    }
                    // Alpha falls linearly from almost 1 just right of -1 down to 0.2 at position
                    // 1; pages at -1 or further left are fully opaque.
                    if (position > -1) {
                        page.setAlpha((1.5f - position) / 2.5f);
                    } else {
                        page.setAlpha(1.0f);
                    }
                    // Negative Z translation makes lower positions draw above higher ones, so the
                    // current card lies on top of the cards queued to its right.
                    page.setTranslationZ(-position);
                }
            });
            ((BannerSectionBinding) getBinding()).b.setOnPageChangeListener(new Banner.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    // Page i maps to entry i - 1, and 0 wraps to the last entry: for [B, C, A],
                    // page 0 shows A and page 1 shows B.
                    int size = i - 1;
                    if (size == -1) {
                        size = convertList.size() - 1;
                    }
                    TextView textView2 = ((BannerSectionBinding) getBinding()).tvBookName;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvBookName");
                    textView2.setText(((BannerInfo)convertList.get(size)).getTitle());

                    String author = ((BannerInfo)convertList.get(size)).getAuthor();
                    TextView textView3 = ((BannerSectionBinding) getBinding()).tvAuthor;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvAuthor");
                    textView3.setText(author);

                    TextView textView4 = ((BannerSectionBinding) getBinding()).tvDesc;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvDesc");
                    textView4.setText(((BannerInfo)convertList.get(size)).getDesc());
                }
            });

           ((BannerSectionBinding) getBinding()).b.setSpeed(618);
            ((BannerSectionBinding) getBinding()).b.setDuration(2000L);
            ((BannerSectionBinding) getBinding()).b.setImages(list3);

            // The backdrop gets the thumbnails rotated right by one, which undoes the earlier
            // rotation: [tB, tC, tA] becomes [tA, tB, tC].
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add(list3.get(list3.size() - 1));
            int size2 = list3.size() - 1;
            for (int i = 0; i < size2; i++) {
                arrayList3.add(list3.get(i));
            }
            ((BannerSectionBinding) getBinding()).bbv.setImageUrls(arrayList3);
            ((BannerSectionBinding) getBinding()).b.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Unlike onPageSelected, the click position indexes convertList directly, with
                    // no offset.
                    AdNavigator.INSTANCE.openBanner((BannerInfo)convertList.get(i));
                }
            });
            ((BannerSectionBinding) getBinding()).b.start();

        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the lookup in progress, so the exception below names the first view that is
        // missing. The description view is bound from tv_task_desc and the title view from
        // tv_sub_title.
        int id = R.id.b;
        Banner banner = (Banner) view.findViewById(id);
        if (banner != null) {
            id = R.id.bbv;
            BannerBackdropView bbv = (BannerBackdropView) view.findViewById(id);
            if (bbv != null) {
                id = R.id.tv_author;
                TextView tvAuthor = (TextView) view.findViewById(id);
                if (tvAuthor != null) {
                    id = R.id.tv_book_name;
                    TextView tvBookName = (TextView) view.findViewById(id);
                    if (tvBookName != null) {
                        id = R.id.tv_task_desc;
                        TextView tvDesc = (TextView) view.findViewById(id);
                        if (tvDesc != null) {
                            id = R.id.tv_sub_title;
                            TextView tvTitle = (TextView) view.findViewById(id);
                            if (tvTitle != null) {
                                // The root must be a LinearLayout, or the cast throws.
                                BannerSectionBinding binding = new BannerSectionBinding((LinearLayout) view, banner, bbv, tvAuthor, tvBookName, tvDesc, tvTitle);
                                Intrinsics.checkNotNullExpressionValue(binding, "BannerSectionBinding.bind(view)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
