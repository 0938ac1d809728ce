/*
 * Click handler holding a ComicListAdapter2, a row binding, its Comic and the position, all fixed
 * when it is created. A tap looks up the adapter's itemClickListener at click time and, if one is
 * set, passes it the view and the three stored values.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Comic;

import app.ui.base.BaseRecyclerAdapter;

public final class ComicClickListener 
        implements View.OnClickListener {

    public final ComicListAdapter2 adapter;
    public final ComicList3Binding item;
    public final Comic comic;
    public final int position;

    @Override
    public final void onClick(View v) {
        BaseRecyclerAdapter.OnItemClickListener<ComicList3Binding, Comic> listener = 
                adapter.itemClickListener;
        if (listener !=null) {
            listener.onItemClick(v, item, comic, position);
        }
    }

    public ComicClickListener(ComicListAdapter2 adapter, 
                       ComicList3Binding item, 
                       Comic comic, 
                       int position) {
        this.adapter = adapter;
        this.item = item;
        this.comic = comic;
        this.position = position;
    }
}
