/*
 * Passes a click on a RecommendChild2Adapter card to the adapter's item click listener, together
 * with the RoundImageBinding, BannerInfo and index captured when the card was bound.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RoundImageBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

public final class RecommendChildClickListener implements View.OnClickListener {
    public final RecommendChild2Adapter adapter;
    public final RoundImageBinding $this_run;
    public final BannerInfo $bannerInfo;
    public final int $index;

    public RecommendChildClickListener(RecommendChild2Adapter recommendChild2Adapter, RoundImageBinding RoundImageBinding, BannerInfo bannerInfo, int i) {
        this.adapter = recommendChild2Adapter;
        this.$this_run = RoundImageBinding;
        this.$bannerInfo = bannerInfo;
        this.$index = i;
    }

    @Override
    public final void onClick(View it) {
        // The listener is fetched from the adapter on every click, so one registered later is
        // honoured, and a null listener makes the click a no-op.
        BaseRecyclerAdapter.OnItemClickListener<RoundImageBinding, BannerInfo> itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(it, this.$this_run, this.$bannerInfo, this.$index);
        }
    }
}
