/*
 * Shows a countdown on the VIP fragment's binding, redrawing the text every 100 ms and writing
 * zeros when it finishes.
 */
package com.fennolor.videormlogou.frm

import android.os.CountDownTimer
import com.fennolor.videormlogou.databinding.FragmentVipBinding

/**
 * description ：VIP页面的倒计时
 */
class VipCountDownTimer(millisInFuture: Long, val fragment: VipFM) :
    CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        (fragment.selfVB as FragmentVipBinding).countDownText.text = "倒计时  00:00:00"
    }

    override fun onTick(millisUntilFinished: Long) {
        val hours = millisUntilFinished / (60 * 60 * 1000)
        // Minutes are what is left within the hour, so 3,725,000 ms shows as 1:2:5 with no zero
        // padding.
        val minutes = (millisUntilFinished / 1000) % 3600 / 60
        val seconds = (millisUntilFinished / 1000) % 60
        (fragment.selfVB as FragmentVipBinding).countDownText.text =
            "倒计时  $hours:$minutes:$seconds"
    }
}
