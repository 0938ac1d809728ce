/*
 * Click handler for a task row's button: it keeps the adapter, binding, item and position given at
 * bind time and passes them, with the clicked view, to the adapter's itemClickListener.
 */
package app.ui.adapter;

import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Task;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ConstraintImageTextBinding;

public final class TaskClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The listener is looked up when the click happens; if none is set, nothing runs.
        BaseRecyclerAdapter.OnItemClickListener<ConstraintImageTextBinding, Task.Item> listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(v, this.binding, this.item, this.position);
        }

    }

    public TaskClickListener(TaskAdapter adapter, ConstraintImageTextBinding binding, Task.Item item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    public final TaskAdapter adapter;
    public final ConstraintImageTextBinding binding;
    public final Task.Item item;
    public final int position;
}
