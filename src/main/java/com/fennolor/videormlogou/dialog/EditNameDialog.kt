/*
 * Centered dialog that edits a name, prefilled from initialName, and reports it through
 * OnNameConfirmListener on confirm. initialName must be set before the view is created, because
 * initView copies it into the EditText only once. Confirm rejects any text containing a space with
 * a toast and keeps the dialog open; otherwise it passes the raw text, which may be empty, to the
 * listener and dismisses.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.util.GeneralUtil

import toast.ToastUtil

class EditNameDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    /**
     * Assigned in initView; onClick reads it, which works because clicks can only arrive once
     * initView has wired the buttons.
     */
    private lateinit var etContent: EditText

    var listener: OnNameConfirmListener? = null

    public var initialName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_name
    }



    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
            // Leaves a margin of 40 scaled units in total, e.g. a 1080 px screen with a factor of
            // 3.0 gives 960 px.
            attributes.width =
                (ScreenUtils.getScreenWidth() - GeneralUtil.getScreentPointOfApp() * 40).toInt()
        }
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSure).setOnClickListener(this)
        etContent = findViewById<EditText>(R.id.et_content)
        etContent.setText(initialName)
        etContent.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> dismiss()

            R.id.tvSure -> {
                // Only the plain space character is checked; tabs and other whitespace pass
                // through.
                if (etContent.text.toString().contains(" ")) {
                    ToastUtil.showToast("文件名不能包含空格")
                    return
                }

                listener?.onConfirm(etContent.text.toString())
                dismiss()
            }
        }
    }

    fun interface OnNameConfirmListener {
        fun onConfirm(name: String)
    }
}
