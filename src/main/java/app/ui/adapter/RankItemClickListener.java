/*
 * Forwards a click on a RankListAdapter row to that adapter's item click listener, passing the
 * row's TaggedCardBinding, its BannerInfo and the position given to the bind call.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TaggedCardBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

public final class RankItemClickListener implements View.OnClickListener {
    public final RankListAdapter adapter;
    public final TaggedCardBinding $this_run;
    public final BannerInfo $info;
    public final int $position;

    public RankItemClickListener(RankListAdapter rankListAdapter, TaggedCardBinding TaggedCardBinding, BannerInfo bannerInfo, int i) {
        this.adapter = rankListAdapter;
        this.$this_run = TaggedCardBinding;
        this.$info = bannerInfo;
        this.$position = i;
    }

    @Override
    public final void onClick(View it) {
        // The listener is looked up on each click, so one attached after binding is still used;
        // with none set the click does nothing.
        BaseRecyclerAdapter.OnItemClickListener<TaggedCardBinding, BannerInfo> itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(it, this.$this_run, this.$info, this.$position);
        }
    }
}
