package com.renrorel.cartoon.mvvm.view.activity

// index 0 sets up the views, index 1 loads the current chapter of the comic.
class ComicReadActivityAction(index: Int, activity: Any) : () -> Unit {

    private val index: Int
    private val activity: Any

    init {
        this.index = index
        this.activity = activity
    }

    override fun invoke() {
        // Any index other than 0 or 1 throws NullPointerException.
        return when(index) {
            0 -> (activity as ComicReadActivity).initViews()
            // chapterId and comicId are read when invoked, not when this action is built.
            1 -> (activity as ComicReadActivity).run { loadComic(chapterId, comicId) }
            else -> throw NullPointerException()
        }
    }
}
