/*
 * Handles a click on a comic list item by opening ComicDetailsActivity through ActivityStarter,
 * passing the clicked Comic's id in a Bundle.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.renrorel.cartoon.mvvm.model.bean.Comic

import lib.core.ui.adapter.BindingAdapter
import lib.core.ui.util.ActivityStarter
import lib.comic.view.databinding.ItemComicBinding

class ComicItemClickListener : BindingAdapter.OnItemClickListener {
    override fun onItemClick(v: View?, binding: Any?, data: Any?, position: Int) {
        // The binding is not used, but the cast still enforces its type
        val comicBinding = binding as ItemComicBinding
        // The cast throws if data is null or not a Comic, so the adapter must hold Comic items.
        val comic = data as Comic
        val bundle = Bundle()
        bundle.putString("id", comic.id)
        ActivityStarter.INSTANCE.startActivity(
            ComicDetailsActivity::class.java,
            bundle
        )
    }
}
