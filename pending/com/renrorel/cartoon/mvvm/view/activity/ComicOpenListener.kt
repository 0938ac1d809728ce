/*
 * Handles a comic list click by starting the comic details screen with the clicked comic's id in a
 * Bundle.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.renrorel.cartoon.mvvm.model.bean.Comic

import base.app.main.databinding.ItemComicBinding
import base.framework.ui.adapter.BaseBindingAdapter
import base.framework.ui.navigation.ActivityNavigator

/**
 * Opens the details page of the clicked comic.
 */
class ComicOpenListener : BaseBindingAdapter.OnItemClickListener  {
    override fun onItemClick(view: View?, t: Any?, item: Any?, position: Int) {
        val binding = t as ItemComicBinding
        // The item must be a non-null Comic, or this cast throws before navigation.
        val comic = item as Comic
        val bundle = Bundle()
        // The id is stored under the key "id".
        bundle.putString("id",comic.id)
        ActivityNavigator.instance.startActivity(ComicDetailsActivity::class.java,bundle)
    }

}
