package app.core.event

/**
 * The app's EventBus event: a code that says what happened, with its data (the open-book
 * transition alone has its own, TransitionEvent).
 */
class ErrorEvent<T> @JvmOverloads constructor(@JvmField val code: Int, @JvmField val data: T? = null)
