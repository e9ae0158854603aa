/*
 * Centered dialog that lists VIP coupons and counts down to an expiry. coupons and countDownMillis
 * are read once in initView, so they must be assigned before it runs; a null coupons list shows an
 * empty list. initView also starts a CountDownTimer that ticks every 100 ms and writes hours,
 * minutes and seconds into three text views. onDestroy cancels the timer so it stops updating
 * those views.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.VipCouponAdapter
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.beans.VipCoupon
import util.RecyclerViewUtils

class VipCouponDialog(context: Context): BaseDialog(context) {
    // 懒加载的视图
    private val openVipView: View by lazy {
        findViewById<View>(R.id.open_vip)
    }

    private val dismissView: View by lazy {
        findViewById<View>(R.id.cancel_view)
    }

    var coupons: MutableList<VipCoupon>? = null

    lateinit var adapter: VipCouponAdapter
    var tvHours: TextView? = null
    var tvMinutes: TextView? = null
    var tvSeconds: TextView? = null

    /**
     * Length of the countdown in milliseconds. With the default 0, the timer goes straight to
     * onFinish and shows 00 in all three fields.
     */
    var countDownMillis: Long = 0
    var countDownTimer: CountDownTimer? = null


    // 获取布局ID
    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_coupon
    }

    // 初始化数据
    override fun initData() {
        // 获取当前窗口
        val window = getWindow()
        if (null != window) {
            // 设置窗口位置为居中
            window.setGravity(Gravity.CENTER)
            // 设置窗口宽度为屏幕宽度减去52dp
            window.attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f)
        }
        // 设置对话框可取消
        setCancelable(true)
    }

    override fun initView() {
        dismissView.setOnClickListener {
            dismiss()
        }
        openVipView.setOnClickListener {

        }

        tvHours =  findViewById(R.id.tv_hours)
        tvMinutes =  findViewById(R.id.tv_minutes)
        tvSeconds =  findViewById(R.id.tv_seconds)

        adapter = VipCouponAdapter(coupons ?: mutableListOf())
        RecyclerViewUtils.initRecyclerView(findViewById(R.id.rvCoupons), adapter, null, 6)

        countDownTimer = object : CountDownTimer(countDownMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives hours 1, minutes 3725 % 3600 / 60 = 2, and
                // seconds 3725 % 60 = 5. Ticks show unpadded numbers such as "5", while onFinish
                // writes "00".
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished / 1000) % 3600 / 60
                val seconds = (millisUntilFinished / 1000) % 60
                tvHours?.text = hours.toString()
                tvMinutes?.text = minutes.toString()
                tvSeconds?.text = seconds.toString()
            }

            override fun onFinish() {
                tvHours?.text = "00"
                tvMinutes?.text = "00"
                tvSeconds?.text = "00"
            }
        }.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // 取消倒计时定时器
        countDownTimer?.cancel()
    }



}
