/*
 * Bottom sheet that exports the text in content either as a TXT file or as a file shared to
 * WeChat, choosing by the label of the tapped item. Both paths go through GeneralUtil.createTxt,
 * with a different second argument, and the WeChat path passes the returned file name to
 * shareFileToWx. panelHeight is read when the view is built and content when an item is tapped, so
 * each must be set before then.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import util.RecyclerViewUtils

class ExportFileDialog(context: Context) :
    BaseDialog(context) {

    var panelHeight = 220
    /**
     * Nullable text to export, passed to createTxt as it is.
     */
    var content: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_export_file
    }



    private val rvExport by lazy { findViewById<RecyclerView>(R.id.rvExport) }

    /**
     * Private two-entry adapter with a TXT item and a WeChat item, each an icon resource and its
     * label.
     */
    private val exportAdapter = run {

        val list = ArrayList<ExportBean>()

        list.add(ExportBean(R.mipmap.ic_export_txt, "导出TXT"))
        list.add(ExportBean(R.mipmap.ic_export_wx, "导出至微信"))

        ExportItemAdapter(list)
    }
    private val dismissTV by lazy { findViewById<TextView>(R.id.dismissTv)!! }

    override fun initData() {

        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        RecyclerViewUtils.initRecyclerView(rvExport, exportAdapter)
        // Spacer height is panelHeight times the app's scale factor, truncated to whole pixels,
        // e.g. 220 at 3.0 gives 660 px.
        findViewById<View>(R.id.stateView)!!.apply {
            this.layoutParams.height = (panelHeight * GeneralUtil.getScreentPointOfApp()).toInt()
        }
        exportAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Dispatch matches on label text, so an entry in the list above does something
                // only while its label equals one of these strings exactly.
                when ((exportAdapter.getItem(position)).text) {

                    "导出Word" -> {
                    }

                    "导出PDF" -> {
                    }

                    "导出TXT" -> {
                        // The true flag is the only difference from the WeChat branch; the
                        // returned name is not used here.
                        GeneralUtil.createTxt(content, true)
                        this@ExportFileDialog.dismiss()
                    }

                    "导出至微信" -> {
                        // The file is created with false, and its name is handed to shareFileToWx
                        // with the dialog's context before dismissing.
                        val fileName = GeneralUtil.createTxt(content, false)
                        GeneralUtil.shareFileToWx(fileName, context)
                        this@ExportFileDialog.dismiss()
                    }
                }


            }

        })
        dismissTV.setOnClickListener {
            dismiss()
        }

    }


}
