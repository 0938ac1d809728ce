package app.comic.ui

import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The reader's two start-up loads (the pay lists of types 2 and 5), kept in its job list (adViews) so a locked chapter waits for them. */
class ReadInitTask(private val activity: ComicReadActivityOINWAS20240226) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adViews += scope.launch { activity.payViewModel.onFailed(2) }
        activity.adViews += scope.launch { activity.payViewModel.onFailed(5) }
    }
}
