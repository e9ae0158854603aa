/*
 * Fragment that turns a pasted video link into a local copy whose file MD5 differs, then lets a
 * VIP user save that copy to the photo album. A tap on the get-URL view checks login and VIP or
 * free-use status; the URL request then reports back through the view model, whose downloadUrl
 * observer starts a download coroutine. Message 11 writes the altered copy to the cache and shows
 * the result, and a later save moves that file into DCIM with a timed progress display. The view
 * model's isChanging flag drives the loading dialog throughout, and the handler also runs a
 * delayed clipboard check after resume.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.HowGetUrlAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.adp.SupportIconAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.ConfigAllBeans
import com.fennolor.videormlogou.databinding.FmChangeMd5OfUrlBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.ShearPlateDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.SPUtil
import com.fennolor.videormlogou.vm.FrmUrlMd5ChangeVM
import com.fennolor.videormlogou.widget.FocusGirdLayoutManager
import app.download.DownloadProgressTimer
import app.download.downLoad
import app.vm.callback.ErrorToastHandler
import app.vm.callback.NoOpErrorHandlerA
import app.vm.callback.SupportIconsCoroutine
import app.vm.callback.SupportIconsSaver
import app.vm.callback.VideoUrlRequest
import app.vm.callback.VideoUrlResultCallback
import util.RecyclerViewUtils
import toast.ToastUtil
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import common.setClickListeners

class DSPUrlMD5ChangeFM : BaseVMFragment<FmChangeMd5OfUrlBinding, FrmUrlMd5ChangeVM>() {
    val logTag = "DSPUrlMD5ChangeFM"

    private lateinit var sharePlateDialog: ShearPlateDialog
    lateinit var progressDialog: LoadingProgressDialog

    private val supportIconAdapter = SupportIconAdapter()

    /**
     * Holds the download coroutine started from the downloadUrl observer so that onDestroy can
     * cancel it.
     */
    private var md5ChangeJob: Job? = null
    /**
     * Set to the album destination at the first save, and checked on later taps so the same result
     * is not moved twice.
     */
    private var savedVideoPath = ""
    /**
     * Kept so that a new save cancels any progress timer that is still running before starting
     * another.
     */
    private var countDownTimer :DownloadProgressTimer? = null

    override fun getLayoutId(): Int = R.layout.fm_change_md5_of_url

    override fun initView() {
        // The dialog and the video view are lifecycle observers, so they follow this fragment's
        // lifecycle.
        sharePlateDialog = ShearPlateDialog(activity as Context)
        lifecycle.addObserver(sharePlateDialog)
        lifecycle.addObserver(selfVB.egVideoView)
    }

    override fun initData() {
        setClickListeners(this, selfVB.tvGetVideoUrl, selfVB.tvClearPast, selfVB.viewGetUrlClick, selfVB.tvDownLoadNewMd5Video)
        // Only a valid download link starts the download. The job is kept so onDestroy can cancel it.
        selfVM.downloadUrl.observe { url ->

            if (ToastUtil.isValid(url)) {
                // Setting isChanging makes the observer below show the parsing dialog until a
                // later step clears the flag.
                selfVM.isChanging.set(true)
                //启动协程
                md5ChangeJob = lifecycleScope.launch(Dispatchers.IO) { downLoad(url) }
            }

        }
        selfVM.supportList.observe {
            supportIconAdapter.setList(it)
        }
        // isChanging is the single switch for the loading dialog, so each path that sets it true
        // must set it false again when it ends.
        selfVM.isChanging.observe {
            if (it) {
                progressDialog.showParsing()
            } else {
                progressDialog.dismiss()
            }
        }
        // Text chosen in the paste dialog goes straight into videoUrl, ready for the next parse
        // request.
        sharePlateDialog.listener = object : ShearPlateDialog.OnTextListener {
            override fun onText(pastInfo: String) {
                selfVM.videoUrl.set(pastInfo)
            }
        }
    }

    override fun initListener() {
        progressDialog = LoadingProgressDialog(activity as Context)
        RecyclerViewUtils.initRecyclerView(selfVB.rvAllSupport, supportIconAdapter, layoutManager = FocusGirdLayoutManager(activity), spanCount = 4)
    }

    override fun bindViewModel(binding: FmChangeMd5OfUrlBinding, viewModel: FrmUrlMd5ChangeVM) {
        binding.vm = viewModel
        val vm = selfVM
        val vipConfig = SPUtil.vipConfig
        // When no VIP config is stored, support defaults to "1", so the icon list is shown; any
        // other configured value hides it and skips the network fetch.
        val support = if (!TextUtils.isEmpty(vipConfig)) GsonUtils.fromJson(vipConfig, ConfigAllBeans::class.java).support_platform_show.config else "1"
        if (support == "1") {
            // The cached icon list is shown first, and the request then fetches the list again
            // with SupportIconsSaver as its result handler.
            vm.supportList.set(SPUtil.supportIconList)
            vm.request({ SupportIconsCoroutine()() }, SupportIconsSaver(vm), NoOpErrorHandlerA)
        }
    }

    override fun onPermissionGranted() {
        //判断链接是否为空
        if (ToastUtil.isValid(selfVM.videoUrl.get())) {
            val url = selfVM.videoUrl.get() ?: ""
            if (url.isEmpty()) {
                ToastUtil.showToast("未识别到视频地址，可手动修改仅保留网址部分")
                return
            }
            // 如果已经修改了一次，就不能再修改
            val oldMd5 = selfVM.oldMd5Label.get()
            // If the old-MD5 label no longer equals oldMd5Text, a change has already happened, and
            // a second request is refused.
            if (oldMd5 != null && oldMd5 != selfVM.oldMd5Text) {
                ToastUtil.showToast("MD5修已经修改完成，点击下载新MD5视频即可保存到本地")
                return
            }
            selfVM.request({ VideoUrlRequest.request(url) }, VideoUrlResultCallback(selfVM), ErrorToastHandler, showLoading = true)

        } else {
            ToastUtil.showToast("请粘贴链接到输入框")
        }


    }

    override fun handleMessage(msg: Message) {

        when (msg?.what) {
            4116 -> {
                val clipboardContent = ClipboardUtils.getText()

                val urlMatches: List<String> = RegexUtils.getMatches(
                    "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*",
                    clipboardContent
                )
                if (urlMatches.isNotEmpty()) {
                    sharePlateDialog.setText2(clipboardContent.toString())
                    sharePlateDialog.setCopyText(urlMatches[0])
                    sharePlateDialog.show()
                }
            }
            11 -> {

                selfVM.isChanging.set(true)

                lifecycleScope.launch(Dispatchers.IO) {

                    // The output file path is fixed, so any earlier output is deleted first and no
                    // stale result stays behind.
                    val newVideoMd5Path = PathUtils.getExternalAppCachePath() + "/nmd5_original.mp4"

                    // 检查文件是否存在
                    val file = File(newVideoMd5Path)
                    if (file.exists()) {
                        // 文件存在，删除它
                        file.delete()
                    }
                    // The path is stored before the change runs, because the main-thread block
                    // below reads it back to hash and measure the file.
                    selfVM.resultVideoPath.set(newVideoMd5Path)
                    FileMD5Util.changeMd5V2(
                        FileMD5Util.originalVideoPath,
                            newVideoMd5Path
                    )


                    withContext(Dispatchers.Main) {
                        selfVM.isChanging.set(false)
                        selfVM.newMd5Label.set(
                            "新MD5 : ${FileUtils.getFileMD5ToString(selfVM.resultVideoPath.get()?.let { File(it) })}" )
                        selfVB.resultLayout.visibility = View.VISIBLE
                        selfVB.rvAllSupport.visibility = View.GONE
                        selfVB.tipLayout.visibility =View.GONE

                        //新视频的大小
                        val newVideoInfoMap = FileMD5Util.getVideoWHInfo(selfVM.resultVideoPath.get()!!)
                        //视频的高度
                        val videoHeight =
                            GeneralUtil.str2Int(newVideoInfoMap["videostream_codecpar_height"])
                        //动态设置视频的高度
                        if (videoHeight != -1) {
                            // The height is scaled by 1.09, so a 1000-pixel-high video gives a
                            // 1090-pixel view. A height of -1 from str2Int leaves the layout
                            // unchanged.
                            selfVB.egVideoView.layoutParams.height = (videoHeight *1.09).toInt()
                            selfVB.egVideoView.layoutParams.width =
                               (( ScreenUtils.getScreenWidth()) - GeneralUtil.getScreentPointOfApp() * 15).toInt()
                        }

                        selfVB.egVideoView.playVideo(FileMD5Util.originalVideoPath)


                    }


                    // One free use at index 1 is spent per run, after the main-thread block has
                    // finished. The get-URL tap checks this same counter.
                    App.freeTimes[1] = App.freeTimes[1]!!.minus(1)

                }
            }
            // This message ends the save: it closes the dialog and asks for the album to refresh
            // so the moved file appears.
            33 -> {
                selfVM.isChanging.set(false)
                GeneralUtil.updateAblumRefresh(activity as Context, savedVideoPath)
                ToastUtil.showToast("视频已经保存到相册")
            }
        }
    }

    override fun onDoubleClick(v: View) {
    }

    override fun onSingleClick(v: View) {
        when (v?.id) {
            selfVB.tvDownLoadNewMd5Video.id -> {
                // After one successful save, repeated taps only repeat the saved message.
                if (File(savedVideoPath).exists()) {
                    ToastUtil.showToast("视频已经保存到相册")
                } else {
                    if (App.isVip) {
                        selfVM.isChanging.set(true)
                        // Progress -1 is passed together with the downloading text, before any
                        // timed progress begins.
                        progressDialog.updateProgress(-1, "正在下载")
                        val resultPath = selfVM.resultVideoPath.get()!!
                        // The size is read before the move, while the file is still at resultPath.
                        val fileSize = File(resultPath).length()
                        savedVideoPath = GeneralUtil.getDCIMPath() + "新md5" + TimeUtils.getNowMills() + ".mp4"
                        // This moves the file rather than copying it, so resultVideoPath no longer
                        // points to an existing file. The exists check on savedVideoPath is what
                        // stops a second save.
                        FileUtils.move(selfVM.resultVideoPath.get(), savedVideoPath)
                        // 根据文件大小估算下载进度的时长（秒）
                        val seconds = fileSize / 10 / 1024 / 1024 + 1L
                        countDownTimer?.cancel()
                        // The duration is based on the file size using integer division. A 25 MiB
                        // file gives 26214400/10/1024/1024 = 2, plus 1, so 3 seconds; totalMillis
                        // is 3000 and the timer ticks every 30 ms.
                        val totalMillis = seconds * 1000
                        val timer = DownloadProgressTimer(this, totalMillis, totalMillis / 100)
                        countDownTimer = timer
                        timer.start()
                    } else {
                        openActivity(VipAct::class.java)
                    }
                }

            }
            selfVB.viewGetUrlClick.id -> {
                openActivity(HowGetUrlAct::class.java)
            }
            selfVB.tvClearPast.id -> {
                selfVB.etUrl.setText("")

            }
            selfVB.tvGetVideoUrl.id -> {
                // Only a logged-in user can continue. A VIP user, or a non-VIP user with free uses
                // left at index 1, gets the storage permission request, and anyone else is sent to
                // the VIP screen.
                if (App.isLoggedIn) {
                    if (App.isVip) {
                        requestStoragePermission(this)
                    } else {
                        if (App.freeTimes[1]!! > 0) {
                            requestStoragePermission(this)
                        } else {
                            openActivity(VipAct::class.java)
                        }
                    }
                    KeyboardUtils.hideSoftInput(activity)

                } else {
                    App.instance.gotoLogin()
                }
            }
        }

    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the stored job stops the download coroutine once the fragment is gone.
        // Clearing the handler drops any pending delayed messages, such as the clipboard check.
        md5ChangeJob?.cancel()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()



        // The clipboard check is scheduled one second after resume, but only while the paste
        // dialog has no copyText.
        if (sharePlateDialog.copyText.isEmpty()) {
            handler?.sendEmptyMessageDelayed(4116,1000)
        }


    }

}
