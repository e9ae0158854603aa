/*
 * A Runnable that, when run, resumes the continuation with Unit through resumeUndispatched on the
 * given HandlerContext.
 */
package coroutine.android

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
class DispatchTask(
    private val continuation: CancellableContinuation<Unit>,
    private val context: HandlerContext
) : Runnable {
    override fun run() {
        with(continuation) { context.resumeUndispatched(Unit) }
    }
}
