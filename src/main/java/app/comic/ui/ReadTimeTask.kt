package app.comic.ui

import android.content.Context
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** The reading timer: while the reader is open and in front, adds each second read to the pref "readTime". */
class ReadTimeTask(private val activity: ComicReadActivityOINWAS20240226) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1000L)
            if (activity.isResumed) {
                val prefs = activity.getSharedPreferences("readTime", Context.MODE_PRIVATE)
                prefs.edit().putLong("readTime", prefs.getLong("readTime", 0L) + 1).apply()
            }
        }
    }
}
