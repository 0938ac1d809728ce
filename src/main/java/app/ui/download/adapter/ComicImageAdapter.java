/*
 * Binds chapter page images in a vertical reader list. Each row shows its image view and hides the
 * ad container. It then sizes the row to the page's aspect ratio at full screen width and loads
 * the page URL with Coil.
 */
package app.ui.download.adapter;

import com.renrorel.cartoon.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemComicImageBinding;
import app.state.AppGlobals;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ComicImageAdapter extends BaseRecyclerAdapter<ItemComicImageBinding, ChapterDetails.Content> {
    public ComicImageAdapter(Activity activity) {
        super(activity, null, 2);
    }

    @Override
    public void onBindItem(ItemComicImageBinding binding, ChapterDetails.Content data, int position) {
        ImageView imageView = binding.iv;
        // Both visibilities are reset on every bind, since a recycled row may arrive with either
        // state.
        imageView.setVisibility(View.VISIBLE);
        View relativeLayout = binding.llAd;
        relativeLayout.setVisibility(View.GONE);
        float imageHeight = data.getHeight();
        // Scale the image height so that its width fills the screen width.
        int height = (int) (imageView.getResources().getDisplayMetrics().widthPixels * 1.0f / data.getWidth() * imageHeight);
        ImageView imageView2 = binding.iv;
        imageView2.getLayoutParams().height = height;
        String url = data.getUrl();
        // A null URL skips the request, so the row keeps its computed height but gets no new
        // image.
        if (url != null) {
            ImageView imageView3 = binding.iv;
            ImageLoader imageLoader = Coil.imageLoader(imageView3.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView3.getContext());
            builder.data(url);
            builder.target(imageView3);
            imageLoader.enqueue(builder.build());
        }
    }

    @Override
    public ItemComicImageBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is false at inflate time; the view is added to parent by hand only when
        // attachToRoot is set, and the binding is built from that same view.
        View inflate = inflater.inflate(R.layout.item_comic_image, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        ItemComicImageBinding itemBinding = ItemComicImageBinding.bind(inflate);
        return itemBinding;
    }

    @Override
    public ItemComicImageBinding bindView(View view) {
        ItemComicImageBinding itemBinding = ItemComicImageBinding.bind(view);
        return itemBinding;
    }
}
