/*
 * Lets the user pick a local video, copies it into the app's cache, records the copy's old MD5 and
 * runs Md5ChangeCoroutine on the IO dispatcher for that path; a later tap moves the view model's
 * changedVideoPath into the DCIM folder. The file manager opens only from onPermissionGranted, and
 * its result returns through handleActivityResult with requestCode. Setting pickedVideoPath is
 * what starts the coroutine. The view model's isProcessing flag alone shows or hides
 * progressDialog, and savedFilePath records whether the current result has already been moved out.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.MD5IntroAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmLocalVideoMd5ChangeBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.LocalVideoMd5VM
import toast.ToastUtil
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.download.ProgressCountDownTimer
import java.io.File
import common.setClickListeners
import util.RecyclerViewUtils

class LocalVideoMD5ChangeFM : BaseVMFragment<FmLocalVideoMd5ChangeBinding, LocalVideoMd5VM>() {
    /**
     * Used both to open the file manager and to recognise its result in handleActivityResult, so
     * both must use this same value.
     */
    val requestCode = 2001
    /**
     * Only one timer is kept: a new save cancels the previous one, and onDestroy cancels whatever
     * is left.
     */
    var countDownTimer: ProgressCountDownTimer? = null
    lateinit var progressDialog: LoadingProgressDialog
    /**
     * Holds the DCIM destination of the last save; tv_funclick checks whether this file exists to
     * tell whether the current result is already saved.
     */
    var savedFilePath = ""


    /**
     * On message 33 it clears isProcessing, which hides the dialog through the observer in
     * initData, then refreshes the album for savedFilePath so the moved file shows up there.
     */
    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            33 -> {//修改MD5完成
                selfVM.apply {
                    isProcessing.set(false)
                }
                GeneralUtil.updateAblumRefresh(activity as Context, savedFilePath)
                ToastUtil.showToast("视频已经保存到相册")
            }
        }
    }

    private fun initLifecycleObserver() {        //不可省略 否则无法监听生命周期
        lifecycle.addObserver(selfVB.egVideoView)
    }


    override fun initView() {
        initLifecycleObserver()
        progressDialog = LoadingProgressDialog(activity as Context)
    }

    override fun initData() {
        with(selfVB) {
            setClickListeners(this@LocalVideoMD5ChangeFM, view8, viewGetUrlClick, tvRechoose, tvFunclick, tvChoose)
        }

        // Runs on every new picked path; paths that fail ToastUtil.isValid are ignored.
        selfVM.pickedVideoPath.observe {
            if (ToastUtil.isValid(it)) {
                if (!progressDialog.isShowing) {
                    selfVM.isProcessing.set(true)
                }
                // A new result is not saved yet.
                savedFilePath = ""
                // Md5ChangeCoroutine is built with this fragment and the path, then invoked with
                // the launched coroutine's scope, so it runs off the main thread and is tied to
                // lifecycleScope.
                lifecycleScope.launch(Dispatchers.IO) {
                    Md5ChangeCoroutine(this@LocalVideoMD5ChangeFM, it)(this)
                }
            }
        }

        // This observer is the only place the dialog is shown or dismissed, so code elsewhere
        // toggles isProcessing rather than the dialog.
        selfVM.isProcessing.observe { it ->
            if (it) progressDialog.showParsing()
            else progressDialog.dismiss()
        }
    }


    override fun onEventMessage(event: BindEvent) {

    }

    override fun bindViewModel(binding: FmLocalVideoMd5ChangeBinding, viewModel: LocalVideoMd5VM) {
        binding.viewModel = viewModel
    }

    override fun getLayoutId() = R.layout.fm_local_video_md5_change


    /**
     * The name comes from FileUtils.getFilePath, or from the real path if that returns null; the
     * stream is copied to a cache path built from that name before the checks run.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && data != null && data.data != null) {
            var fileName = FileUtils.getFilePath(activity, data.data)
            if (fileName == null) {
                fileName = GeneralUtil.getFileName(FileUtils.getRealPath(activity, data.data))
            }
            val filePath = GeneralUtil.getTempleFileCacheDirPath(fileName)
            // runCatching turns an exception from openInputStream into null, so a failed open
            // reaches writeFileFromIS as null instead of throwing here.
            val isW = FileIOUtils.writeFileFromIS(filePath, runCatching { activity?.contentResolver?.openInputStream(data.data!!) }.getOrNull())
            RecyclerViewUtils.log("写入文件测试2$isW")
            if (ToastUtil.isValid(filePath) && ToastUtil.isValid(fileName)) {
                val myfile = File(filePath)
                if (myfile.exists()) {
                    if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName!!))) {
                        selfVM.apply {
                            // The old MD5 is taken from the cached copy before pickedVideoPath starts
                            // the export.
                            oldMd5Text.set("旧MD5 : " + com.blankj.utilcode.util.FileUtils.getFileMD5ToString(File(myfile.absolutePath)))
                            pickedVideoPath.set(myfile.absolutePath)
                            isProcessing.set(true)
                        }
                    } else ToastUtil.showToast("格式暂不支持")
                } else {
                    ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }

    override fun onPermissionGranted() {
        GeneralUtil.openFileManager(activity, requestCode)
    }

    override fun onSingleClick(v: View) {
        if (v != null)
            when (v.id) {
                R.id.tv_choose, R.id.view8, R.id.tv_rechoose -> {
                    // Choosing a file needs verification; after that it also needs VIP or a
                    // count above zero in freeTimes[1], otherwise the VIP screen opens.
                    if (App.isAppInit) {
                        if (App.isVip) {
                            requestStoragePermission(this);
                        } else if (App.freeTimes[1] > 0) {
                            requestStoragePermission(this);
                        } else {
                            openActivity(VipAct::class.java);
                        }
                    } else {
                        App.instance.initApp();
                    }
                }
                R.id.viewGetUrlClick -> {
                    openActivity(MD5IntroAct::class.java)
                }
                R.id.tv_funclick -> {
                    // Saving again after a successful move only repeats the toast; non-VIP users
                    // are sent to VipAct instead.
                    if (File(savedFilePath).exists()) {
                        ToastUtil.showToast("视频已经保存到相册")
                    } else {
                        if (App.isVip) {
                            selfVM.isProcessing.set(true)
                            // Progress -1 goes to the dialog along with the text; its effect
                            // depends on LoadingProgressDialog.updateProgress.
                            progressDialog.updateProgress(-1, "正在下载")

                            // The size is read before the move, because after it the path in
                            // changedVideoPath no longer exists. changedVideoPath must be non-null here or this
                            // throws.
                            val fileSize = File(selfVM.changedVideoPath.get()!!).length()
                            // Adding the current time in milliseconds keeps each save's file name
                            // different.
                            savedFilePath = GeneralUtil.getDCIMPath() + "新md5" + TimeUtils.getNowMills() + ".mp4"
                            com.blankj.utilcode.util.FileUtils.move(selfVM.changedVideoPath.get(), savedFilePath)

                            // Whole-number division gives about one second per 10 MiB plus one
                            // second: a 25 MiB file gives 2 + 1 = 3, so 3000 ms, and an empty file
                            // gives 1000 ms.
                            var countDownTime = (fileSize / 10 / 1024 / 1024 + 1L) * 1000 //保存的时间
                            countDownTimer?.cancel()
                            // The tick interval is one hundredth of the total, so a 3000 ms run
                            // ticks every 30 ms.
                            countDownTimer = ProgressCountDownTimer(this, countDownTime, countDownTime / 100).apply {
                                start()
                            }
                        } else openActivity(VipAct::class.java)
                    }
                }
            }
    }

    /**
     * Cancelling the timer and dismissing the dialog keeps neither running after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        progressDialog.dismiss()
    }

}
