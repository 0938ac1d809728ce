package app.core.event

/**
 * The app's one EventBus event: a code that says what happened, with its data.
 */
class ErrorEvent<T> @JvmOverloads constructor(@JvmField val code: Int, @JvmField val data: T? = null)
