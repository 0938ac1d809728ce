package app.home.recommend;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

import app.ads.ui.AdNavigator;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TagItemBinding2;

/**
 * Callback fired when an item in the nested list is clicked.
 * Forwards to {@link AdNavigator#openBanner}.
 */
public final class BannerItemClickHandler
        implements BaseRecyclerAdapter.OnItemClickListener<TagItemBinding2, BannerInfo> {
    /**
     * Stateless: the binding and index are ignored, and only the clicked banner decides the
     * navigation.
     */
    @Override
    public void onItemClick(View view,
                            TagItemBinding2 binding,
                            BannerInfo banner,
                            int index) {
        AdNavigator.INSTANCE.openBanner(banner);
    }
}
