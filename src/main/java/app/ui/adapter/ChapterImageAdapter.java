/*
 * Binds a chapter's page entries to rows that show either a full-width image or an ad slot. A
 * Content of type 1 is an ad position. When the global config turns ads on and the display flag is
 * 1, the row hides the image and loads a banner into the ad container through BannerLoader;
 * otherwise the row collapses both views. Every other entry is sized to the screen width and
 * loaded with Coil.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;

import java.util.Objects;

import app.ads.ui.BannerLoader;
import app.state.AppGlobals;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemComicImageBinding;
import coil.Coil;
import coil.request.ImageRequest;

public final class ChapterImageAdapter extends BaseRecyclerAdapter<ItemComicImageBinding, ChapterDetails.Content> {

    public final FragmentActivity activity;

    public GMNativeAd nativeAd;


    public ChapterImageAdapter(FragmentActivity activity) {
        super(activity, null, 2);

        this.activity = activity;
    }

    @Override
    public ItemComicImageBinding inflateBinding(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_comic_image, parent, false);
        // The view is inflated unattached so the binding gets the row's own root, and it is added
        // to the parent by hand only when the caller asks for attachment.
        if (attachToRoot) parent.addView(root);
        ItemComicImageBinding binding = ItemComicImageBinding.bind(root);
        return binding;
    }

    @Override
    public void onBindItem(ItemComicImageBinding binding, ChapterDetails.Content data, int position) {
        // Because of short-circuiting, requireNonNull runs only for a type 1 entry with ads on,
        // and it throws if the ad display settings are null at that point.
        if (data.getType() == 1 && AppGlobals.config.getAdStatus() == 1 && Objects.requireNonNull(AppGlobals.config.getAdDisplay()).getAd945684964() == 1) {
            binding.iv.setVisibility(View.GONE);
            binding.llAd.setVisibility(View.VISIBLE);

            BannerLoader.load(activity, binding.lyAd, 14, new NativeAdCallback(this));

        } else if (data.getType() == 1) {
            // With ads off, a type 1 entry takes no visible space in the list.
            binding.iv.setVisibility(View.GONE);
            binding.llAd.setVisibility(View.GONE);

        } else {
            binding.iv.setVisibility(View.VISIBLE);
            binding.llAd.setVisibility(View.GONE);
            float height = data.getHeight();

            // Scales the image height to the screen width, keeping the aspect ratio.
            // For example, 1080 with an 800x1200 image gives 1080 / 800 * 1200 = 1620.
            int realIvHeight = (int) ((float) (binding.iv.getResources().getDisplayMetrics().widthPixels * 1.0f / data.getWidth()) * height);
            // The height is set on the existing layout params before the request is queued, so the
            // row already has its final size while the image downloads.
            binding.iv.getLayoutParams().height = realIvHeight;

            String url = data.getUrl();
            // A null URL skips the Coil request entirely.
            if (url != null) {
                Coil.imageLoader(binding.iv.getContext()).enqueue(new ImageRequest.Builder(binding.iv.getContext()).data(url).target(binding.iv).build());
            }

        }
    }

    @Override
    public ItemComicImageBinding bindView(View view) {
        ItemComicImageBinding binding = ItemComicImageBinding.bind(view);
        return binding;
    }
}
