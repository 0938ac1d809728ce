/*
 * Binds banner data into comic list cards. For each card it starts an asynchronous Coil image
 * load, fills title and description, and rebuilds the category tag row. It then attaches a click
 * listener that captures the adapter, binding, item and position. addItems also refreshes trailing
 * rows when footerCount is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.widget.tag.CategoryTag;
import com.renrorel.cartoon.R;
import app.ui.binding.RatioCardBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ComicBannerAdapter extends BaseRecyclerAdapter<RatioCardBinding, BannerInfo> {
    /**
     * Count of trailing rows used by addItems; nothing in this class sets it, so it stays 0 and
     * the refresh is skipped unless assigned from outside.
     */
    public int footerCount;

    public ComicBannerAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(RatioCardBinding binding, BannerInfo data, int position) {
        ImageView imageView = binding.iv;
        String thumb = data.getThumb();
        // Coil loads the thumbnail off the main thread into the card's image view; the placeholder
        // shows while loading and the same image is used on failure.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(thumb);
        builder.target(imageView);
        // 2131493263 (the cover placeholder) is a mipmap number whose type byte is interpolator here
        builder.placeholder(R.drawable.comic_placeholder);
        builder.error(R.drawable.comic_placeholder);
        imageLoader.enqueue(builder.build());
        TextView textView = binding.tvTitle;
        textView.setText(data.getTitle());
        TextView textView2 = binding.tvDesc;
        textView2.setText(data.getDesc());
        List<String> categories = data.getCategories();
        if (categories != null) {
            // A null or empty list sets an empty tag list.
            ArrayList<CategoryTag> arrayList = new ArrayList<>();
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                String str = categories.get(i);
                CategoryTag tagItem = new CategoryTag(str);
                // Every tag gets the same text color and background, so three categories produce
                // three identically styled tags set in one call.
                tagItem.textColor = ContextCompat.getColor(getContext(), R.color.mine_subtitle);
                // 2131165330 (the tag background) is a drawable number whose type byte is dimen here
                tagItem.backgroundRes = R.drawable.bg_category_tag;
                arrayList.add(tagItem);
            }
            binding.tagView.setTags(arrayList);
        } else {
            binding.tagView.setTags(new ArrayList<CategoryTag>());
        }
        // A fresh listener is made on every bind so it captures this binding, the current item and
        // its bind-time position.
        binding.rootView.setOnClickListener(new BannerClickListener2(this, binding, data, position));
    }

    @Override
    public void addItems(List<? extends BannerInfo> items) {
        // The count is read before the append, so the refreshed range is computed from positions
        // that existed before, not from the new items.
        int itemCount = getItemCount();
        super.addItems(items);
        // Refresh the trailing items that were present before the append.
        if (footerCount > 0) {
            notifyItemRangeChanged(itemCount - footerCount, itemCount - 1);
        }
    }

    @Override
    public RatioCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attach false and adding the view by hand only when asked keeps the
        // binding's root the inflated item view.
        View inflate = inflater.inflate(R.layout.item_comic_list, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        RatioCardBinding itemBinding = RatioCardBinding.bind(inflate);
        return itemBinding;
    }

    @Override
    public RatioCardBinding bindView(View view) {
        RatioCardBinding itemBinding = RatioCardBinding.bind(view);
        return itemBinding;
    }
}
