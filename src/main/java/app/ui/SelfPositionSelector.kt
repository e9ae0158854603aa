/*
 * Single function object mapping a VideoInfo to its selfPosition.
 */
package app.ui

import com.fennolor.videormlogou.beans.MultiCutBean

object SelfPositionSelector : (MultiCutBean.VideoInfo) -> Int {
    override fun invoke(info: MultiCutBean.VideoInfo): Int = info.selfPosition
}
