package app.core.util

import android.content.Context
import android.os.Vibrator
import app.tools.core.util.ActivityHolder

/** The phone's vibrator, for the short tap when a comment, a reply or a follow is liked. */
object VibrateUtils {
    @JvmStatic
    val vibrator: Vibrator
        get() = ActivityHolder.currentActivity()!!.applicationContext
            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
