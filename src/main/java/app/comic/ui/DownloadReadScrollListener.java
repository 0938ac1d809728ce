/*
 * Keeps the downloaded-comic reader's page indicator in step with the list. On each scroll
 * callback it asks the activity's LinearLayoutManager for the first visible position and passes
 * that position to the static updatePageIndicator, with true as the third argument.
 */
package app.comic.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.cartoon.mvvm.view.activity.DownloadComicReadActivityOINWAS20240226;

import kotlin.jvm.internal.Intrinsics;

/** Passes the first visible position to the activity's page indicator while the page list scrolls. */
public final class DownloadReadScrollListener extends RecyclerView.OnScrollListener {

    public final DownloadComicReadActivityOINWAS20240226 downloadReadActivity;

    public DownloadReadScrollListener(DownloadComicReadActivityOINWAS20240226 downloadReadActivity) {
        this.downloadReadActivity = downloadReadActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A state change only runs the superclass behaviour; the indicator is updated from
        // onScrolled alone.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        try {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager lm = downloadReadActivity.layoutManager;
            // If the layout manager field is unset, scrolling does not update the indicator.
            if (lm != null) {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is visible, and that value is passed on unchanged.
                int firstVisiblePosition = lm.findFirstVisibleItemPosition();
                DownloadComicReadActivityOINWAS20240226.updatePageIndicator(downloadReadActivity, firstVisiblePosition, true);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
    }
}
