/*
 * Coroutine body that acts on a watermark check result. Only a result of exactly 0 starts the
 * video edit; any other code, null included, shows the sensitive-word toast instead.
 */
package com.fennolor.videormlogou.act

import kotlinx.coroutines.CoroutineScope
import toast.ToastUtil

class EditVideoWatermarkLambda(
    private val result: Int?,
    private val act: EditVideoAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result == null || result != 0) {
            ToastUtil.showToast("水印包含敏感词，请重新输入")
        } else {
            act.startEditVideo()
        }
    }
}
