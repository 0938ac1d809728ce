package app.comic.ui

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226

/** The new-user notice's close: the notice is not raised again in this reader. */
class NewUserCloseClick(private val activity: ComicReadActivityOINWAS20240226) : () -> Unit {
    override fun invoke() {
        activity.firstNotice = false
    }
}
