/*
 * Forwards a click on a leaderboard row to the adapter's item click listener. It passes the row
 * binding, its LeaderboardBean and the position fixed when the listener was created. Without a
 * listener the click is ignored.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.MessageOverlayBinding;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final LeaderboardAdapter adapter;
    public final MessageOverlayBinding item;
    public final LeaderboardBean bean;
    public final int position;

    public LeaderboardClickListener(LeaderboardAdapter leaderboardAdapter, MessageOverlayBinding cardNoteLabelBinding, LeaderboardBean leaderboardBean, int i) {
        this.adapter = leaderboardAdapter;
        this.item = cardNoteLabelBinding;
        this.bean = leaderboardBean;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Reading the listener on each click means that one attached after the row was bound still
        // receives events.
        BaseRecyclerAdapter.OnItemClickListener<MessageOverlayBinding, LeaderboardBean> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.item, this.bean, this.position);
        }
    }
}
