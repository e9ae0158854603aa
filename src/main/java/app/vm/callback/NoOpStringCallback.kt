/*
 * Callback that receives a String and ignores it without any side effect.
 */
package app.vm.callback

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
