/*
 * Binds comic cards showing a cover, title, description, a badge for new comics and a row of
 * category tags. Covers load through Coil with the same placeholder for the loading and failed
 * states. Tags are filled later by a TagUpdateTask posted to the tag view, and taps go to
 * ComicItemClickListener. setItems replaces the list only when the new list's key is not already
 * part of the current list's key, and addItems refreshes trailing rows when footerCount is
 * positive.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.cartoon.mvvm.model.bean.Comic;

import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ads.ui.EventTracker;
import coil.Coil;
import coil.request.ImageRequest;
import com.renrorel.cartoon.R;
import app.ui.binding.RatioCardBinding;

/**
 * Comic List Adapter
 */
public final class ComicListAdapter 
        extends BaseRecyclerAdapter<RatioCardBinding, Comic> {

    public int pendingCount;
    public int footerCount;

    public ComicListAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(RatioCardBinding binding, Comic data, int position) {
        Comic item = data;

        ImageView iv = binding.coverImage;
        String thumb = item.getvThumb();
        // Placeholder art: a named drawable (the code's number is a mipmap of another build, whose
        // type byte is interpolator here).
        Coil.imageLoader(iv.getContext()).enqueue(new ImageRequest.Builder(iv.getContext()).data(thumb).target(iv)
                .placeholder(R.drawable.comic_placeholder).error(R.drawable.comic_placeholder).build());
        binding.titleText.setText(item.getTitle());
        binding.subtitleText.setText(item.getDescribe());
        
        TextView updateView = binding.priceText;
        // Any nonzero isNew shows the badge and 0 hides it, so a recycled row doesn't keep an old
        // badge.
        updateView.setVisibility(item.isNew() == 0 ? View.GONE : View.VISIBLE);

        List<String> categories = item.getCategories();
        // Comics without a category list leave the tag view as it is; post queues the tag update
        // on the view's message queue instead of running it during binding.
        if (categories != null) {
            binding.tagView.post(new TagUpdateTask(categories, this, binding));
        }
        binding.contentLayout.setOnClickListener(
                new ComicItemClickListener(this, binding, item, position));
    }

    @Override
    public void addItems(List lists) {
        int oldSize = getItemCount();
        super.addItems(lists);
        // oldSize is read before appending, so start points at the first trailing row of the old
        // list; with 10 rows and footerCount 1, start is 9.
        if (footerCount > 0) {
            int start = oldSize - footerCount;
            int count = oldSize - 1;
            notifyItemRangeChanged(start, count);
        }

    }

    @Override
    public RatioCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_comic_list, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        RatioCardBinding binding = RatioCardBinding.bind(view);
        return binding;
    }

    // skip the update when the new list is already contained in the current one
    @Override
    public void setItems(List list) {
        // Both lists are turned into strings by EventTracker.toKey and compared with contains on
        // those strings.
        String https = EventTracker.toKey(items);
        String http = EventTracker.toKey(list);
        if (!https.contains(http)) {
            super.setItems(list);
        }

    }

    @Override
    public RatioCardBinding bindView(View view) {
        RatioCardBinding binding = RatioCardBinding.bind(view);
        return binding;
    }
}
