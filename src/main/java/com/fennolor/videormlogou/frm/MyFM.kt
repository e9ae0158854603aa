/*
 * Shows the account page: six function rows under a header that carries the login, VIP and binding
 * controls. initListener fills the adapter and inflates, binds and wires the header. initData
 * attaches the row click handler and an observer that toggles the header's settings icon. Row taps
 * are dispatched by the row's text, so the labels in the list and in the when-branches must match
 * exactly. Login, logout, resume and a VIP-state event all call syncUserData, and a bind event or
 * a bind result updates the binding state.
 */
package com.fennolor.videormlogou.frm

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.BindAct
import com.fennolor.videormlogou.act.ContactServiceAct
import com.fennolor.videormlogou.act.ReportAct
import com.fennolor.videormlogou.act.SettingAct
import com.fennolor.videormlogou.act.TaskListAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.act.WebUrlAct
import com.fennolor.videormlogou.adp.MyActListAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.MyActFunListItemBean
import com.fennolor.videormlogou.databinding.FragmentMyBinding
import com.fennolor.videormlogou.databinding.HeaderOfMyBinding
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.vm.FrmMyVM
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.setClickListeners
import event.BindEvent
import toast.ToastUtil
import util.RecyclerViewUtils

class MyFM : BaseVMFragment<FragmentMyBinding, FrmMyVM>() {
    /**
     * Created along with the fragment, so the listener set in initData and the rows set in
     * initListener land on the same adapter whichever runs first.
     */
    private val actListAdapter: MyActListAdapter = MyActListAdapter()
    /**
     * Null until initListener binds the inflated header, so earlier readers such as the vipState
     * observer must use ?. and then do nothing.
     */
    private var headerBinding: HeaderOfMyBinding? = null

    override fun initData() {
        // Dispatches on the tapped row's text; a text with no matching branch does nothing.
        actListAdapter.setOnItemClickListener { _, _, position ->
            when (actListAdapter.getItem(position).text) {
                "任务列表" -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            TaskListAct::class.java
                        ).putExtra("DEFAULT_PAGE", 0)
                    )
                }

                "测试" -> {
                    startActivity(
                        Intent(context, WebUrlAct::class.java).putExtra(
                            "TITLE_TEXT",
                            "测试链接"
                        ).putExtra(
                            "WEB_URL",
                            "https://203.0.113.10:3000/"
                        )
                    )
                }

                "联系客服" -> {
                    // Rows that need an account send a logged-out user to the login flow instead
                    // of opening the screen.
                    if (App.isLoggedIn) {
                        openActivity(ContactServiceAct::class.java)
                    } else {
                        App.instance.gotoLogin()
                    }
                }

                "设置" -> {
                    openActivity(SettingAct::class.java)
                }

                "举报" -> {
                    if (App.isLoggedIn) {
                        openActivity(ReportAct::class.java)
                    } else {
                        App.instance.gotoLogin()
                    }
                }

                "用户协议" -> {
                    // Both agreement rows open WebUrlAct with a fixed page address in WEB_URL and
                    // the row label as TITLE_TEXT.
                    val intent = Intent(baseActivity, WebUrlAct::class.java)
                        .also {
                            it.putExtra(
                                "WEB_URL",
                                "https://files.videotool.example/file/agreement/用户协议.html"
                            )
                            it.putExtra(
                                "TITLE_TEXT", "用户协议"
                            )
                        }
                    startActivity(intent)
                }

