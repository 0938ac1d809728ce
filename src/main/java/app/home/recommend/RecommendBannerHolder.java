/*
 * Shows a recommend section's banners as an auto-scrolling carousel inside a card. init hides the
 * card when the section has no banners. Otherwise it collects the thumbnail URLs, wires Coil image
 * loading and a click handler that opens the tapped banner, and starts the carousel. Once the card
 * is laid out, it sizes the card's height from its width. createBinding supplies the card and
 * carousel views that init reads through getBinding().
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.ads.ui.AdNavigator;
import app.ui.banner.loader.BannerImageLoader;
import app.ui.base.BaseItem;
import app.ui.binding.CardBannerBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.renrorel.cartoon.R;

public final class RecommendBannerHolder extends BaseItem<Recommend, CardBannerBinding> {
    /**
     * Returned by getLayoutId; the layout must contain a CardView root holding the banner_ad view
     * createBinding requires.
     */
    public int layoutResId = R.layout.item_home_recommend_banner;

    public RecommendBannerHolder(final Recommend data) {
        super(data);
    }

    @Override
    public void init() {
        // Clearing the listener first means that when init returns early for an empty section, no
        // listener is left over from earlier data.
        getBinding().banner.setOnItemClickListener(null);
        // With null data nothing below runs, so the card keeps whatever visibility it already had.
        Recommend recommend = data;
        if (recommend != null) {
            if (recommend.getList() == null || recommend.getList().isEmpty()) {
                getBinding().cvAd.setVisibility(View.GONE);
                return;
            }
            // Set back to visible because an earlier init with an empty list may have hidden it.
            getBinding().cvAd.setVisibility(View.VISIBLE);
            List<String> imagesUrl = new ArrayList<>();
            List<BannerInfo> bannerInfoList = recommend.getList();
            if (bannerInfoList != null) {
                for (BannerInfo bannerInfo : bannerInfoList) {
                    String thumb = bannerInfo.getThumb();
                    // Banners without a thumbnail are skipped; for example, three banners where
                    // the middle one has no thumbnail give two slides.
                    if (thumb != null) {
                        imagesUrl.add(thumb);
                    }
                }
            }
            getBinding().banner.setImageLoader(new BannerImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    String imageUrl = path.toString();
                    ImageLoader manager = Coil.imageLoader(imageView.getContext());
                    Context context2 = imageView.getContext();
                    ImageRequest.Builder builder = new ImageRequest.Builder(context2);
                    builder.data(imageUrl);
                    builder.target(imageView);
                    // 2131493262 (the cover placeholder) is a mipmap number whose type byte is interpolator here
                    builder.placeholder(R.drawable.comic_placeholder);
                    builder.error(R.drawable.comic_placeholder);
                    manager.enqueue(builder.build());
                }
            });
            getBinding().banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The list is read again at click time and indexed by the slide position.
                    List<BannerInfo> bannerInfoList = recommend.getList();
                    if (bannerInfoList != null) {
                        AdNavigator.INSTANCE.openBanner(bannerInfoList.get(position));
                    }
                }
            });

            // Slide timing: a duration of 3500 and a speed of 800, in the carousel's own units.
            getBinding().banner.setDuration(3500L);
            getBinding().banner.setSpeed(800);
            getBinding().banner.setImages(imagesUrl);
            getBinding().banner.start();
            // Posting defers the sizing until after layout, when the width is known; the height is
            // the width divided by 3.08, so a 616 px wide card gets a height of 200 px.
            getBinding().cvAd.post(new Runnable() {
                @Override
                public final void run() {
                    int w = getBinding().cvAd.getWidth();
                    getBinding().cvAd.getLayoutParams().height = (int) (w / 3.08f);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public CardBannerBinding createBinding(View view) {
        // binds the item views by id, failing the same way generated view binding does
        Banner banner = (Banner) view.findViewById(R.id.banner_ad);
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(R.id.banner_ad);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view itself is the card and is passed both as the binding root and as cvAd, so
        // hiding cvAd hides the whole item.
        CardView cardView = (CardView) view;
        CardBannerBinding binding = new CardBannerBinding(cardView, banner, cardView);
        return binding;
    }
}
