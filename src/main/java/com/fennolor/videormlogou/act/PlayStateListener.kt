/*
 * Changes the play control's background on each player state change: state 3 shows the pause icon
 * and every other state shows the play icon, so the control offers the opposite action.
 */
package com.fennolor.videormlogou.act

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.databinding.ActEditVideoBinding
import com.fennolor.videormlogou.widget.EgVideoView

/**
 * 视频播放更新外边 UI
 */
class PlayStateListener(private val binding: ActEditVideoBinding) : EgVideoView.OnPlayStateChangeListener {
    override fun onPlayStateChange(state: Int) {
        //状态 3 为正在播放
        if (state == 3)
            binding.viewPlayControl.setBackgroundResource(R.mipmap.icon_video_pause)
        else
            binding.viewPlayControl.setBackgroundResource(R.mipmap.icon_video_play)
    }
}
