/*
 * A pager adapter over a fixed list of prebuilt views. Each page's key object is the view itself,
 * so isViewFromObject compares by identity. Pages are added to the container when instantiated and
 * removed when destroyed, never recreated.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ViewPagerAdapter extends PagerAdapter {
    @NotNull
    public final List<View> views;

    public ViewPagerAdapter(@NotNull List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view ==object ;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // ViewGroup.addView throws if the view still has a parent, so each page view must have
        // been removed before it is instantiated again.
        container.addView(this.views.get(position));
        return this.views.get(position) ;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView(this.views.get(position));
    }
}
