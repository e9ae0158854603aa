/*
 * Shows a bottom sheet listing two export choices, saving locally or sending to WeChat, in a
 * RecyclerView above a spacer whose height scales with the screen. Item clicks go to
 * ItemClickDispatcher2, which receives this dialog and the code 2. panelHeight is read in
 * initView, so it must be set before the dialog is first shown.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.ExportItemAdapter
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.beans.ExportBean
import com.fennolor.videormlogou.util.GeneralUtil

import util.RecyclerViewUtils
import app.ui.ItemClickDispatcher2

class AudioSSDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Spacer height before scaling; initView multiplies it by GeneralUtil.getScreentPointOfApp()
     * and truncates, so 220 with a factor of 2.75 gives 605 px.
     */
    var panelHeight = 220
    var content = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_export_file
    }



    private val rvExport by lazy { findViewById<RecyclerView>(R.id.rvExport) }

    /**
     * Built at construction, before the layout exists, with two fixed entries, each pairing an
     * icon resource with its label; it is public, so outside code can reach it.
     */
    val exportAdapter = run {

        val list = ArrayList<ExportBean>()

        list.add(ExportBean(R.mipmap.ic_export_local, "保存到本地"))
        list.add(ExportBean(R.mipmap.ic_export_wx, "导出至微信"))

        ExportItemAdapter(list)
    }
    private val dismissTV by lazy { findViewById<TextView>(R.id.dismissTv) }

    override fun initData() {

        // Anchors the window to the bottom edge and stretches it to the full screen width.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        RecyclerViewUtils.initRecyclerView(rvExport, exportAdapter)
        findViewById<View>(R.id.stateView).apply {
            // Relies on stateView already having layout params from inflation; the scaled height
            // is truncated, not rounded.
            this.layoutParams.height = (panelHeight * GeneralUtil.getScreentPointOfApp()).toInt()
        }
        // An item saves the audio at content to Music/extraAudioBP or shares it to WeChat.
        exportAdapter.setOnItemClickListener(ItemClickDispatcher2(this, 2))

        dismissTV.setOnClickListener {
            dismiss()
        }

    }


}
