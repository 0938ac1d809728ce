/*
 * Binds BannerInfo entries into hot-search rows. Each row gets a rank badge picked from a fixed
 * table by list position, a Coil-loaded cover with a default image, the title, and the categories
 * joined by spaces. Each row's click goes to a BannerClickListener built from that row's data
 * rather than to the base adapter's item click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import java.util.List;

import com.renrorel.cartoon.R;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RatioCardItemBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHotAdapter extends BaseRecyclerAdapter {
    /**
     * Rank badges for the first six positions, in order.
     */
    // 2131492989-94 are mipmap numbers whose type byte is interpolator here: named placeholders instead
    public final int[] rankIcons = {R.mipmap.icon_search_hot_1, R.mipmap.icon_search_hot_2, R.mipmap.icon_search_hot_3, R.mipmap.icon_search_hot_4, R.mipmap.icon_search_hot_5, R.mipmap.icon_search_hot_6};

    public SearchHotAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ViewBinding RBinding, Object Data, int pos) {
        RatioCardItemBinding binding = (RatioCardItemBinding) RBinding;
        BannerInfo data = (BannerInfo) Data;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Positions 6 and beyond get no badge, so any image from an earlier bind is cleared.
        if (pos < this.rankIcons.length) {
            binding.image.setImageResource(this.rankIcons[pos]);
        } else {
            binding.image.setImageDrawable(null);
        }
        ImageView thumbnail = binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(thumbnail, "binding.ivCover");
        String str = data.getThumb();
        Context kContext = thumbnail.getContext();
        Intrinsics.checkNotNullExpressionValue(kContext, "context");
        // The loader and builder both take the cover view's context; the request is enqueued and
        // the default image shows while loading and on failure.
        ImageLoader imageLoader = Coil.imageLoader(kContext);
        Context context = thumbnail.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(str);
        builder.target(thumbnail);
        builder.placeholder(R.mipmap.icon_default); // 2131493263 is an interpolator id (type 0c) in this build
        builder.error(R.mipmap.icon_default);
        imageLoader.enqueue(builder.build());
        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "binding.tvName");
        title.setText(data.getTitle());
        List<String> categories = data.getCategories();
        // A null or empty category list leaves the subtitle as it was. Otherwise names are joined
        // with single spaces: ["a", "b", "c"] gives "a b c", and a single entry gives just that
        // entry with no leading or trailing space.
        if (categories != null && !categories.isEmpty()) {
            int index = 1;
            StringBuilder builder2 = new StringBuilder(categories.get(0));
            for (int size = categories.size(); index < size; index++) {
                builder2.append(" ");
                builder2.append(categories.get(index));
            }
            TextView subtitle = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitle, "binding.tvTag");
            subtitle.setText(builder2.toString());
        }
        // BannerClickListener is built from the row's data alone, with no adapter or position.
        binding.content.setOnClickListener(new BannerClickListener(data));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated detached and added to parent only when attachToRoot is true; the binding wraps
        // the row view itself.
        View itemView = inflater.inflate(R.layout.item_search_hot, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        RatioCardItemBinding binding = RatioCardItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemSearchHotBinding.inf…er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Rebinds an already inflated hot-search row view.
        RatioCardItemBinding binding = RatioCardItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemSearchHotBinding.bind(view)");
        return binding;
    }
}
