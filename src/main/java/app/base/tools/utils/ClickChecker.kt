package app.base.tools.utils

/**
 * Drops repeated taps: a tap counts only when the last counted one is at least [INTERVAL] ms ago.
 */
object ClickChecker {
    private const val INTERVAL = 500L

    @JvmField
    var lastClickTime = 0L

    fun isValidClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < INTERVAL) return false
        lastClickTime = now
        return true
    }
}
