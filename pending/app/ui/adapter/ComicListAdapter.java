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
import app.base.ui.util.EventTracker;
import app.main.ui.databinding.ItemComicList1Binding;

/**
 * Comic List Adapter
 */
public final class ComicListAdapter 
        extends BaseRecyclerAdapter<ItemComicList1Binding, Comic> {

    public int pendingCount;
    public int footerCount;

    public ComicListAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ItemComicList1Binding binding, Comic data, int position) {
        Comic item = data;

        ImageView iv = binding.iv;
        String thumb = item.getvThumb();
        ue14.u1272 imageLoader = ue14.u1231.ሱ(iv.getContext());
        ue14.u11d2.u130a.u1231 request = new ue14.u11d2.u130a.u1231(iv.getContext());
        request.Ⴎ = thumb;
        request.ང(iv);
        request.Ⴎ(2131493263);
        request.ၷ(2131493263);
        imageLoader.ሱ(request.ሱ());
        binding.tvTitle.setText(item.getTitle());
        binding.tvDesc.setText(item.getDescribe());
        
        TextView updateView = binding.ivUpdate;
        // The update badge is hidden only when isNew() is 0; any other value shows it.
        updateView.setVisibility(item.isNew() == 0 ? View.GONE : View.VISIBLE);

        List<String> categories = item.getCategories();
        if (categories != null) {
            // Tags are posted to the tag view's queue instead of set inline, and only when
            // categories is non-null.
            binding.tagView.post(new TagUpdateTask(categories, this, binding));
        }
        binding.contentLayout.setOnClickListener(
                new ComicItemClickListener(this, binding, item, position));
    }

    @Override
    public void addItems(List lists) {
        // Taken before appending so it holds the row count from before the new items.
        int oldSize = getItemCount();
        super.addItems(lists);
        // With a footer count set, rows from the old footer start onward are refreshed, e.g.
        // oldSize 10 and footerCount 1 give start 9.
        if (footerCount > 0) {
            int start = oldSize - footerCount;
            int count = oldSize - 1;
            notifyItemRangeChanged(start, count);
        }

    }

    @Override
    public ItemComicList1Binding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131427507, parent, false);
        // inflate is called with false, so attaching when asked is done here by hand.
        if (attachToRoot) {
            parent.addView(view);
        }

        ItemComicList1Binding binding = ItemComicList1Binding.bind(view);
        return binding;
    }

    // skip the update when the new list is already contained in the current one
    @Override
    public void setItems(List list) {
        // Containment is a substring test on the two EventTracker.toKey strings, not a comparison
        // of elements.
        String https = EventTracker.toKey(items);
        String http = EventTracker.toKey(list);
        if (!https.contains(http)) {
            super.setItems(list);
        }

    }

    @Override
    public ItemComicList1Binding bindView(View view) {
        ItemComicList1Binding binding = ItemComicList1Binding.bind(view);
        return binding;
    }
}
