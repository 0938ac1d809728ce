/*
 * Holds one banner row's adapter, binding, banner and position, captured when the row is bound,
 * and hands them to the adapter's item listener on a click.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RatioCardBinding;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

public final class BannerClickListener2 implements View.OnClickListener {
    public final ComicBannerAdapter adapter;
    public final RatioCardBinding binding;
    public final BannerInfo bannerInfo;
    public final int position;

    public BannerClickListener2(ComicBannerAdapter comicBannerAdapter, RatioCardBinding ratioCardBinding, BannerInfo bannerInfo, int i) {
        this.adapter = comicBannerAdapter;
        this.binding = ratioCardBinding;
        this.bannerInfo = bannerInfo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, so one set after the row was bound
        // still gets the click. With none set, the click is dropped.
        BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, BannerInfo> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.bannerInfo, this.position);
        }
    }
}
