/*
 * Handles a tap on a reading-history row in one of two ways, depending on the adapter's editMode.
 * Outside edit mode it starts the reader activity with the comic and chapter ids. In edit mode it
 * flips the row's entry in checkedStates and redraws the row. In both modes it then notifies the
 * adapter's item click listener, if one is set.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;

import java.util.List;

import app.tools.core.util.ActivityHolder;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemShelfHistoryBinding;

public final class ComicHistoryClickListener implements View.OnClickListener {
    public final ShelfHistoryAdapter adapter;
    public final DtoComicHistory history;
    public final int position;
    public final ItemShelfHistoryBinding binding;

    public ComicHistoryClickListener(ShelfHistoryAdapter shelfHistoryAdapter, DtoComicHistory dtoComicHistory, int i, ItemShelfHistoryBinding itemShelfHistoryBinding) {
        this.adapter = shelfHistoryAdapter;
        this.history = dtoComicHistory;
        this.position = i;
        this.binding = itemShelfHistoryBinding;
    }

    @Override
    public final void onClick(View view) {
        if (!this.adapter.editMode) {

            Bundle bundle = new Bundle();
            bundle.putString("comicId", this.history.getId());
            bundle.putString("chapterId", this.history.getChapterId());
            ActivityHolder.INSTANCE.startActivity(ComicReadActivityOINWAS20240226.class, bundle);
        } else {
            // Both locals refer to the same list: the value at this position is read, negated and
            // written back, so a tap turns false into true and true into false.
            List checkedStates = this.adapter.checkedStates;
            List checkedStates2 = this.adapter.checkedStates;
            int i = this.position;
            checkedStates.set(i, !((Boolean) checkedStates2.get(i)).booleanValue());
            // notifyItemChanged rebinds the row, so onBindItem picks the red or gray check icon
            // from the new state.
            this.adapter.notifyItemChanged(this.position);
        }

        BaseRecyclerAdapter.OnItemClickListener<ItemShelfHistoryBinding, DtoComicHistory> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.history, this.position);
        }
    }
}
