/*
 * Handles a tap on a comic list item by putting the comic's id into a Bundle and starting
 * ComicDetailsActivity through the shared ActivityNavigator instance.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.renrorel.cartoon.mvvm.model.bean.Comic

import core.module.main.databinding.ItemComicBinding
import core.library.base.navigation.ActivityNavigator
import core.library.base.adapter.BaseBindingAdapter

// Opens the details screen of the clicked comic.
class ComicDetailsItemClickListener : BaseBindingAdapter.OnItemClickListener {
    override fun onItemClick(view: View, binding: Any, data: Any, position: Int) {
        val itemBinding = binding as ItemComicBinding
        // If the data item is not a Comic, this cast throws ClassCastException, so no screen is
        // opened.
        val item = data as Comic
        val bundle = Bundle()
        bundle.putString("id", item.id)
        ActivityNavigator.INSTANCE.startActivity(ComicDetailsActivity::class.java, bundle)
    }
}
