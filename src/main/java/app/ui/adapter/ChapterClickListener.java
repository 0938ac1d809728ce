/*
 * Forwards a click on one chapter-list row to the adapter's item click listener. It passes the
 * row's binding, its ChapterList item and the position captured when the listener was created.
 * When no listener is set on the adapter, the click does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.CardItemBinding4;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterListAdapter adapter;
    public final CardItemBinding4 item;
    public final ChapterList chapter;
    public final int position;

    public ChapterClickListener(ChapterListAdapter chapterListAdapter, CardItemBinding4 itemChapterListBinding, ChapterList chapterList, int i) {
        this.adapter = chapterListAdapter;
        this.item = itemChapterListBinding;
        this.chapter = chapterList;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter on each click rather than at construction, so one
        // set or replaced after the row was bound is still used.
        BaseRecyclerAdapter.OnItemClickListener<CardItemBinding4, ChapterList> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.item, this.chapter, this.position);
        }
    }
}
