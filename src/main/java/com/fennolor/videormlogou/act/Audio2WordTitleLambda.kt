/*
 * Run as a coroutine body, it sets the given activity's title bar text to the stored title.
 */
package com.fennolor.videormlogou.act

import kotlinx.coroutines.CoroutineScope

class Audio2WordTitleLambda(
    private val act: Audio2WordAct,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        act.titleBar.titleText = title
    }
}
