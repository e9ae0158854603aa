/*
 * Coroutine body that drives the edit screen's progress dialog from a CheckStringBean: the dialog
 * is shown while the bean is checked and dismissed otherwise.
 */
package com.fennolor.videormlogou.act

import android.text.TextUtils
import com.fennolor.videormlogou.beans.CheckStringBean
import kotlinx.coroutines.CoroutineScope

class EditVideoProgressLambda(
    private val progress: CheckStringBean,
    private val act: EditVideoAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // TextUtils.isEmpty is true for both null and empty names, and in that case the dialog is
        // neither shown nor dismissed.
        if (!TextUtils.isEmpty(progress.name)) {
            if (progress.checked) {
                act.progressDialog.showParsing()
            } else {
                act.progressDialog.dismiss()
            }
        }
    }
}
