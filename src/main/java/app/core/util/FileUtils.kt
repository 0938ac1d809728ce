package app.core.util

import java.io.File

/** File helpers of the update dialog. */
object FileUtils {
    /** Deletes the file at [path] if there is one. */
    @JvmStatic
    fun delete(path: String): Boolean = File(path).delete()
}
