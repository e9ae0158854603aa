package event

/**
 * EventBus message: [tag] names what happened, [data] carries its value (a code, a flag, a page).
 */
open class BindEvent(val tag: String, val data: Any?)
