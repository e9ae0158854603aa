/*
 * Passes a caller-built Intent straight through to launch and remembers its REQUEST_CODE extra, so
 * the Intent handed back to the callback carries both that code and the result code.
 */
package com.fennolor.videormlogou.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class CommonActResultContract : ActivityResultContract<Intent, Any>() {

    //startActivityForResult来调起的,有requestCode,这里用requestCode来标记和返回具体来自哪个页面的回调
    //记住每次打开页面时的code
    var requestCode = -1

    override fun createIntent(context: Context, input: Intent): Intent {
        //可以再intent的Extra里面传参数
        requestCode = input.getIntExtra("REQUEST_CODE", -1)
        return input

    }

    /**
     * A missing result Intent is replaced by an empty one, so the callback always gets an Intent;
     * REQUEST_CODE comes from the latest createIntent call on this instance.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        val intent = intent ?: Intent()
        //resultCode和requestCode回传
        intent.putExtra("RESULT_CODE", resultCode)
        intent.putExtra("REQUEST_CODE", requestCode)
        return intent
    }

}
