/*
 * Row click handler for the download queue. In edit mode it toggles the row's check flag;
 * otherwise it opens the comic's chapter list. In both cases it then forwards the click to the
 * adapter's item listener if one is set.
 */
package app.ui.download.adapter;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.renrorel.cartoon.mvvm.view.activity.DownloadListActivityOINWAS20240226;

import app.ui.base.BaseRecyclerAdapter;
import app.tools.core.util.ActivityHolder;
import app.ui.binding.ItemFragmentDownloadBinding;
import kotlin.jvm.internal.Ref;

public final class DownloadQueueClickListener implements View.OnClickListener {
    public final DownloadQueueAdapter adapter;
    public final ItemFragmentDownloadBinding binding;
    /**
     * Shared holder filled during the bind that created this listener; its value is read at click
     * time.
     */
    public final Ref.IntRef completeCount;
    public final ComicDownloadQueueBean item;
    public final int position;

    public DownloadQueueClickListener(DownloadQueueAdapter downloadQueueAdapter, ComicDownloadQueueBean comicDownloadQueueBean, Ref.IntRef completeCount, int position, ItemFragmentDownloadBinding itemFragmentDownloadBinding) {
        this.adapter = downloadQueueAdapter;
        this.item = comicDownloadQueueBean;
        this.completeCount = completeCount;
        this.position = position;
        this.binding = itemFragmentDownloadBinding;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.editMode) {
            // Flips the flag at the bind-time position and rebinds only that row, which redraws
            // its check icon.
            this.adapter.checkedItems.set(this.position, !this.adapter.checkedItems.get(this.position).booleanValue());
            this.adapter.notifyItemChanged(this.position);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("COMIC_ID", this.item.getWorkId());
            // The count travels as a string, so 3 becomes "3" and the receiver must read it with
            // getString.
            bundle.putString("COMIC_COMPLETE_COUNT", String.valueOf(this.completeCount.element));
            ActivityHolder.INSTANCE.startActivity(DownloadListActivityOINWAS20240226.class, bundle);
        }
        BaseRecyclerAdapter.OnItemClickListener<ItemFragmentDownloadBinding, ComicDownloadQueueBean> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.item, this.position);
        }
    }
}
