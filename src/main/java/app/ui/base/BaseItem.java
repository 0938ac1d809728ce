/*
 * A holder for one list entry: its data plus the binding, view holder and context, which other
 * code assigns. Subclasses supply the layout id, build the binding from a view, and set up in
 * init.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class BaseItem<T,B extends  ViewBinding> {
    public T data;
    public ItemViewHolder viewHolder;

    public B binding;

    public BaseItem( T data) {
        super();
        this.data = data;
    }

    public abstract void init();


    public final Context getContext()  {
        // Returns null until some caller assigns the public context field.
        return this.context;
    }

    public abstract  B createBinding(View view);

    public abstract int getLayoutId();


    public Context context;

    public final B getBinding() {
        return binding;
    }
}
