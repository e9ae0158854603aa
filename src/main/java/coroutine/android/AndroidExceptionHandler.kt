/*
 * Forwards an uncaught coroutine exception to the platform's uncaught-exception pre-handler, but
 * only on API 26 and 27; on any other API level it does nothing.
 */
package coroutine.android

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * The method is looked up by reflection once and cached. The value is null if the method is
     * missing, is not public static, or the lookup throws. PUBLICATION mode may run the lookup on
     * several threads at once but keeps the first result.
     */
    private val _preHandler: Method? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf {
                    Modifier.isPublic(it.modifiers) && Modifier.isStatic(
                        it.modifiers
                    )
                }
        } catch (t: Throwable) {
            null
        }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val preHandler = _preHandler
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
