/*
 * Plays one audio source in an Aliyun player owned by the view. The player's state listener is the
 * only writer of playState: it swaps the play icon, restarts the progress loop and forwards the
 * state. The loop reposts itself every 100 ms only while STARTED, so after a pause or completion
 * it draws once and stops. setAudioPath must be called before the play key does anything. The view
 * must be added as a lifecycle observer, because onDestroy is the only place that releases the
 * player.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.fennolor.videormlogou.R

/**
 * 音频播放器（阿里云播放器），界面同 EgAudioPlayer：播放键、前后 5 秒、进度条和时间。
 */
class EgAudioViewAli @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * The player is public so callers can drive it directly. After release it is not usable again.
     */
    val aliPlayer: AliPlayer = AliPlayerFactory.createAliPlayer(context)
    private var playState = IPlayer.IDLE
    private var stateListener: ((Int) -> Unit)? = null
    private val ivPlayState: ImageView
    private val seekBar: SeekBar
    private val tvCurrentPlayTime: TextView
    private val tvTotalPlayTime: TextView

    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // The maximum is reset on every tick, so the bar scales correctly once the duration
            // becomes known.
            seekBar.max = aliPlayer.duration.toInt()
            seekBar.progress = aliPlayer.currentPosition.toInt()
            // formatElapsedTime takes whole seconds: 65,900 ms becomes 65 s, shown as "01:05".
            tvCurrentPlayTime.text = DateUtils.formatElapsedTime(aliPlayer.currentPosition / 1000)
            tvTotalPlayTime.text = DateUtils.formatElapsedTime(aliPlayer.duration / 1000)
            if (playState == IPlayer.STARTED) postDelayed(this, 100)
        }
    }

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.view_audio_player, this)
        ivPlayState = view.findViewById<ImageView>(R.id.ivPlayState)!!
        seekBar = view.findViewById<SeekBar>(R.id.seekBar)!!
        tvCurrentPlayTime = view.findViewById<TextView>(R.id.tvCurrentPlayTime)!!
        tvTotalPlayTime = view.findViewById<TextView>(R.id.tvTotalPlayTime)!!
        ivPlayState.setOnClickListener {
            // Every state other than STARTED (idle, prepared, paused, completed) starts playback.
            if (playState == IPlayer.STARTED) aliPlayer.pause() else aliPlayer.start()
        }
        view.findViewById<ImageView>(R.id.ivBack5Secs)!!.setOnClickListener {
            // The seek is clamped at 0: at 3,000 ms the key seeks to 0, not to -2,000.
            aliPlayer.seekTo(maxOf(0, aliPlayer.currentPosition - 5000), IPlayer.SeekMode.Accurate)
        }
        view.findViewById<ImageView>(R.id.ivMove5Secs)!!.setOnClickListener {
            // The seek is clamped at the duration: 2 s before the end, the key seeks to the end.
            aliPlayer.seekTo(minOf(aliPlayer.duration, aliPlayer.currentPosition + 5000), IPlayer.SeekMode.Accurate)
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(bar: SeekBar?) {}
            // The seek happens only when the thumb is released, not on each drag step.
            override fun onStopTrackingTouch(bar: SeekBar) {
                aliPlayer.seekTo(bar.progress.toLong(), IPlayer.SeekMode.Accurate)
            }
        })
        aliPlayer.setOnStateChangedListener { state ->
            playState = state
            ivPlayState.setBackgroundResource(if (state == IPlayer.STARTED) R.drawable.ic_audio_pause else R.drawable.ic_audio_play)
            // The pending run is removed before posting, so only one loop is ever running.
            removeCallbacks(progressRunnable)
            post(progressRunnable)
            stateListener?.invoke(state)
        }
    }

    /** Prepares [path] for playing; the play key starts it. */
    fun setAudioPath(path: String?) {
        aliPlayer.setAutoPlay(false)
        // A null path becomes an empty URI.
        aliPlayer.setDataSource(UrlSource().apply { uri = path ?: "" })
        aliPlayer.prepare()
    }

    /** Duration in ms, 0 until the audio is prepared. */
    fun getDuratioin(): Long = aliPlayer.duration

    fun setPlayStateChangeListener(listener: (Int) -> Unit) {
        stateListener = listener
    }

    /**
     * The loop is stopped first so it does not read a released player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        removeCallbacks(progressRunnable)
        aliPlayer.release()
    }
}
