/*
 * Click handler made for one bound category row that passes the click on to the child adapter's
 * item click listener. It passes the view, the binding, the tag's banner data and the position,
 * all captured when the row was bound.
 */
package app.home.recommend;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TagItemBinding;

/**
 * Forwards a click on an item to the adapter's item click listener, if one is set.
 */
public final class CategoryTagClickListener implements View.OnClickListener {

    public final RecommendItem2.ChildAdapter holder;
    public final TagItemBinding item;
    public final BannerInfo tag;
    public final int position;

    public CategoryTagClickListener(RecommendItem2.ChildAdapter holder, TagItemBinding item, BannerInfo tag, int position) {
        this.holder = holder;
        this.item = item;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Looking the listener up now, not in the constructor, means later changes to the
        // adapter's listener are honoured; a null listener makes the click a no-op.
        BaseRecyclerAdapter.OnItemClickListener<TagItemBinding, BannerInfo> listener = holder.itemClickListener;
        if (listener != null) listener.onItemClick(view, item, tag, position);
    }
}
