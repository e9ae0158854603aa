/*
 * Coroutine body that shows the loading dialog when the flag is true and dismisses it when false.
 * If the activity has no dialog yet, the safe calls make it do nothing.
 */
package com.fennolor.videormlogou.act

import kotlinx.coroutines.CoroutineScope

class Video2AudioProgressLambda(
    private val progress: Boolean,
    private val act: Video2AudioAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (progress) {
            act.loadingProgressDialog?.showParsing()
        } else {
            act.loadingProgressDialog?.dismiss()
        }
    }
}
