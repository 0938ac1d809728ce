package app.tools.core.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The activities that are alive, in the order they were created, and screen starts from anywhere.
 */
object ActivityHolder {
    @JvmField
    val activities: MutableList<Activity> = ArrayList()

    /** The holder itself, for the callers that reach it through a field. */
    @JvmField
    val instance: ActivityHolder = this

    /** The newest activity that is not finishing, else the newest one. */
    @JvmStatic
    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()

    /**
     * Starts the screen from the current activity; the extras are attached only when given. With no
     * activity alive there is nothing to start from, and nothing happens.
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val from = currentActivity() ?: return
        val intent = Intent(from, cls)
        if (bundle != null) intent.putExtras(bundle)
        from.startActivity(intent)
    }
}
