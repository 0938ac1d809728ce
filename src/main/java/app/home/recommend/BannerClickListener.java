/*
 * Forwards a click on one banner item to the owning adapter's item click listener, passing along
 * the item binding, banner data and position captured when this listener was built.
 */
package app.home.recommend;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseRecyclerAdapter.OnItemClickListener;
import app.ui.binding.TagItemBinding2;

public final class BannerClickListener implements View.OnClickListener {
    public final RecommendSectionItem.BannerAdapter owner;
    public final TagItemBinding2 item;
    public final BannerInfo banner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener is read from the owner at click time rather than at construction, so a
        // listener set or cleared on the adapter later still applies; with none set the click is
        // ignored.
        OnItemClickListener<TagItemBinding2, BannerInfo> listener = owner.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, item, banner, position);
        }
    }

    public BannerClickListener(RecommendSectionItem.BannerAdapter owner, TagItemBinding2 item, BannerInfo banner, int position) {
        this.owner = owner;
        this.item = item;
        this.banner = banner;
        this.position = position;
    }
}
