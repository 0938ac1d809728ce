/*
 * Shows the home page's top carousel of banners inside a list item. init sets up Coil image
 * loading for the slides and a blurred backdrop, a per-slide "new" badge, click handling and
 * lifecycle observation, then feeds the thumbnail URLs and starts auto-scrolling. bannerList is
 * the shared state: badges and clicks index into it by slide position, so its order must match the
 * URL list built at the end of init. init reads every view through getBinding(), and resumeBanner
 * and pauseBanner let the host pause and resume the carousel.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;
import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.banner.BannerSubscript;
import com.shulin.tools.widget.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.ui.AdNavigator;
import app.ads.ui.StringUtils;
import app.ui.banner.loader.BannerImageLoader;
import app.ui.banner.loader.SubscriptImageLoader;
import app.ui.base.BaseItem;
import app.ui.binding.BannerIndicatorBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.BlurTransformation;
import com.renrorel.cartoon.R;

public final class HomeBannerHolder extends BaseItem<List<BannerInfo>, BannerIndicatorBinding> {
    /**
     * Returned by getLayoutId; being a mutable field, it can be swapped for another layout, which
     * must still contain every view createBinding looks up.
     */
    public int layoutId = R.layout.item_banner;

    public final FragmentActivity activity;
    /**
     * Starts as the constructor's data and may be null, in which case init loads no slides and the
     * badge and click callbacks do nothing.
     */
    public List<BannerInfo> bannerList;
    /**
     * Read by init, which links it to the carousel and gives it the blurred image loader.
     */
    public BannerBackdropView backdropView;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public HomeBannerHolder(FragmentActivity activity, List<BannerInfo> data) {
        super(data);
        this.activity = activity;
        bannerList = data;
    }

    @Override
    public void init() {
        // top padding of the status bar height, -1 when the system dimension is missing
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        getBinding().fl.setPadding(0, identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        // Slide images load asynchronously through Coil's shared loader for the image view's
        // context, showing the placeholder while loading and again if the load fails.
        getBinding().banner.setImageLoader(new BannerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String imageUrl = path.toString();
                ImageLoader manager = Coil.imageLoader(imageView.getContext());
                Context context2 = imageView.getContext();
                ImageRequest.Builder builder = new ImageRequest.Builder(context2);
                builder.data(imageUrl);
                builder.target(imageView);
                // 2131493263 (the banner placeholder) is a mipmap number whose type byte is interpolator here
                builder.placeholder(R.drawable.comic_placeholder);
                builder.error(R.drawable.comic_placeholder);
                manager.enqueue(builder.build());
            }
        });
        BannerSubscript subscript = getBinding().banner;
        BannerBackdropView backdrop = backdropView;
        // Backdrop images are blurred with radius 5 and have no placeholder or error image, so the
        // backdrop stays empty until its load completes.
        BannerImageLoader backdropLoader = new BannerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String imageUrl = path.toString();
                ImageLoader manager = Coil.imageLoader(imageView.getContext());
                Context context2 = imageView.getContext();
                ImageRequest.Builder builder = new ImageRequest.Builder(context2);
                builder.data(imageUrl);
                builder.target(imageView);
                coil.transform.Transformation[] transformations = new coil.transform.Transformation[1];
                transformations[0] = new BlurTransformation(getActivity(), 5.0F);
                builder.transformations(transformations);
                manager.enqueue(builder.build());
            }
        };
        subscript.backdropView = backdrop;
        backdrop.setImageLoader(backdropLoader);
        getBinding().banner.setIndicatorView(getBinding().indicator);
        // Clicks open the banner at the same index in bannerList, which relies on the URL list
        // built below holding one entry per banner in the same order.
        getBinding().banner.setOnItemClickListener(new BannerSubscript.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (bannerList != null) {
                    AdNavigator.INSTANCE.openBanner(bannerList.get(position));
                }
            }
        });

        // Only the badge text is filled by this loader; its image callback is left empty.
        getBinding().banner.setImageLoaderSubscript(new SubscriptImageLoader() {
            @Override
            public void displaySubscript(Context context, Object path, TextView textView, int position) {
                List<BannerInfo> list = bannerList;
                // The bound check skips positions past the list; for example, position 3 with
                // three banners leaves the badge view as it was.
                if (list != null && position < list.size()) {
                    int isNew = list.get(position).is_new();
                    // 2131493197 (the badge background) is a mipmap number whose type byte is interpolator here
                    textView.setBackgroundResource(R.drawable.bg_home_badge);
                    String string = context.getString(R.string.home_badge_new);
                    textView.setText(string != null ? StringUtils.convert(string, "lf") : "");
                    // An is_new of 0 hides the badge; any other value, such as 1, shows it.
                    textView.setVisibility(isNew == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView, int position) {

            }
        });

        activity.getLifecycle().addObserver(getBinding().banner);

        if (bannerList != null) {
            List<String> imagesUrl = new ArrayList<>();
            for (BannerInfo data : bannerList) {
                // requireNonNull throws if any banner lacks a thumbnail, so every banner yields
                // exactly one URL and slide positions line up with bannerList indices.
                imagesUrl.add(Objects.requireNonNull(data.getThumb()));
            }
            // Slide timing: a duration of 3500 and a speed of 800, in the carousel's own units.
            getBinding().banner.setDuration(3500L);
            getBinding().banner.setSpeed(800);
            getBinding().banner.setImages(imagesUrl);
            BannerSubscript bannerSubscript = getBinding().banner;
            // The started flag keeps a repeated init from starting the carousel a second time,
            // while the images are still replaced on each call.
            if (!bannerSubscript.started) {
                bannerSubscript.start();
                bannerSubscript.started = true;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public BannerIndicatorBinding createBinding(View view) {
        // binds the item views by id, reporting the first missing one like generated view binding does
        int id = R.id.banner;
        BannerSubscript bannerSubscript = (BannerSubscript) view.findViewById(R.id.banner);
        if (bannerSubscript != null) {
            id = R.id.fl_banner;
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.fl_banner);
            if (layout != null) {
                id = R.id.indicator;
                IndicatorView indicatorView = (IndicatorView) view.findViewById(R.id.indicator);
                if (indicatorView != null) {
                    id = R.id.view_vip_line;
                    View statusBarView = view.findViewById(R.id.view_vip_line);
                    if (statusBarView != null) {
                        // The root is cast to FrameLayout, so the layout's root must be one;
                        // view_vip_line is handed to the binding as its status bar view.
                        BannerIndicatorBinding binding = new BannerIndicatorBinding((FrameLayout) view, bannerSubscript, layout, indicatorView, statusBarView);
                        return binding;
                    }
                }
            }
        }
        // id is updated before each lookup, so it names the first view not found; for example,
        // with banner and fl_banner present but no indicator, the message names indicator.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both methods forward to the carousel's own resume and pause, so they need the binding to
     * exist already.
     */
    public final void resumeBanner() {
        getBinding().banner.onResume();
    }

    public final void pauseBanner() {
        getBinding().banner.onPause();
        getBinding().banner.getMCurrentItem();
        getBinding().banner.getCurrentPosition();
    }

}
