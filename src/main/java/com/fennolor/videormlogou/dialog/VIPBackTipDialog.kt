/*
 * Centered dialog that offers to open VIP and lets the user pick one of two payment types, tracked
 * as "wx" or "ali" in paymentType. The two check boxes act as a radio pair: each listener flips
 * the other box to the opposite state, and a check sets paymentType before the listener is told.
 * The close view only dismisses. The open control only calls listener.onVipOpened and passes no
 * payment value, so callers read paymentType or follow onPaymentSelected themselves.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog

/**
 * VIP返回提示对话框
 *
 * 用户可以选择不同的支付方式并开通VIP。
 *
 * @param context 应用上下文，用于获取资源和创建对话框。
 */
class VIPBackTipDialog(context: Context): BaseDialog(context) {
    // 定义一个监听器接口，用于处理用户交互事件
    interface VipActionListener {
        /**
         * 当VIP操作被触发时调用
         */
        fun onVipOpened()

        /**
         * 当支付方式被选择时调用
         *
         * @param paymentType 选择的支付方式类型
         */
        fun onPaymentSelected(paymentType: String)
    }

    // 用于存储CheckBox实例
    var checkBoxPrimary: CheckBox? = null
    var checkBoxSecondary: CheckBox? = null

    // VIP相关操作的监听器
    var listener: VipActionListener? = null

    // 定义一个变量来存储选中的支付方式，默认为"wx"（微信支付）
    var paymentType: String = "wx"


    // 获取布局ID
    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_back_tip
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

    // 初始化视图
    override fun initView() {
        // 获取关闭按钮并设置点击事件
        dismissView.setOnClickListener { dismiss() }

        openVipView.setOnClickListener { listener?.onVipOpened() }

        // 获取 CheckBox 实例并设置监听器
        checkBoxSecondary = findViewById(R.id.check_box_secondary)
        checkBoxPrimary = findViewById(R.id.check_box_primary)
        // Changing the partner box fires that box's own listener, so one tap notifies twice.
        // Checking the primary box first unchecks the secondary box, whose listener reports the
        // current paymentType (for example "wx"); the primary listener then sets "ali" and reports
        // that. Setting a box to the state it already has fires nothing, which ends the chain.
        checkBoxSecondary?.setOnCheckedChangeListener { _, isChecked ->
            run {
                checkBoxPrimary?.isChecked = !isChecked
                if (isChecked) {
                    paymentType = "wx"
                }
                listener?.onPaymentSelected(paymentType) // 通知监听器支付方式改变
            }
        }
        checkBoxPrimary?.setOnCheckedChangeListener { _, isChecked ->
            run {
                checkBoxSecondary?.isChecked = !isChecked
                if (isChecked) {
                    paymentType = "ali"
                }
                listener?.onPaymentSelected(paymentType) // 通知监听器支付方式改变
            }

        }
    }

    /**
     * 懒加载的 openVipView 属性
     *
     * 该属性用于惰性初始化，只有在第一次被访问时才会执行初始化逻辑
     * 它从当前上下文对象中查找 ID 为 R.id.open_vip 的视图元素
     */
    private val openVipView: View by lazy {
        findViewById<View>(R.id.open_vip)
    }

    private val dismissView: View by lazy {
        findViewById<View>(R.id.cancel_view)
    }
}
