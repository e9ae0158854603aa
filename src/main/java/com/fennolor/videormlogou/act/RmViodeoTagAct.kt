/*
 * Screen where the user enters or pastes a link and asks for a processed video, above a grid of
 * support icons. initView sets the title, creates the clipboard dialog and builds the header and
 * list. bindViewModel loads the icons, and initData wires the view-model observers and the dialog
 * listener. On each resume, message 4116 is sent after one second; handleMessage then offers the
 * first link found on the clipboard. The fetch button checks login, VIP and free counts before
 * calling getRmVideoUrl, and a change in clickCount opens VideoFullAct with the results.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.SupportIconAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActRmVideoTagBinding
import com.fennolor.videormlogou.databinding.HeaderRmVideoTagBinding
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.frm.RmVideoTagVM
import com.fennolor.videormlogou.widget.FocusGirdLayoutManager
import com.fennolor.videormlogou.widget.WarnOfSaveText
import event.BindEvent
import util.RecyclerViewUtils
import toast.ToastUtil
import common.setClickListeners

/**
 * @描述 一键去水印
 */
class RmViodeoTagAct : BaseVMActivity<ActRmVideoTagBinding, RmVideoTagVM>() {
    /**
     * Read from the FROM_TYPE_OF_HOME extra. The value 2 switches to extraction mode and picks
     * which free counter singeClick checks. Any other value keeps the default texts.
     */
    private var fromType = 1
    private val supportIconAdapter = SupportIconAdapter()
    private lateinit var sharePlateDialog: ShearPlateDialog

    override fun getLayoutId(): Int {
        return R.layout.act_rm_video_tag
    }

    override fun initView() {
        setStatusBar(R.color.reverseColor, true)
        titleBar.titleText = "一键去水印"
        // lateinit: the dialog must be created here, before initData sets its listener and
        // onResume reads its copyText.
        sharePlateDialog = ShearPlateDialog(this).also {
            lifecycle.addObserver(it)
        }
        initHeaderAndList()
    }

    override fun bindViewModel(binding: ActRmVideoTagBinding, vm: RmVideoTagVM) {
        vm.getSupportIcons()
    }

    private fun initHeaderAndList() {
        fromType = intent.getIntExtra("FROM_TYPE_OF_HOME", 1)

        // This runs after initView has set the title, so the extraction title replaces the default
        // one.
        if (fromType == 2) {
      selfVM.watermarkButtonText.set("提取视频")
      titleBar.titleText = "视频提取"
      selfVM.page = 3
    }

        val header = View.inflate(this, R.layout.header_rm_video_tag,null)

        // Because of ?., the header gets no vm when bind returns null.
        val bingding = DataBindingUtil.bind<HeaderRmVideoTagBinding>(header)
        bingding?.vm = selfVM

        // click listeners for the header buttons
        val viewGetUrlClick = header.findViewById<View>(R.id.viewGetUrlClick)
        val tvClearPast = header.findViewById<View>(R.id.tvClearPast)
        val tvGetVideoUrl = header.findViewById<View>(R.id.tvGetVideoUrl)

        setClickListeners(this, viewGetUrlClick, tvClearPast, tvGetVideoUrl)

        // Footers show in the order they are added, so the white footer comes before the
        // WarnOfSaveText view.
        supportIconAdapter.addHeaderView(header)
        supportIconAdapter.addFooterView(View.inflate(this, R.layout.footer_white_50, null))

        val okView = selfVB.rvAllSupper

        RecyclerViewUtils.initRecyclerView(okView, supportIconAdapter, FocusGirdLayoutManager(this), 4)

        val view5 = WarnOfSaveText(this, null)
        view5.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), SizeUtils.dp2px(20f))

        supportIconAdapter.addFooterView(view5)

    }

    override fun initData() {
        selfVM.run {
            supportIcons.observe { it ->
                supportIconAdapter.setList(it)
            }

            clickCount.observe {
                // && binds tighter than ||. Both URLs must be valid, or imageList must be
                // non-empty whatever the URLs are. For example, a valid videoUrl with an invalid
                // downloadUrl and no images launches nothing.
                if (ToastUtil.isValid(videoUrl.get()) && ToastUtil.isValid(downloadUrl.get()) || imageList.isNotEmpty()) {
                    launcher.launch(
                        Intent(this@RmViodeoTagAct, VideoFullAct::class.java)
                            .putExtra("VIDEO_PLAY_URL", videoUrl.get()).putExtra(
                                "VIDEO_DOWNLOAD_URL", downloadUrl.get()
                            ).putExtra("VIDEO_IMAGE_URL", imageList.toTypedArray())
                    )
                }
            }

            vipDialogEvent.observe(this@RmViodeoTagAct, Observer<Boolean> {
                if (it) {
                    openActivity(VipAct::class.java)
                }
            })
        }


        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener {
            override fun onText(pastInfo: String) {
                // The link the user takes from the dialog goes into the view-model's url, which
                // the bound header shows.
                selfVM.url.set(pastInfo)
            }
        }
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            // read the clipboard and offer any links found in it
            4116 -> {
                val pastText = ClipboardUtils.getText()
                // The dialog appears only if at least one http or https link matches. copyText
                // gets the first link.
                val list = RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", pastText)
                // With no match, nothing is shown and copyText stays unchanged, so the next resume
                // checks the clipboard again.
                if (list.isNotEmpty()) {
                    sharePlateDialog.setText2(pastText.toString())
                    sharePlateDialog.setCopyText(list[0])
                    sharePlateDialog.show()
                }
            }
        }
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.tvClearPast -> {
                // Empties the url, so the header input shows no link.
                selfVM.url.set("")
            }
        }
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tvGetVideoUrl -> {
                // A logged-out user is sent to login. A VIP always fetches. Others fetch only
                // while the free counter for the current mode is above zero.
                if (App.isLoggedIn) {
                    if (App.isVip) {
                        selfVM.getRmVideoUrl()
                    } else {
                        // Each fromType uses its own free counter: 1 reads freeTimes[0] and 2
                        // reads freeTimes[2]. Any other fromType, or a zero counter, goes to
                        // VipAct.
                        if (App.freeTimes[0] > 0 && fromType == 1) {
                            selfVM.getRmVideoUrl()
                        } else if (App.freeTimes[2] > 0 && fromType == 2) {
                            selfVM.getRmVideoUrl()
                        } else {
                            openActivity(VipAct::class.java)
                        }
                    }
                } else {
                    App.instance.gotoLogin()
                }
                // Runs after every branch, including the redirects to login and VipAct.
                KeyboardUtils.hideSoftInput(this@RmViodeoTagAct)
            }

            R.id.viewGetUrlClick -> {
                openActivity(HowGetUrlAct::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 204 closes this screen for any request code, so a launched screen can close
        // both itself and this one.
        if (resultCode == 204){
            finish()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        const val INIT_ZERO = 0
    }

    override fun onResume() {
        super.onResume()
        // The clipboard is checked again only while the dialog has no copied link. Once a link has
        // been offered, later resumes send no message.
        if (sharePlateDialog.copyText.isEmpty()) {
            handler.sendEmptyMessageDelayed(4116, 1000)
        }
    }

}
