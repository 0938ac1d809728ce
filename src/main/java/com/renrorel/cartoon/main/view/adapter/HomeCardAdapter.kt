package com.renrorel.cartoon.main.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseItem
import app.ui.base.ItemViewHolder

/**
 * The Home feed's rows: each row is a BaseItem that names its layout, builds its binding from the
 * inflated view and binds itself in init().
 */
class HomeCardAdapter(val fragment: Fragment, val context: Context?) : RecyclerView.Adapter<ItemViewHolder>() {
    var items: List<BaseItem<*, *>> = emptyList()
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
