/*
 * Updates the edit screen's elapsed and total time labels on each progress tick, reading both
 * texts from the player rather than from the callback arguments.
 */
package com.fennolor.videormlogou.act

import com.fennolor.videormlogou.databinding.ActEditVideoBinding
import com.fennolor.videormlogou.widget.EgVideoView

class PlayProgressListener(private val binding: ActEditVideoBinding) : EgVideoView.PlayProgressListener {
    override fun onProgressChanged(position: Long, progress: String) {
        binding.tvPlayStart.text = binding.egVideoView2.getPlayTextStart()
        binding.tvPlayEnd.text = binding.egVideoView2.getPlayTextEnd()
    }
}
