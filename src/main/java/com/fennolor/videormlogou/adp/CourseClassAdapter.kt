package com.fennolor.videormlogou.adp

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.CourseCard

/**
 * The lessons of a course: number, watch history, the selected one highlighted.
 */
class CourseClassAdapter : BaseQuickAdapter<CourseCard.Course, BaseViewHolder>(R.layout.item_course_class) {
    override fun convert(holder: BaseViewHolder, item: CourseCard.Course) {
        holder.setText(R.id.tv_class_name, "第${holder.layoutPosition + 1}节")
            .setText(R.id.tv_class_history, item.histOry?.lastWth ?: "")
            .setTextColor(R.id.tv_class_name, if (item.select) Color.parseColor("#FF1448FF") else Color.parseColor("#FF222222"))
    }
}
