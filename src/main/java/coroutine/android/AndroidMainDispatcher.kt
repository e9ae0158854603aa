/*
 * Abstract base for a main-thread coroutine dispatcher that also supports delays.
 */
package coroutine.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@InternalCoroutinesApi
abstract class AndroidMainDispatcher : MainCoroutineDispatcher(), Delay
