/*
 * Plays one audio file through a MediaPlayer with a play/pause button, 5-second back and forward
 * buttons, a seek bar in milliseconds and two time labels. Every button only shows a toast until
 * audioReady is true, and prepareAudio sizes the bar to the player's duration. While the player is
 * playing, progressRunnable reposts itself every 100 ms to move the bar and the label. When
 * playback stops without a pause, the view switches to paused at the end. Once the view is
 * registered as a lifecycle observer, onDestroy releases the player.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.fennolor.videormlogou.R


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import toast.ToastUtil

/**
 * 示范音频播放器，使用的MediaPlayer
 */
class EgAudioPlayer : ConstraintLayout, DefaultLifecycleObserver, View.OnClickListener {
	private lateinit var mContext: Context
	var mediaPlayer = MediaPlayer()
	lateinit var ivPlayState: ImageView
	private lateinit var ivBack5Secs: ImageView
	private lateinit var ivMove5Secs: ImageView
	lateinit var seekBar: SeekBar
	private lateinit var tvCurrentPlaytime: TextView
	private lateinit var totalTimeView: TextView
	/**
	 * Holds one of the PS_ constants. It starts as stopped and after that moves only between
	 * playing and paused.
	 */
	var playState = PlayStateChangeListener.PS_STOP
	var playStateChangeListener: PlayStateChangeListener? = null
	var playprogressChangeListener: PlayProgressChangeListener? = null
	/**
	 * Set in onDestroy so that progressRunnable skips its view-updating branch.
	 */
	var released = false
	/**
	 * Never set in this class, and onClick refuses every button until it is true.
	 */
	var audioReady = false
	companion object {
		const val defaultTag = 0
		/**
		 * Turns whole seconds into mm:ss with no hour field. For 125, m=2 and s=5, giving "02:05";
		 * 3700 gives "61:40"; 7 gives "00:07".
		 */
		fun formatTime(player: EgAudioPlayer, time: Int): String {
			val min = 60
			val maxHr = 10
			return if (time >= min){
				val m = time / min
				val s = time % min
				if (m < maxHr){
					if (s < maxHr) "0${m}:0${s}" else "0${m}:${s}"
				}else{
					if (s < maxHr) "${m}:0${s}" else "${m}:${s}"
				}
			} else{
				if (time in 0..9) "00:0$time" else "00:$time"
			}
		}
	}



	interface PlayStateChangeListener {
		fun onPlayStateChanged(state: Int)

		/**
		 * These values are passed to onPlayStateChanged and stored in playState.
		 */
		companion object {
			const val PS_PLAYING = 2
			const val PS_PAUSE = 3
			const val PS_STOP = 1
		}
	}

	interface PlayProgressChangeListener {
		fun onProgress()
	}

	constructor(context: Context) : super(context) {
		this.mContext = context
		initViews()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		this.mContext = context
		initViews()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		this.mContext = context
		initViews()
	}

	/**
	 * Moves by 5000 ms and clamps to the track. With duration 60000 and position 57000, only 3000
	 * ms remain, so it seeks to 60000. Going backward from position 3000 seeks to 0.
	 */
	private fun seekRelative(forward: Boolean) {
		if (forward) {
			if (mediaPlayer.duration - mediaPlayer.currentPosition > 5000) mediaPlayer.seekTo(mediaPlayer.currentPosition + 5000)
			else mediaPlayer.seekTo(mediaPlayer.duration)
		} else {
			if (mediaPlayer.currentPosition > 5000) mediaPlayer.seekTo(mediaPlayer.currentPosition - 5000)
			else mediaPlayer.seekTo(0)
		}
	}

