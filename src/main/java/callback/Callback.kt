package callback

/**
 * Listener of a two-choice dialog: the left (cancel-side) or the right (confirm-side) choice, with
 * the text the dialog's input holds, or null.
 */
interface Callback {
    fun onLeftClick(text: String?)
    fun onRightClick(text: String?)
}