                "隐私协议" -> {
                    val intent = Intent(baseActivity, WebUrlAct::class.java)
                        .also {
                            it.putExtra(
                                "WEB_URL",
                                "https://files.videotool.example/file/agreement/隐私政策.html"
                            )
                            it.putExtra(
                                "TITLE_TEXT", "隐私协议"
                            )
                        }
                    startActivity(intent)
                }
            }
        }

        // Shows the header's settings icon only when the VIP state text is exactly "永久会员"; any
        // other value, including an empty one, hides it.
        selfVM.vipState.observe {
            if (it == "永久会员") {
                RecyclerViewUtils.show(headerBinding?.settingsIcon)
            } else {
                RecyclerViewUtils.hide(headerBinding?.settingsIcon)
            }
        }
    }

    override fun initListener() {
        // Each row's text is the key the click handler matches on, so renaming a label here
        // without changing its when-branch makes that row do nothing.
        actListAdapter.setList(
            listOf(
                MyActFunListItemBean(R.drawable.icon_act_task, "任务列表", true, false),
                MyActFunListItemBean(R.drawable.icon_contact_service, "联系客服", true, false),
                MyActFunListItemBean(R.drawable.icon_user_agreement, "用户协议", true, false),
                MyActFunListItemBean(R.drawable.icon_privacy_agreement, "隐私协议", true, false),
                MyActFunListItemBean(R.drawable.icon_act_report, "举报", true, false),
                MyActFunListItemBean(R.drawable.icon_settings, "设置", true, false)
            )
        )

        // Inflated without a parent so it can be handed to the adapter as a header; btn_login
        // takes this fragment as its listener directly, while the other two header views go
        // through setClickListeners.
        val headerView =
            LayoutInflater.from(baseActivity).inflate(R.layout.header_of_my, null).apply {
                findViewById<View>(R.id.btn_login)!!.setOnClickListener(this@MyFM)
            }

        // The binding must exist before addHeaderView, which dereferences its root with !!, so a
        // layout without data binding would throw here.
        headerBinding = DataBindingUtil.bind(headerView)
        actListAdapter.addHeaderView(headerBinding?.root!!)
        setClickListeners(
            this,
            headerView.findViewById<View>(R.id.viewLoginClick),
            headerView.findViewById<View>(R.id.viewOpenVipOrCenter)
        )

        // Gives the header layout the same FrmMyVM instance whose state the click handlers below
        // check.
        headerBinding?.vm = selfVM
        RecyclerViewUtils.initRecyclerView(selfVB.rvMy, actListAdapter)
    }

    /**
     * Logging out and logging in both resync the user data, so the header follows the current
     * account state.
     */
    override fun doAfterLogout() {
        selfVM.syncUserData()
    }

    override fun doAfterLogin() {
        selfVM.syncUserData()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 309 is handled: it clears isDoubleLogin and writes "bind_ok" into both
        // open_id and mobile of the cached login user, if there is one. Other results are ignored.
        if (resultCode == 309) {
            selfVM.isDoubleLogin.set(false)
            App.loginUser?.also {
                it.open_id = "bind_ok"
                it.mobile = "bind_ok"
            }
        }
    }

    override fun onEventMessage(event: BindEvent) {
        val tag = event?.tag
        // A VIP change only resyncs, while a bind event sends its data as the code of a bind
        // request.
        if (tag == "VIP_STATE_INFO_CHANGE") {
            selfVM.syncUserData()
        } else if (tag == "BIND_VEENT") {
            val vm = selfVM
            // The event's data is passed as the code to the bind request. Missing data becomes an
            // empty string, not null.
            val code = event?.data?.toString() ?: ""
            if ("wechat" == "mobile") {
                vm.request(
                    { vm.bindMobile("wechat", "", code) },
                    { vm.syncUserData() },
                    {},
                    true
                )
            } else {
                // The request carries the literal type "wechat" and an empty second argument,
                // along with a lambda that resyncs user data and an empty lambda.
                vm.request(
                    { vm.bindWechat("wechat", "", code) },
                    { vm.syncUserData() },
                    {},
                    true
                )
            }
        }
    }

    override fun onSingleClick(v: View) {
        // Each header view id has its own branch, and ids not listed here are ignored.
        val id = v?.id
        if (id == R.id.viewLoginClick) {
            // Tapping the login area while already logged in does nothing.
            if (!App.isLoggedIn) {
                App.instance.gotoLogin()
            }
        } else if (id == R.id.viewOpenVipOrCenter) {
            openActivity(VipAct::class.java)
        } else if (id == R.id.btn_login) {
            // The button's action follows the label held in isPhoneLogin: "绑定微信" starts a WeChat
            // authorization request and "绑定手机号" opens BindAct, while any other label does nothing.
            if (selfVM.isPhoneLogin.get() == "绑定微信") {
                val wxapi = WXAPIFactory.createWXAPI(baseActivity, "YOUR_WECHAT_APP_ID")
                // If the WeChat app is not installed, the request cannot be sent, so only a toast
                // is shown.
                if (wxapi.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // WeChat returns this state string unchanged in the authorization response.
                    req.state = "wechat_sdk_bind"
                    wxapi.sendReq(req)
                } else {
                    ToastUtil.showToast(getString(R.string.install_wechat))
                }
            } else if (selfVM.isPhoneLogin.get() == "绑定手机号") {
                // Launched through the activity's launcher so that its result can come back;
                // nothing happens if the fragment has no activity.
                baseActivity?.let { it.launcher.launch(Intent(it, BindAct::class.java)) }
            }
        }
    }

    override fun onDoubleClick(v: View) {}

    /** Nothing is bound here. */
    override fun bindViewModel(binding: FragmentMyBinding, viewModel: FrmMyVM) {
    }

    override fun getLayoutId() = R.layout.fragment_my

    override fun initView() {}

    /**
     * Resyncs on every resume, so the page refreshes after returning from any screen it opens.
     */
    override fun onResume() {
        super.onResume()
        selfVM.syncUserData()
    }

}
