/*
 * Builds a Handler on a given Looper that posts asynchronous messages where the platform allows
 * it. When the object is first used, its initializer also tries to build a HandlerContext for the
 * main looper. Any failure there is swallowed by runCatching.
 */
package coroutine.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainHandlerFactory {
    /**
     * 通过反射构建 MainHandler
     */
    @VisibleForTesting
    fun createMainHandler(looper: Looper): Handler {
        // API 28 and later have the static Handler.createAsync, so it is invoked with a null
        // receiver. Older levels try the three-argument constructor with async set to true. Only a
        // NoSuchMethodException falls back to a plain Handler; other reflection errors propagate
        // to the caller.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
        return result
    }

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // 基于主线程 Handler 构建分发器，失败时结果为 null
        runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }
}
