/*
 * A one-argument callback that removes the given Runnable from the context's handler queue,
 * whatever Throwable, or null, it receives.
 */
package coroutine.android

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal class RemoveCallbacksAction(
    private val context: HandlerContext,
    private val block: Runnable,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        context.handler.removeCallbacks(block)
    }
}
