/*
 * Opens the banner it was built with: each click passes that banner to the shared AdNavigator
 * instance's openBanner, whichever view was clicked.
 */
package app.ui.adapter;

import android.view.View;

import app.ads.ui.AdNavigator;
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerInfo banner;

    @Override
    public final void onClick(View view) {
        AdNavigator.instance.openBanner(this.banner);
    }

    public BannerClickListener(BannerInfo bannerInfo) {
        this.banner = bannerInfo;
    }
}
