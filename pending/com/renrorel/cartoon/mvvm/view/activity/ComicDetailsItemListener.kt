/*
 * Handles a list item click by opening the comic details screen with the clicked comic's id.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.renrorel.cartoon.mvvm.model.bean.Comic

import base.common.core.adapter.BindingAdapter
import base.common.core.manager.ActivityManager
import base.lib.view.binding.ItemBinding

class ComicDetailsItemListener: BindingAdapter.OnItemClickListener{
    override fun onItemClick(
        view: View?,
        binding: Any,
        data: Any,
        position: Int
    ) {
        val bo = (binding as ItemBinding)
        // Throws ClassCastException unless data is a Comic; the cast also smart-casts data, so
        // data.id compiles below.
        val model = (data as Comic)
        val bundle=  Bundle()
        bundle.putString("id",data.id)
        ActivityManager.instance.startActivity(ComicDetailsActivity ::class.java,bundle)

    }
}
