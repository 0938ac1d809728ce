/*
 * Handles taps on a comic list item by starting the comic details activity, passing the tapped
 * comic's id in a Bundle.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.renrorel.cartoon.mvvm.model.bean.Comic
import app.ui.comic.databinding.ItemComicBinding
import app.common.base.adapter.BaseBindingAdapter
import app.common.base.utils.ActivityUtils

// Opens the details page of the clicked comic
class ComicDetailsActivityIWUINVB20240221ItemClickListener :
    BaseBindingAdapter.OnItemClickListener<ItemComicBinding, Comic> {
    override fun onItemClick(view: View?, binding: ItemComicBinding, data: Comic, position: Int) {
        // Each tap builds a fresh Bundle, so no extras carry over between clicks.
        val bundle = Bundle().apply {
            // The id goes under the key "id", and whatever reads these extras must use the same
            // key.
            putString("id", data.id)
        }
        ActivityUtils.INSTANCE.startActivity(ComicDetailsActivityIWUINVB20240221::class.java, bundle)
    }
}
