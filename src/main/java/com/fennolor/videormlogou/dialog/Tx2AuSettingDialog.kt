/*
 * Shows a bottom sheet with three sliders for text-to-speech volume, speed and pitch, and reports
 * the chosen values once on confirmation. initView routes every button and slider to this dialog,
 * so onClick and onProgressChanged are the only entry points. onProgressChanged keeps the three
 * labels in step with the sliders. onClick does one of three things: resets a single slider,
 * cancels, or converts all three progress values and hands them to listener. Only the raw progress
 * is stored; speed and pitch scaling is applied both for display and in the callback.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

class Tx2AuSettingDialog(context: Context): BaseDialog(context), View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    /**
     * Assigned in initView; reading these or the seek bars before initView runs throws, since they
     * are lateinit.
     */
    lateinit var tvVolume: TextView
    lateinit var tvSpeed: TextView
    lateinit var tvTofV: TextView

    lateinit var seekBarVolume: SeekBar
    lateinit var seekBarSpeed: SeekBar
    lateinit var seekBarTOfV: SeekBar


    interface SettingChangeListener {
        /**
         *
         * @param speed  语速（进度/10）
         * @param volume  音量（进度值）
         * @param tOfV 音调（进度-500）
         */
        fun onSettingsChanged(speed:Float,volume:Int,tOfV:Int)
    }

    /**
     * Optional; when null, confirming still dismisses but the values are not delivered anywhere.
     */
    var listener: SettingChangeListener? = null



    override fun getLayoutId(): Int {
        return R.layout.dialog_tx2audio_setting
    }

    override fun initData() {
        val window = getWindow()
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {

        findViewById<View>(R.id.cancel).setOnClickListener(this)
        findViewById<View>(R.id.sure).setOnClickListener(this)

        findViewById<View>(R.id.clickReset).setOnClickListener(this)
        findViewById<View>(R.id.clickReset2).setOnClickListener(this)
        findViewById<View>(R.id.clickReset3).setOnClickListener(this)

        tvVolume=findViewById<TextView>(R.id.tvAlbum)
        tvSpeed=findViewById<TextView>(R.id.tvSpeed)
        tvTofV=findViewById<TextView>(R.id.tvTOfV)

        seekBarVolume=findViewById<SeekBar>(R.id.seekBarAlbum)
        seekBarSpeed=findViewById<SeekBar>(R.id.seekBarSpeed)
        seekBarTOfV=findViewById<SeekBar>(R.id.seekBarTOfV)

        seekBarVolume.setOnSeekBarChangeListener(this)
        seekBarSpeed.setOnSeekBarChangeListener(this)
        seekBarTOfV.setOnSeekBarChangeListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cancel->{
                dismiss()
            }
            R.id.sure->{
                // 语速为进度/10，音调为进度-500
                listener?.onSettingsChanged(seekBarSpeed.progress / 10f, seekBarVolume.progress,seekBarTOfV.progress-500)
                dismiss()

            }

            // Each reset moves a slider to its neutral progress: volume 50, speed 10 (shown as
            // 1.0), pitch 500 (shown as 0). Setting progress in code also calls onProgressChanged,
            // so the label follows.
            R.id.clickReset->{
                seekBarVolume.progress = 50
            }

            R.id.clickReset2->{
                seekBarSpeed.progress = 10
            }
            R.id.clickReset3->{
                seekBarTOfV.progress = 500
            }

        }
    }

    /**
     * fromUser is ignored, so labels follow both drags and resets. Labels are written only here,
     * so they keep the layout's text until the first change. Example: speed progress 25 shows 2.5,
     * and pitch progress 480 shows -20.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return
        when(seekBar.id){
            R.id.seekBarAlbum -> {
                tvVolume.text= seekBar.progress.toString()
            }

            R.id.seekBarSpeed -> {
                val value = seekBar.progress / 10f
                tvSpeed.text= value.toString()
            }

            R.id.seekBarTOfV -> {
                tvTofV.text= (seekBar.progress-500).toString()
            }

        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