	private fun initViews() {
		val view = LayoutInflater.from(mContext).inflate(R.layout.view_audio_player, this)
		ivPlayState = view.findViewById<ImageView>(R.id.ivPlayState)!!
		ivBack5Secs = view.findViewById<ImageView>(R.id.ivBack5Secs)!!
		ivMove5Secs = view.findViewById<ImageView>(R.id.ivMove5Secs)!!
		seekBar = view.findViewById<SeekBar>(R.id.seekBar)!!
		tvCurrentPlaytime = view.findViewById<TextView>(R.id.tvCurrentPlayTime)!!
		totalTimeView = view.findViewById<TextView>(R.id.tvTotalPlayTime)!!
		ivPlayState.setOnClickListener(this)
		ivBack5Secs.setOnClickListener(this)
		ivMove5Secs.setOnClickListener(this)
		// The bar's units are milliseconds. During a drag only the time label follows, and the
		// player seeks once when the finger lifts. Progress changes set by code are ignored here.
		seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (!fromUser) return
				tvCurrentPlaytime.text = formatTime(defaultTag@this@EgAudioPlayer, seekBar.progress / 1000)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
				mediaPlayer.seekTo(seekBar.progress)
			}

		})
	}

	/**
	 * While playing and not released, it shows the current position, notifies the progress
	 * listener and reposts itself after 100 ms. When the player stops on its own, the else branch
	 * runs once: it switches to paused and pins the bar and the label to the full duration. The
	 * PS_PAUSE check stops this branch from running again after a pause.
	 */
	val progressRunnable: Runnable = Runnable {
		if (!released && mediaPlayer.isPlaying) {
			tvCurrentPlaytime.text = formatTime(defaultTag@ this, defaultTag@this.mediaPlayer.currentPosition / 1000)
			seekBar.progress = defaultTag@this.mediaPlayer.currentPosition
			playprogressChangeListener?.onProgress()
			postDelayed(progressRunnable, 100)
		} else if (!mediaPlayer.isPlaying && playState != PlayStateChangeListener.PS_PAUSE) {
			ivPlayState.setBackgroundResource(R.drawable.ic_audio_play)
			playState = PlayStateChangeListener.PS_PAUSE
			tvCurrentPlaytime.text = formatTime(defaultTag@ this, defaultTag@this.mediaPlayer.duration / 1000)
			seekBar.progress = defaultTag@this.mediaPlayer.duration
			playStateChangeListener?.onPlayStateChanged(playState)
		}
	}

	/**
	 * 暂停
	 */
	fun pausePlayback(){
		// Goes through the play button's click path, so a pause updates the icon, removes
		// progressRunnable and notifies listeners just as a tap does. It does nothing when the
		// player is not playing.
		if (mediaPlayer.isPlaying) {
			onClick(ivPlayState)
		}
	}

	/**
	 * Cancelled in onDestroy along with the player release.
	 */
	val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
	override fun onClick(view: View?) {
		if (!audioReady){
			ToastUtil.showToast("音频初始化失败，可能是音频损坏或不支持")
			return
		}
		when (view?.id) {
			R.id.ivPlayState -> {
				// Starting playback posts progressRunnable at once, and pausing removes it so that
				// no stale update follows.
				if (!mediaPlayer.isPlaying) {
					mediaPlayer.start()
					ivPlayState.setBackgroundResource(R.drawable.ic_audio_pause)
					post(progressRunnable)
					playState = PlayStateChangeListener.PS_PLAYING
					playStateChangeListener?.onPlayStateChanged(PlayStateChangeListener.PS_PLAYING)
				} else {
					mediaPlayer.pause()
					ivPlayState.setBackgroundResource(R.drawable.ic_audio_play)
					removeCallbacks(progressRunnable)
					playState = PlayStateChangeListener.PS_PAUSE
					playStateChangeListener?.onPlayStateChanged(PlayStateChangeListener.PS_PAUSE)
				}
			}
			R.id.ivBack5Secs -> seekRelative(false)
			R.id.ivMove5Secs -> seekRelative(true)
		}
	}

	/**
	 * released is set before the callbacks are removed and the player is freed, so a runnable that
	 * still runs skips its update branch.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		released = true
		removeCallbacks(progressRunnable)
		mediaPlayer.release()
		scope.cancel()
		super.onDestroy(owner)
	}

	/** Shows the prepared file's length and puts the bar back to its start. */
	fun prepareAudio() {
		// The bar's max is the duration in milliseconds, which matches the positions that
		// progressRunnable writes and the value passed to seekTo. The labels show whole seconds.
		seekBar.max = mediaPlayer.duration
		seekBar.progress = 0
		tvCurrentPlaytime.text = formatTime(this, 0)
		totalTimeView.text = formatTime(this, mediaPlayer.duration / 1000)
	}

	fun setPlayBtnVisibility(visibility: Int) {
		ivPlayState.visibility = visibility
	}
}
