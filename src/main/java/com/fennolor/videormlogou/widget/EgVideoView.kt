/*
 * Shows a video from an Aliyun player on a TextureView with an overlaid control bar. The surface
 * callbacks attach the player's surface and detach it. playVideo prepares with autoplay, and the
 * prepared listener then seeks to the stored start position. The state listener is the only writer
 * of playState: it sets the button text, restarts the progress loop and forwards the state. While
 * STARTED, the loop runs every 500 ms to update the seek bar, the time texts and the progress
 * listener. As a lifecycle observer the view pauses on stop and releases the player on destroy.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource

/**
 * 视频播放器：阿里云播放器画在 TextureView 上，底部是播放键、进度条和时间。
 * States are IPlayer's; 3 (STARTED) is playing.
 */
class EgVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), DefaultLifecycleObserver, TextureView.SurfaceTextureListener {

    /**
     * This is called from the progress loop with the position in ms and the same time as
     * getPlayTextStart.
     */
    interface PlayProgressListener {
        fun onProgressChanged(position: Long, progress: String)
    }

    interface OnPlayStateChangeListener {
        fun onPlayStateChange(state: Int)
    }

    val aliPlayer: AliPlayer = AliPlayerFactory.createAliPlayer(context)
    var playState = IPlayer.IDLE
        private set
    /**
     * Each playVideo sets this value, and the prepared listener reads it. 0 means playback starts
     * at the beginning.
     */
    private var startPosition = 0L
    private var progressListener: PlayProgressListener? = null
    private var stateListener: OnPlayStateChangeListener? = null
    /**
     * This is a var because setOnlyPlayMode swaps in the caller's seek bar. The original bar stays
     * inside the hidden control bar.
     */
    private var seekBar: SeekBar
    private val textureView = TextureView(context)
    private val controlBar = LinearLayout(context)
    private val playButton = TextView(context)
    private val startText = TextView(context)
    private val endText = TextView(context)

    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val position = aliPlayer.currentPosition
            // The max is only changed when a duration is known, so before preparation the bar
            // keeps its previous max.
            if (aliPlayer.duration > 0) seekBar.max = aliPlayer.duration.toInt()
            seekBar.progress = position.toInt()
            startText.text = getPlayTextStart()
            endText.text = getPlayTextEnd()
            progressListener?.onProgressChanged(position, getPlayTextStart())
            // Any state other than STARTED ends the loop after this one update.
            if (playState == IPlayer.STARTED) postDelayed(this, 500)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        playButton.text = "播放"
        playButton.setTextColor(Color.WHITE)
        playButton.setBackgroundColor(0xFF1E88E5.toInt())
        // Padding is set in pixels, not dp.
        playButton.setPadding(24, 8, 24, 8)
        playButton.setOnClickListener { if (playState == IPlayer.STARTED) pause() else resume() }
        startText.setTextColor(Color.WHITE)
        endText.setTextColor(Color.WHITE)
        seekBar = SeekBar(context)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar) {
                // The seek happens on release only, and uses the bar's progress as milliseconds.
                seekTo(bar.progress.toLong(), IPlayer.SeekMode.Accurate)
            }
        })
        controlBar.gravity = Gravity.CENTER_VERTICAL
        controlBar.setBackgroundColor(0x80000000.toInt())
        controlBar.addView(playButton)
        controlBar.addView(startText)
        // Width 0 with weight 1 lets the seek bar take all the width left between the two time
        // texts.
        controlBar.addView(seekBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        controlBar.addView(endText)
        // The bar sits over the bottom of the video rather than below it.
        addView(controlBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        aliPlayer.setOnStateChangedListener { state ->
            playState = state
            playButton.text = if (state == IPlayer.STARTED) "暂停" else "播放"
            removeCallbacks(progressRunnable)
            post(progressRunnable)
            stateListener?.onPlayStateChange(state)
        }
        aliPlayer.setOnPreparedListener {
            // For example, playVideo(url, 30000) seeks to 30,000 ms once the source is prepared.
            // With 0 there is no seek.
            if (startPosition > 0) seekTo(startPosition, IPlayer.SeekMode.Accurate)
        }
    }

    /** Loads [url] (a local path or a URL) and plays it from [startPosition] ms. */
    fun playVideo(url: String?, startPosition: Long = 0L) {
        this.startPosition = startPosition
        // Unlike the audio view, playback starts on its own after prepare.
        aliPlayer.setAutoPlay(true)
        aliPlayer.setDataSource(UrlSource().apply { uri = url ?: "" })
        aliPlayer.prepare()
    }

    fun pause() = aliPlayer.pause()

    fun resume() = aliPlayer.start()

    fun seekTo(position: Long, mode: IPlayer.SeekMode) = aliPlayer.seekTo(position, mode)

    fun getVideoWidth(): Int = aliPlayer.videoWidth

    fun getVideoHeight(): Int = aliPlayer.videoHeight

    /**
     * The position is shown in whole seconds: 125,400 ms is shown as "02:05".
     */
    fun getPlayTextStart(): String = DateUtils.formatElapsedTime(aliPlayer.currentPosition / 1000)

    fun getPlayTextEnd(): String = DateUtils.formatElapsedTime(aliPlayer.duration / 1000)

    /** Hides the view's own controls; [seekBar] (max = duration in ms) follows playback instead. */
    fun setOnlyPlayMode(seekBar: SeekBar) {
        controlBar.visibility = GONE
        // The new bar gets no change listener here, so dragging it seeks only if the caller adds a
        // listener. The progress loop still moves it.
        this.seekBar = seekBar
    }

    /**
     * The margin is 10 dp turned into pixels, for example 30 px at density 3. The cast holds
     * because the bar was added with FrameLayout params.
     */
    fun setBtmUI10dp(enabled: Boolean) {
        (controlBar.layoutParams as LayoutParams).bottomMargin =
            if (enabled) (10 * resources.displayMetrics.density).toInt() else 0
        controlBar.requestLayout()
    }

    fun setSetPlayProgressChangeListener(listener: PlayProgressListener) {
        progressListener = listener
    }

    fun setSetPlayStateChangeListener(listener: OnPlayStateChangeListener) {
        stateListener = listener
    }

    /**
     * Nothing resumes playback on start, so it stays paused until resume or the play button.
     */
    override fun onStop(owner: LifecycleOwner) = pause()

    override fun onDestroy(owner: LifecycleOwner) {
        removeCallbacks(progressRunnable)
        aliPlayer.release()
    }

    /**
     * The player draws into a Surface wrapped around the TextureView's texture.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) =
        aliPlayer.setSurface(Surface(surface))

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        aliPlayer.setSurface(null)
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
