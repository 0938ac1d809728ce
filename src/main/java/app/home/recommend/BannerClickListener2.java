/*
 * Click handler made for one bound nested-list row that passes the click on to the adapter's item
 * click listener. It passes the view, the binding, the banner and the position, all captured when
 * the row was bound.
 */
package app.home.recommend;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ProfileCardBinding;

/**
 * Forwards a click on an item to the adapter's item click listener, if one is set.
 */
public final class BannerClickListener2 implements View.OnClickListener {

    public final RecommendItem3.RecommendAdapter holder;
    public final ProfileCardBinding item;
    public final BannerInfo info;
    /**
     * The position is fixed when the row is bound, so it goes stale if rows shift without
     * rebinding.
     */
    public final int position;

    public BannerClickListener2(RecommendItem3.RecommendAdapter holder, ProfileCardBinding item, BannerInfo info, int position) {
        this.holder = holder;
        this.item = item;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter when the click happens, so a listener set or
        // cleared after binding still applies; with none set the click does nothing.
        BaseRecyclerAdapter.OnItemClickListener<ProfileCardBinding, BannerInfo> listener = holder.itemClickListener;
        if (listener != null) listener.onItemClick(view, item, info, position);
    }
}
