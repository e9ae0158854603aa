package com.fennolor.videormlogou.adp

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.ExportBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The export targets of ExportFileDialog and AudioSSDialog: an icon with its text.
 */
class ExportItemAdapter(list: MutableList<ExportBean>) :
    BaseQuickAdapter<ExportBean, BaseViewHolder>(R.layout.item_export, list) {
    override fun convert(holder: BaseViewHolder, item: ExportBean) {
        holder.setImageResource(R.id.ivExportIcon, item.iconRes)
        holder.setText(R.id.tvExportText, item.text)
    }
}
