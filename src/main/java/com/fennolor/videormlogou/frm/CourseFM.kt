/*
 * Shows the course cards in a two-column staggered grid and lets the user open or buy a course. A
 * card tap checks the logged-in user's course list: a bought course opens CourseVideoAct with the
 * card as JSON, and any other opens PayMethodDialog, whose choice calls selfVM.pay. The VM's
 * payBack result is passed to PayUtils. A successful payment sends handler message 1044 two
 * seconds later, which reloads user info through MainActivity's view model and closes the loading
 * dialog. The buy button is hidden for VIP users and is refreshed on login and logout.
 */
package com.fennolor.videormlogou.frm

import android.content.Intent
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.CourseVideoAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.adp.CourseItemAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.databinding.FragmentCourseBinding
import com.fennolor.videormlogou.dialog.PayMethodDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.PayUtils
import com.fennolor.videormlogou.vm.CourseFMVM
import common.setClickListeners
import toast.ToastUtil
import event.BindEvent
import util.RecyclerViewUtils

class CourseFM : BaseVMFragment<FragmentCourseBinding, CourseFMVM>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }
    override fun initView() {
        payUtils= PayUtils(activity)
    }
    override fun initData() {
        // The observe helper fires only on later changes with a non-null value, so it must be
        // registered before courseList() fills courseCards; the cards are copied into a new list
        // before they reach the adapter.
        selfVM.courseCards.observe {
           courseAdapter.setList(it.toList()) }
        courseAdapter.setOnItemClickListener { _, _, position ->
            val card = courseAdapter.getItem(position)
            // A bought course opens its lessons; any other opens the pay sheet.
            if (App.loginUser?.courseLists?.contains(card.id) == true) {
                startActivity(Intent(context, CourseVideoAct::class.java).putExtra("JSON_OF_COURSE_ITEM", GsonUtils.toJson(card)))
                // Returning here keeps the pay sheet from also opening for a course that is
                // already bought.
                return@setOnItemClickListener
            }
            payMethodDialog.course = card
            payMethodDialog.show()
        }
        setClickListeners(this, selfVB.ivBuyCourseClick)
        selfVM.payBack.observe {
            // The payBack object is serialised to JSON and handed to PayUtils with
            // selfVM.payType.
            payUtils.payMoney(GsonUtils.toJson(it), selfVM.payType)
        }
        // payMethodDialog is lateinit and is assigned in initListener, so that must already have
        // run; a null card is paid with amount "0" and an empty id.
        payMethodDialog.listener = PayMethodDialog.OnPayListener { method, card ->
            selfVM.pay(method, card?.amount ?: "0", card?.id ?: "")
        }
        payUtils.iPayUtilCallback = object : PayUtils.IPayUtilCallback {
            override fun onPaySuccess() {
                // handleMessage handles message 1044 after 2000 ms; nothing is scheduled if
                // handler is null.
                handler?.sendEmptyMessageDelayed(1044, 2000)
                ToastUtil.showToast("正在验证课程信息")
                loadingDialog?.show()
            }
            override fun onPayFailure() {

            }
        }
       selfVM.courseList()

    }

    override fun initListener() {
        payMethodDialog= PayMethodDialog(requireContext())
        courseAdapter.addFooterView(View.inflate(context, R.layout.foolter_80dp, null))
        RecyclerViewUtils.initRecyclerView(selfVB.rlCourseList, courseAdapter, StaggeredGridLayoutManager(2, 1))
        refreshBuyButton()
    }


    override fun bindViewModel(binding: FragmentCourseBinding, viewModel: CourseFMVM) {

    }

   /**
    * Called during setup and after login or logout, so the button follows App.isVip: hidden for
    * VIP users, shown otherwise.
    */
   fun refreshBuyButton(){
       if (App.isVip) RecyclerViewUtils.hide(selfVB.ivBuyCourseClick)
       else RecyclerViewUtils.show(selfVB.ivBuyCourseClick)
   }

    lateinit var payUtils:PayUtils
    lateinit var payMethodDialog:PayMethodDialog
    private val courseAdapter = CourseItemAdapter()

    companion object {
        const val EMPTY_FLAG = 0
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun doAfterLogout() {
      refreshBuyButton()
    }


    override fun doAfterLogin() {
      refreshBuyButton()
    }

    /**
     * Only ivBuyCourseClick is registered for clicks in this fragment, so it is the only case
     * handled.
     */
    override fun onSingleClick(view: View) {
        when(view?.id){
            R.id.ivBuyCourseClick-> {//不是VIP，跳转开通vip界面
                openActivity(VipAct::class.java)
            }
        }
    }
    override fun handleMessage(msg: Message) {
        when (msg?.what) {
             // Reached from the pay-success callback; the user-info reload happens only when the
             // host is a MainActivity.
             1044 -> {
                 (activity as? MainActivity)?.selfVM?.getBasicUserInfo()
                 ToastUtil.showToast("购买成功")
                 loadingDialog?.dismiss()
            }
        }
    }
}
