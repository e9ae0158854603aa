/*
 * Shows a bottom sheet grid of four fixed watermark styles and reports the one picked to the
 * caller. initView fills ShuiyinTypeAdapter with the list and lays it out two per row. The sheet
 * closes after any pick or after a tap on either close control.
 */
package com.fennolor.videormlogou.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.SuiyinCameraAct
import com.fennolor.videormlogou.adp.ShuiyinTypeAdapter
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.beans.SYType
import util.RecyclerViewUtils

class UsualSyDialog(context: SuiyinCameraAct): BaseDialog(context) {

    val adapter = ShuiyinTypeAdapter()
    interface TypeSelectedListener {
        fun onTypeSelected(typeId: Int)
    }
    /**
     * Receives the selected style's imgId, which is its mipmap resource id, so callers compare
     * against those R.mipmap ids rather than against a position.
     */
    var listener: TypeSelectedListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_usualsy
    }

    override fun initData() {
        val window = getWindow()
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {


        val dataArray = mutableListOf(
            SYType(R.mipmap.logo_tgz_watermark_sdk, "日常时间地点"),
            SYType(R.mipmap.logo_tdd_watermark_sdk, "经典打卡"),
            SYType(R.mipmap.logo_tqsy_watermark_sdk, "天气水印"),
            SYType(R.mipmap.logo_sizhoulishi_watermark_sdk, "一周日历")
        )
        adapter.setList(dataArray)
        RecyclerViewUtils.initRecyclerView(findViewById(R.id.rvSyTypes), adapter, GridLayoutManager(context, 2), 4)

        findViewById<View>(R.id.addString).setOnClickListener { dismiss() }
        findViewById<View>(R.id.cancelCuttingLL).setOnClickListener { dismiss() }

        // position indexes the list set above, so position 2 yields the weather style's logo id.
        // The listener fires before dismiss.
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onTypeSelected(adapter.getItem(position).imgId)
            dismiss()
        }

    }

}
