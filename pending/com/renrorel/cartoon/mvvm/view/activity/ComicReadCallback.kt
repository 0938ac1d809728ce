/*
 * Turns an integer code into a callable action on the comic reader activity passed in.
 */
package com.renrorel.cartoon.mvvm.view.activity

class ComicReadCallback(private val callback: Int,private val activity: Any) : () -> Unit {

    override fun invoke() {
        // Any code other than 0 or 1 does nothing.
        when (callback) {
            0 -> {
                (activity as ComicReadActivityIWUINVB20240221).reload()
            }

            1 -> {
                (activity as ComicReadActivityIWUINVB20240221).showChapter(activity.comicId,activity.chapterId)
            }
        }
    }

}
