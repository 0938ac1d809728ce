/*
 * Click handler for one chapter row's icon: it captures the adapter, the row binding, the chapter
 * and its position at bind time and hands all four to the adapter's itemClickListener on click.
 * The listener is read when the click happens, so one assigned later still receives clicks, and a
 * null listener turns the click into a no-op.
 */
package app.ui.download.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ImageGridCardBinding;

public final class ChapterClickListener implements View.OnClickListener {
    public final ImageGridCardBinding binding;
    public final ChapterList chapter;
    public final DownloadChapterAdapter adapter;
    /**
     * Fixed at bind time; the adapter creates a new listener on every bind.
     */
    public final int position;

    public ChapterClickListener(DownloadChapterAdapter adapter, ImageGridCardBinding binding, ChapterList chapter, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter.OnItemClickListener<ImageGridCardBinding, ChapterList> clickListener = adapter.itemClickListener;
        if (clickListener != null) {
            clickListener.onItemClick(view, binding, chapter, position);
        }
    }
}
