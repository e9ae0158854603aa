package com.fennolor.videormlogou.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.beans.CourseCard

/**
 * The course cards of the course tab: name, number of lessons and price.
 */
class CourseItemAdapter : BaseQuickAdapter<CourseCard, BaseViewHolder>(R.layout.item_course) {
    override fun convert(holder: BaseViewHolder, item: CourseCard) {
        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_count, "共${item.courses.size}节")
            .setText(R.id.tv_course_price, "¥${item.amount}")
    }
}
