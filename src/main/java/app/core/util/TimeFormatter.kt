package app.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shows a time the server sends in milliseconds (comments, replies) as "yyyy-MM-dd HH:mm". */
object TimeFormatter {
    /** The formatted time; a value that is not a number of milliseconds is shown as it is. */
    @JvmStatic
    fun format(time: String?): String {
        val millis = time?.toLongOrNull() ?: return time ?: ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))
    }

    /** A time in milliseconds in the given pattern (the red-envelope pop-up compares days by it). */
    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
