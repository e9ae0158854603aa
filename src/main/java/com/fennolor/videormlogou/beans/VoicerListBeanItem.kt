/*
 * Groups RvItem rows under one tabName; only a row's title and subTitle can be reassigned.
 */
package com.fennolor.videormlogou.beans

data class VoicerListBeanItem(
    val rvItem: List<RvItem>,
    val tabName: String
) {
    data class RvItem(
        val header: Int,
        var subTitle: String,
        var title: String,
        val voice: String,
        val tryText: String,
        val tryUrl: String
    )
}
