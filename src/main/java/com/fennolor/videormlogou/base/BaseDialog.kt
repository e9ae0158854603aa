/*
 * Abstract dialog with a fixed style whose onCreate loads the subclass layout, then calls initView
 * and initData in that order, so views exist before data fills them. It dismisses itself when a
 * lifecycle owner it observes is destroyed.
 */
package com.fennolor.videormlogou.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fennolor.videormlogou.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.dialog), DefaultLifecycleObserver {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    // The dialogs look up views their layouts hold, as non-null.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
    }

    /**
     * Runs only if a caller registers this dialog as an observer; dismissing here keeps the window
     * from outliving its host.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

}
