/*
 * Runs the page that turns a pasted video link into a download. A clipboard check posted on resume
 * offers any http or https link through ShearPlateDialog, which writes the accepted text into the
 * view model's url. The get button checks login, VIP status and free counts before asking the view
 * model to resolve the link. Each clickCount change then starts a download coroutine for the
 * resolved video URL behind a progress dialog, and onDestroy cancels that job. The icon list under
 * the header comes from getSupportIcons, which bindViewModel requests and an initData observer
 * feeds to the adapter.
 */
package com.fennolor.videormlogou.frm

import android.os.Message
import app.download.RmVideoTagDownLoadCoroutine
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.HowGetUrlAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.adp.SupportIconAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.ActRmVideoTagBinding
import com.fennolor.videormlogou.databinding.HeaderRmVideoTagBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.widget.FocusGirdLayoutManager
import common.setClickListeners
import toast.ToastUtil
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.RecyclerViewUtils

class RmVideoTagFM : BaseVMFragment<ActRmVideoTagBinding, RmVideoTagVM>() {
    private val iconAdapter: SupportIconAdapter = SupportIconAdapter()
    /**
     * Assigned in initView and read by onResume and handleMessage, so initView must run before
     * either of them.
     */
    private lateinit var sharePlateDialog: ShearPlateDialog
    override fun bindViewModel(binding: ActRmVideoTagBinding, viewModel: RmVideoTagVM) {
        selfVM.getSupportIcons()
    }

    override fun handleMessage(message: Message) {
        // 4116: look for a link in the clipboard
        if (message?.what == 4116) {
            val pastInfo = ClipboardUtils.getText()
            val url = RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", pastInfo)
            if (url.isNotEmpty()) {
                // The dialog gets the whole clipboard text for display and the first link as its
                // copy text.
                sharePlateDialog.setText2(pastInfo.toString())
                sharePlateDialog.setCopyText(url[0])
                sharePlateDialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the dialog holds a link, later resumes skip the clipboard check; otherwise the
        // check is posted to run one second later.
        if (sharePlateDialog.copyText.isEmpty()) {
            handler?.sendEmptyMessageDelayed(4116, 1000L)
        }
    }

    override fun getLayoutId() = R.layout.act_rm_video_tag


    override fun onSingleClick(v: View) {
        when (v?.id) {
            R.id.viewGetUrlClick -> {
                openActivity(HowGetUrlAct::class.java)
            }

            R.id.tvGetVideoUrl -> {
                // A logged-out user goes to login and a VIP resolves at once. Otherwise the free
                // count for the current tabType must be above zero, or VipAct opens. For example,
                // with tabType 1 and freeTimes [0, 3, 5], data[0] is 0 and tabType is not 2, so
                // VipAct opens.
                if (App.isLoggedIn) {
                    if (App.isVip) {
                        selfVM.getRmVideoUrl()
                    } else {
                        val data = App.freeTimes
                        if (data[0] > 0 && tabType == 1) {
                            selfVM.getRmVideoUrl()
                        } else {
                            if (data[2] > 0 && tabType == 2) {
                                selfVM.getRmVideoUrl()
                            } else {
                                openActivity(VipAct::class.java)
                            }
                        }
                    }
                } else {
                    App.instance.gotoLogin()
                }
                // Runs in every branch, including when login or VipAct is opened.
                KeyboardUtils.hideSoftInput(baseActivity)
            }
        }
    }

    override fun onDoubleClick(v: View) {
        when (v?.id) {
            R.id.tvClearPast -> {
                // Clearing is handled on double click, and onSingleClick has no branch for
                // tvClearPast.
                selfVM.url.set("")
            }
        }
    }

    lateinit var progressDialog: LoadingProgressDialog
    /**
     * Holds the most recently started download coroutine so onDestroy can cancel it.
     */
    private var parseJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        parseJob?.cancel()
    }

    override fun initView() {
        sharePlateDialog = ShearPlateDialog(requireContext())
        progressDialog = LoadingProgressDialog(requireContext())
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun initData() {
        selfVM.supportIcons.observe {
            iconAdapter.setList(it)
        }

        selfVM.clickCount.observe {
            // Because && binds tighter than ||, the check passes when videoUrl and downloadUrl are
            // both valid, or when imageList is non-empty on its own. In that second case an empty
            // videoUrl still ends in the failure toast.
            if (ToastUtil.isValid(selfVM.videoUrl.get()) && ToastUtil.isValid(selfVM.downloadUrl.get())
                || selfVM.imageList.isNotEmpty()
            ) {
                if (!TextUtils.isEmpty(selfVM.videoUrl.get())) {
                    val url = selfVM.videoUrl.get() ?: ""
                    // Started on IO, with the progress dialog shown on Main first because views
                    // must be touched on the main thread; the fragment itself is passed to the
                    // download coroutine.
                    parseJob = lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            progressDialog.show()
                        }
                        RmVideoTagDownLoadCoroutine(url, this@RmVideoTagFM)
                    }
                } else {
                    ToastUtil.showToast("链接解析失败")
                }
            }
        }


        // Opens VipAct whenever the view model emits true.
        selfVM.vipDialogEvent.observe(this) {
            if (it) {
                openActivity(VipAct::class.java)
            }
        }
        // Text accepted in the clipboard dialog replaces the url field.
        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener {
            override fun onText(pastInfo: String) {
                selfVM.url.set(pastInfo)
            }
        }

    }

    /**
     * Starts at 1 and decides which freeTimes slot allows a non-VIP request: slot 0 for 1, slot 2
     * for 2.
     */
    private var tabType: Int = 1

    override fun initListener() {
        // The header and footer are added to the icon adapter, so they scroll together with the
        // support icons in one list.
        val header = View.inflate(baseActivity, R.layout.header_rm_video_tag, null)
        val headerBinding = DataBindingUtil.bind<HeaderRmVideoTagBinding>(header)
        headerBinding?.vm = selfVM
        setClickListeners(
            this,
            header.findViewById<View>(R.id.viewGetUrlClick),
            header.findViewById<View>(R.id.tvClearPast),
            header.findViewById<View>(R.id.tvGetVideoUrl)
        )
        iconAdapter.addHeaderView(header)

        val footer = View.inflate(baseActivity, R.layout.footer_white_50, null)
        iconAdapter.addFooterView(footer)

        // Laid out by FocusGirdLayoutManager in place of a default layout manager.
        RecyclerViewUtils.initRecyclerView(
            selfVB.rvAllSupper,
            iconAdapter,
            FocusGirdLayoutManager(baseActivity)
        )
    }

    override fun onEventMessage(event: BindEvent) {}

    companion object {
        const val defaultIndex = 0
    }
}
