/*
 * Forwards a click on a LeaderboardAdapter2 item to that adapter's item click listener, with the
 * binding, BannerInfo and position captured at construction.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.CardItemBinding2;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

public final class BannerItemClickListener implements View.OnClickListener {
    public final LeaderboardAdapter2 adapter;
    public final CardItemBinding2 $binding;
    public final BannerInfo $this_run;
    public final int $position;

    public BannerItemClickListener(LeaderboardAdapter2 leaderboardAdapter2, CardItemBinding2 binding, BannerInfo bannerInfo, int i) {
        this.adapter = leaderboardAdapter2;
        this.$binding = binding;
        this.$this_run = bannerInfo;
        this.$position = i;
    }

    @Override
    public final void onClick(View it) {
        // The adapter's listener is read at click time rather than stored here, so one set after
        // binding still gets the click; when it is null the click is ignored.
        BaseRecyclerAdapter.OnItemClickListener<CardItemBinding2, BannerInfo> itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(it, this.$binding, this.$this_run, this.$position);
        }
    }
}
