/*
 * A generic RecyclerView adapter over a mutable items list. Subclasses inflate a binding for each
 * new row and re-derive it from the row's view in bindView on every bind. onBindItem then fills
 * the row. bindClickListener forwards clicks to the replaceable itemClickListener.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class  BaseRecyclerAdapter< B extends ViewBinding, T> extends RecyclerView.Adapter<ItemViewHolder>{
    public Context context;

    public List<T> items ;


    /** Starts with an empty list. */
    public BaseRecyclerAdapter(Context context) {
        // Mask 2 makes the delegated constructor discard the null list and create a new ArrayList.
        this(context, null, 2);
    }

    public BaseRecyclerAdapter(Context context, List list, int mask) {
        super();

        // bit 2 of the mask: no list given, start with an empty one
        if ((mask & 2) != 0)
            list = new ArrayList<>();

        this.context = context;
        // Without the mask bit, the given list is used directly and must not be null, because
        // getItemCount and the mutators call it.
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void onBindItem(B  binding, T  item, int pos);

     public final Context getContext() {
        return context;
    }

    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is not attached to parent here; RecyclerView attaches it. Only the root view is
        // kept, and the binding is rebuilt later in onBindViewHolder.
        B binding = inflateBinding(inflater,parent,false);
        return new ItemViewHolder(binding.getRoot());
    }

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean b);



    public abstract B bindView(View view);

    public OnItemClickListener<B, T> itemClickListener;

    public final void bindClickListener(@NotNull View view, @NotNull B binding, T item, int pos) {
        view.setOnClickListener(clicked -> {
            // The listener is read when the click happens, so setting itemClickListener after
            // binding still takes effect. pos is the position captured at bind time.
            OnItemClickListener<B, T> listener = BaseRecyclerAdapter.this.itemClickListener;
            if (listener != null) {
                listener.onItemClick(clicked, binding, item, pos);
            }
        });
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        B binding = bindView(view);
        T item = this.items.get(position);
        this.onBindItem(binding, item, position);
    }

    public interface OnItemClickListener<B, T> {
        void onItemClick(View view, B binding, T item, int pos);
    }

    public void addItems(List<? extends T> lists) {
        int old = this.getItemCount();
        this.items.addAll(lists);
        // Example: with 3 items, adding 2 notifies an insertion of 2 at index 3.
        this.notifyItemRangeInserted(old, lists.size());
    }

    public void setItems(List<? extends T> lists) {
        items.clear();
        this.items.addAll(lists);
        // The whole list is replaced, so a full refresh is signalled instead of a range change.
        notifyDataSetChanged();
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
