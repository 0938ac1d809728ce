/*
 * Once the OpenBookView reports that its opening has finished, starts
 * ComicReadActivityOINWAS20240226 with the bundle carried by the given item.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.core.event.TransitionEvent as ComicItem
import app.tools.core.util.ActivityHolder
import com.renrorel.cartoon.mvvm.view.widget.OpenBookView

class OpenBookClickListener(private val comic: ComicItem) : OpenBookView.OnOpenCompleteListener {
    override fun onOpenComplete() =
        ActivityHolder.startActivity(ComicReadActivityOINWAS20240226::class.java, comic.bundle)
}
