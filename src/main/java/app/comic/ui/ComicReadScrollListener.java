/*
 * Feeds scroll events from the reader's page list back into the activity. State changes tell
 * pageList whether scrolling is idle or settling, and every scroll step reports the first visible
 * item to updatePosition.
 */
package app.comic.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

/**
 * ComicReadActivity中漫画列表的滚动事件监听器
 * 作用：
 * 处理滚动状态变化和滚动距离变化事件，更新当前显示的位置
 */
public final class ComicReadScrollListener extends RecyclerView.OnScrollListener {
    public final ComicReadActivityOINWAS20240226 activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 and 2 are RecyclerView.SCROLL_STATE_IDLE and SCROLL_STATE_SETTLING; dragging (1)
        // triggers neither call.
        if (newState == 0) {
            ComicReadActivityOINWAS20240226.bindingOf(this.activity).pageList.onScrollIdle();
        } else if (newState == 2) {
            ComicReadActivityOINWAS20240226.bindingOf(this.activity).pageList.onScrollSettling();
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = this.activity.layoutManager;
            if (linearLayoutManager != null) {
                // On an empty list findFirstVisibleItemPosition returns -1 (NO_POSITION), and that
                // value is passed on as is; any exception raised here is swallowed.
                this.activity.updatePosition(linearLayoutManager.findFirstVisibleItemPosition(), true);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public ComicReadScrollListener(ComicReadActivityOINWAS20240226 activity) {
        super();
        this.activity = activity;
    }
}
