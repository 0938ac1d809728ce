package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The adapter of BaseItem rows: each row names its layout, builds its binding from the inflated
 * view and binds itself in init(). The mask's 2 bit (as the callers pass it) starts with no rows.
 */
open class BaseCommentAdapter(val context: Context?, list: List<BaseItem<*, *>>?, mask: Int) : RecyclerView.Adapter<ItemViewHolder>() {
    var items: List<BaseItem<*, *>> = if (mask and 2 != 0 || list == null) emptyList() else ArrayList(list)
        private set

    fun setItems(list: List<BaseItem<*, *>>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = items[position] as BaseItem<Any?, ViewBinding>
        item.context = holder.itemView.context
        item.viewHolder = holder
        item.binding = item.createBinding(holder.itemView)
        item.init()
    }
}
