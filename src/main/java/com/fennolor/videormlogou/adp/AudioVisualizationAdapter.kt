package com.fennolor.videormlogou.adp

import android.view.View
import com.fennolor.videormlogou.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The waveform under the audio player: one bar per item, the item being the bar's height in px.
 */
class AudioVisualizationAdapter(bars: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_audio_bar, bars) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val bar = holder.getView<View>(R.id.bar)
        bar.layoutParams = bar.layoutParams.apply { height = item }
    }
}
