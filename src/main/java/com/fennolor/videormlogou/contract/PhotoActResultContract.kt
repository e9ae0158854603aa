/*
 * Launches an image picker with ACTION_PICK limited to image types, and returns the picker's
 * Intent on success or an empty Intent otherwise, so callers never receive null.
 */
package com.fennolor.videormlogou.contract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class PhotoActResultContract : ActivityResultContract<Int, Any>() {


    override fun createIntent(context: Context, input: Int): Intent {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"//相片类型
        // The Int input travels only as an extra on the pick Intent; parseResult does not read it
        // back.
        intent.putExtra("START_CANERA2_REQUEST_CODE", input)
        return intent
    }


    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        // Cancellation and a null data Intent both give an empty Intent with no data.
        return if (intent != null && resultCode == RESULT_OK) {
            intent
        } else {
            Intent()
        }
    }
}
