/*
 * Runs the membership purchase screen. Observers on the view model fill three lists (rights, plan
 * types and payment methods), and selectVipType and selectPayMethod write the chosen plan, price
 * and method back into the view model. The pay button sends those values in a request only when
 * the user is logged in and has ticked the agreement. The server reply in payBackBean goes to
 * PayUtils, whose success callback shows a loading dialog and posts message 1011; handling that
 * message refreshes user info. payUtils is created in initView and used in initData, so initView
 * has to run first.
 */
package com.fennolor.videormlogou.frm

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Message
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import common.setClickListeners
import toast.ToastUtil
import app.download.PriceAnimatorListener
import event.BindEvent
import util.RecyclerViewUtils
import app.vm.callback.BasicUserInfoRequest
import app.vm.callback.PayMemberCall
import app.vm.callback.VipPayCallback
import app.vm.callback.VipPayError
import app.vm.callback.VipUserInfoCallback
import app.vm.callback.VipUserInfoError
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.act.WebUrlAct
import com.fennolor.videormlogou.adp.PayTypeAdapter
import com.fennolor.videormlogou.adp.VipRightsAdapter
import com.fennolor.videormlogou.adp.VipTypeItemAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FragmentVipBinding
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.PayUtils
import com.fennolor.videormlogou.vm.FrmVipVM
import java.math.BigDecimal
import java.util.Collections

class VipFM : BaseVMFragment<FragmentVipBinding, FrmVipVM>() {
    lateinit var payUtils: PayUtils
    /**
     * Holds the running coupon timer so a new countdown or onDestroy can cancel it.
     */
    var countDownTimer: CountDownTimer? = null
    val vipTypeAdapter = VipTypeItemAdapter()
    val payTypeAdapter = PayTypeAdapter()
    val vipRightsAdapter = VipRightsAdapter()

    companion object {
        // Index selected for both plan type and pay method whenever a default is needed.
        const val DEFAULT_POSITION = 0
    }

    override fun bindViewModel(binding: FragmentVipBinding, viewModel: FrmVipVM) {
        binding.apply {
            setVm(viewModel)
        }
    }

