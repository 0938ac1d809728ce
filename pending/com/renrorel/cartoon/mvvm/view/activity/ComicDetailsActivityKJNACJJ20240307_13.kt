/*
 * Handles a click on a comic list item by putting that comic's id into a Bundle under the "id"
 * key, then starting the comic details activity with it.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.renrorel.cartoon.mvvm.model.bean.Comic
import base.app.ui.databinding.ItemComicBinding
import base.common.ui.adapter.BaseBindingAdapter
import base.common.ui.navigation.ActivityLauncher

// Opens the details page of the clicked comic.
class ComicDetailsActivityKJNACJJ20240307_13: BaseBindingAdapter.OnItemClickListener<ItemComicBinding, Comic> {
    override fun onItemClick(itemView: View?, binding: ItemComicBinding, data: Comic, position: Int) {
        val bundle = Bundle().apply {
            // A null id is stored as-is, since Bundle.putString accepts null values.
            putString("id", data.id)
        }
        ActivityLauncher.startActivity(ComicDetailsActivityKJNACJJ20240307::class.java, bundle)
    }

}
