/*
 * Coroutine body that sets the title bar to the stored title. Unless the selected file's type name
 * matches the example marker, it appends a dot and the view model's progress text. It then hides
 * the soft keyboard.
 */
package com.fennolor.videormlogou.act

import com.blankj.utilcode.util.KeyboardUtils
import com.fennolor.videormlogou.vm.Video2AudioActVM
import kotlinx.coroutines.CoroutineScope

class Video2AudioTitleLambda(
    private val act: Video2AudioAct,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null selected file gives a null name, which fails this comparison and takes the else
        // branch.
        if ("翻译示例" == (act.selfVM as Video2AudioActVM).selectedFile.get()?.typeOfFuncName) {
            act.titleBar.titleText = title
        } else {
            // For example, title "a" with progress text "50" gives "a.50", and a null progress
            // text gives "a.null".
            act.titleBar.titleText = title + "." + (act.selfVM as Video2AudioActVM).progressText.get()
        }
        KeyboardUtils.hideSoftInput(act)
    }
}
