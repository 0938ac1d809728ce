/*
 * Captures one chapter row's adapter, binding, chapter and bound position, and on a click passes
 * all four to whatever item listener the adapter holds.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.CardConstraintBinding;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;

public final class ChapterClickListener2 implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final CardConstraintBinding binding;
    public final ChapterList chapter;
    public final int position;

    public ChapterClickListener2(ChapterAdapter chapterAdapter, CardConstraintBinding cardConstraintBinding, ChapterList chapterList, int i) {
        this.adapter = chapterAdapter;
        this.binding = cardConstraintBinding;
        this.chapter = chapterList;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is looked up on each click rather than stored, so it may be set
        // or replaced after binding. When it is null, nothing happens.
        BaseRecyclerAdapter.OnItemClickListener<CardConstraintBinding, ChapterList> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.chapter, this.position);
        }
    }
}
