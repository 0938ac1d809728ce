/*
 * Opens ComicDetailsActivity when a comic list item is tapped, passing that Comic's id to it in a
 * Bundle under the key "id".
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.renrorel.cartoon.mvvm.model.bean.Comic

import base.common.ui.databinding.ItemComicBinding
import base.framework.mvvm.adapter.BindingAdapter
import base.framework.mvvm.util.ActivityNavigator

class ComicDetailsClickListener : BindingAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, binding: Any?, data: Any?, position: Int) {
        val bind = binding as ItemComicBinding
        // This cast throws if the adapter passes null or a non-Comic item, so then no activity
        // starts.
        val comic = data as Comic
        val bundle = Bundle()
        bundle.putString("id", comic.id)
        ActivityNavigator.instance.startActivity(
            ComicDetailsActivity::class.java,
            bundle)
    }
}
