/*
 * Forwards a click on a search result card to the item click listener that the search adapter
 * holds at click time. The card's binding, comic and position go with it, all fixed when the
 * listener was made.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Comic;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RatioCardBinding;

public final class ComicClickListener2 implements View.OnClickListener {
    public final SearchComicAdapter adapter;
    public final RatioCardBinding binding;
    public final Comic comic;
    public final int position;

    @Override
    public final void onClick(View view) {
        RatioCardBinding comicItemBinding = this.binding;
        Comic comic2 = this.comic;
        int i = this.position;
        // Read at click time, not at construction, so a listener set on the adapter after binding
        // still gets clicks; while it is null the click does nothing.
        BaseRecyclerAdapter.OnItemClickListener<RatioCardBinding, Comic> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, comicItemBinding, comic2, i);
        }
    }

    public ComicClickListener2(SearchComicAdapter searchComicAdapter, RatioCardBinding comicItemBinding, Comic comic2, int i) {
        this.adapter = searchComicAdapter;
        this.binding = comicItemBinding;
        this.comic = comic2;
        this.position = i;
    }
}