    override fun initView() {
        initPayUtils()
        selfVB.apply {
            // The rights grid starts at 5 columns; the privilegeList observer drops it to 4 for
            // short lists.
            RecyclerViewUtils.initRecyclerView(
                rvVipRights,
                vipRightsAdapter, GridLayoutManager(baseActivity, 5)
            )
            RecyclerViewUtils.initRecyclerView(
                rvVipTypes,
                vipTypeAdapter,
                LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            )
            RecyclerViewUtils.initRecyclerView(
                rvPaytypes,
                payTypeAdapter
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_vip


    override fun doAfterLogout() {
        selfVM.refreshUserInfo()
        selfVM.apply {
            couponCountdown.set(-1)
            couponList.set(null)
            // Only a non-empty list is touched: each plan's coupon is cleared, then position 0 is
            // reselected so the price and priceText are recomputed without a discount.
            vipTypeAdapter.data.apply {
                if (this.isNotEmpty()) {
                    vipTypeAdapter.data.forEach {
                        it.coupon = null
                    }
                    selectVipType(DEFAULT_POSITION)
                }
            }
        }
    }

    override fun doAfterLogin() {
        selfVM.refreshUserInfo()
        selfVM.loadVipData()
    }

    override fun initData() {
        selfVB.apply {
            setClickListeners(this@VipFM, viewPayClick, viewBackArr)
            selfVM.vipTypeConfigs.observe {
                // The default selection is set before setList, so the first bind already
                // highlights position 0.
                vipTypeAdapter.selectedPosition = DEFAULT_POSITION
                // When the first plan's type is "try" or "month", the list is reversed in place,
                // so position 0 then holds what was last in the received order.
                if (it.getOrNull(0)?.type == "try" || it.getOrNull(0)?.type == "month") {
                    Collections.reverse(it)
                }
                vipTypeAdapter.setList(it)
            }
            selfVM.payMethods.observe {
                payTypeAdapter.setList(it)
            }
            selfVM.privilegeList.observe {
                // Lists with fewer than 5 items are laid out on 4 columns instead of the 5 set in
                // initView.
                if (it.size < 5) {
                    (rvVipRights.layoutManager as GridLayoutManager).spanCount = 4
                }
                vipRightsAdapter.setList(it)
            }
            vipTypeAdapter.setOnItemClickListener { _, _, position -> selectVipType(position) }
            payTypeAdapter.setOnItemClickListener { _, _, position -> selectPayMethod(position) }

            selfVM.showPrivacy.observe {
                // Only a true value picks the default plan and pay method, which also sets
                // vipType, priceText and payMethodType for the pay request.
                if (it) {
                    selectVipType(DEFAULT_POSITION)
                    selectPayMethod(DEFAULT_POSITION)
                }
            }

            selfVM.couponCountdown.observe {
                // A positive value replaces the running countdown with one for that value. Zero or
                // the -1 set in doAfterLogout cancels the running timer.
                if (it > 0) {
                    countDownTimer?.cancel()
                    countDownTimer = VipCountDownTimer(it, this@VipFM)
                    countDownTimer?.start()
                } else {
                    countDownTimer?.cancel()
                }
            }
            selfVM.showAgreement.observe {
                cbAgreement.isChecked = it
            }
            selfVM.isVip.observe {
                // A member gets one of two backgrounds depending on an exact match of
                // vipStatusText; everyone else gets the normal background.
                if (it) {
                    if (selfVM.vipStatusText.get() == "永久会员") {
                        vipCard.setBackgroundResource(R.mipmap.bg_vip_forever)
                    } else {
                        vipCard.setBackgroundResource(R.mipmap.bg_vip_member)
                    }
                } else {
                    vipCard.setBackgroundResource(R.mipmap.bg_vip_normal)
                }
            }

            selfVM.extraText.observe {
                // The text is passed to note only when ToastUtil.isValid accepts it; handleMessage
                // sets this field after a payment completes.
                if (ToastUtil.isValid(it)) {
                    selfVM.note(2, App.loginUser?.user_id, it)
                }
            }

            selfVM.payBackBean.observe {
                // The reply bean is turned back into JSON and handed to PayUtils with the pay
                // method chosen at that moment.
                payUtils.payMoney(
                    GsonUtils.toJson(it),
                    selfVM.payMethodType.get()
                )
            }

            payUtils.setIPayUtilCallback(object : PayUtils.IPayUtilCallback {
                override fun onPayFailure() {
                }

                override fun onPaySuccess() {
                    // refresh the membership state a little after the payment went through
                    handler?.sendEmptyMessageDelayed(1011, 2000)
                    ToastUtil.showToast("正在开通，请不要关闭页面")
                    loadingDialog?.show()
                }
            })

            val agreementString = selfVM.agreementText.get()
            // Characters 5 to 12 of the agreement text become a link that opens the web page, so
            // the text must be at least 13 characters long or setSpan throws.
            agreementString?.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val inner = Intent(baseActivity as Context, WebUrlAct::class.java)
                        inner.putExtra("WEB_URL", "https://docs.example/file/agreement/用户协议.html")
                        inner.putExtra("TITLE_TEXT", "会员服务协议")
                        startActivity(inner)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(baseActivity as Context, R.color.color_1448ff);
                    }
                },
                5,
                13,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
            tvNotice.movementMethod = LinkMovementMethod.getInstance()
            selfVM.loadVipData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Membership state is refreshed on every return to the screen, not only after login or
        // payment.
        selfVM.refreshUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops countdown ticks from reaching a destroyed fragment.
        countDownTimer?.cancel()
    }

    override fun onSingleClick(view: View) {
        when (view?.id) {
            R.id.viewPayClick -> {
                if (App.isLoggedIn) {
                    if (selfVB.cbAgreement.isChecked) {
                        val vm = selfVM
                        val map = mutableMapOf<String, String>()
                        // Each of these must already be set by selectVipType and selectPayMethod,
                        // or !! throws. For example, a 30.0 plan with a 5.0 coupon sends amount
                        // "2500.0".
                        map["member_type"] = vm.vipType.get()!!
                        map["amount"] = vm.priceText.get()!!
                        map["pay_method"] = vm.payMethodType.get()!!
                        // coupon_id carries the selected coupon's id, or 0 when the plan has no
                        // coupon.
                        map["coupon_id"] = vm.selectedIndex.toString()
                        vm.request({ PayMemberCall(map).call() }, VipPayCallback(vm), VipPayError)
                    } else {
                        ToastUtil.showToast("请先阅读并同意会员服务协议")
                    }
                } else {
                    App.instance.gotoLogin()
                }
            }
            R.id.viewBackArr -> {
                baseActivity?.onBackPressed()
            }
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            1011 -> {
                // Inside MainActivity the activity's own view model refreshes user info; inside
                // VipAct this fragment sends the request itself.
                if (baseActivity is MainActivity) {
                    (baseActivity as MainActivity).selfVM.getBasicUserInfo()
                } else if (baseActivity is VipAct) {
                    val vm = selfVM
                    vm.request({ BasicUserInfoRequest.request() }, VipUserInfoCallback(vm), VipUserInfoError)
                }
                ToastUtil.showToast("开通成功")
                // Copying tempText into extraText fires the extraText observer, which passes the
                // text on to note.
                selfVM.extraText.set(selfVM.tempText)
                loadingDialog?.dismiss()
            }
        }
    }

    private fun initPayUtils() {
        payUtils = PayUtils(baseActivity)
    }

    fun selectVipType(position: Int): Int {
        // Returns 0 when the position exists and -1 when it is past the end of the list, in which
        // case nothing changes.
        return if (position < vipTypeAdapter.data.size) {
            val vipType = vipTypeAdapter.getItem(position)
            vipTypeAdapter.selectedPosition = position
            val coupon = vipType.coupon
            if (coupon != null) {
                val from = vipType.amount
                // The coupon amount must be non-null here, or !! throws.
                val to = vipType.amount - coupon.amount!!
                animatePrice(from, to)
                selfVM.selectedIndex = coupon.id
                selfVB.tvCouponName.text = coupon.name
                selfVB.layoutCoupon.visibility = View.VISIBLE

                // BigDecimal is built from the Float's string form, so 30.0 minus 5.0 times 100
                // gives "2500.0" with no binary rounding error.
                selfVM.priceText.set(
                    BigDecimal(vipType.amount.toString())
                        .subtract(BigDecimal(coupon.amount.toString()))
                        .multiply(BigDecimal(100)).toString()
                )
            } else {
                // With no coupon, the animation runs from the price to itself, so the shown price
                // is still redrawn.
                animatePrice(vipType.amount, vipType.amount)
                selfVM.selectedIndex = 0
                selfVB.layoutCoupon.visibility = View.GONE

                selfVM.priceText.set(
                    BigDecimal(vipType.amount.toString()).multiply(BigDecimal(100)).toString()
                )
            }

            selfVM.vipType.set(vipType.type)
            // A full refresh is needed because the previously highlighted item also has to redraw.
            vipTypeAdapter.notifyDataSetChanged()
            0
        } else {
            -1
        }
    }

    fun selectPayMethod(position: Int) {
        // An out-of-range position is ignored. Otherwise every item is unchecked first, so exactly
        // one stays checked.
        if (position < payTypeAdapter.data.size) {
            payTypeAdapter.data.forEach {
                it.isChecked = false
            }
            payTypeAdapter.getItem(position).isChecked = true
            selfVM.payMethodType.set(payTypeAdapter.getItem(position).payMethod)
            payTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Selects WeChat Pay (1) or Alipay (0), as VipAct's back-press dialog chooses them.
     */
    fun selectPayType(type: Int) {
        // Any value other than 1 means "ali". If no item has that method, indexOfFirst gives -1,
        // takeIf drops it, and the current selection stays.
        val method = if (type == 1) "wx" else "ali"
        payTypeAdapter.data.indexOfFirst { it.payMethod == method }.takeIf { it >= 0 }?.let { selectPayMethod(it) }
    }

    fun animatePrice(from: Float, to: Float) {
        // Runs for one second, with PriceAnimatorListener receiving each intermediate float value.
        ValueAnimator.ofFloat(from, to).apply {
            duration = 1000
            addUpdateListener(PriceAnimatorListener(this@VipFM))
            start()
        }
    }

    override fun onEventMessage(event: BindEvent) {
    }
}
