/*
 * Bottom sheet for choosing between two pay types for a CourseCard. Tapping either row checks its
 * box and unchecks the other. The pay button passes "ali" or "wx" plus the course to the listener.
 * The course must be set before the pay button is tapped, because it is forced non-null there.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.beans.CourseCard
import com.fennolor.videormlogou.util.GeneralUtil

class PayMethodDialog(context: Context) : BaseDialog(context) {

    var listener: OnPayListener? = null
    var course: CourseCard? = null
    lateinit var aliCheckBox: CheckBox
    lateinit var wxCheckBox: CheckBox

    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_method
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.BOTTOM)
            // Full screen width; the height is 278 scaled by GeneralUtil's factor, so it follows
            // that factor rather than the layout.
            attributes.width = ScreenUtils.getScreenWidth()
            attributes.height = (278 * GeneralUtil.getScreentPointOfApp()).toInt()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        wxCheckBox = findViewById(R.id.wxSelected)
        aliCheckBox = findViewById(R.id.aliSelected)

        findViewById<View>(R.id.icon_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.button_pay).setOnClickListener {
            // Only the ali box decides: if neither box is checked the result is "wx". A null
            // course throws here, before dismiss.
            listener?.onPay(payType = if (aliCheckBox.isChecked) "ali" else "wx", course!!)
            dismiss()
        }

        // Setting both boxes in each row handler keeps at most one of them checked.
        findViewById<View>(R.id.layout_wxpay).setOnClickListener {
            wxCheckBox.isChecked = true
            aliCheckBox.isChecked = false
        }

        findViewById<View>(R.id.layout_alipay).setOnClickListener {
            aliCheckBox.isChecked = true
            wxCheckBox.isChecked = false
        }
    }

    fun interface OnPayListener {
        fun onPay(payType: String, courseCard: CourseCard)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
