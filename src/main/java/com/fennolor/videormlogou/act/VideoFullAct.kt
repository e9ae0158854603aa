/*
 * Shows a parse result either as a playable video or as horizontally paged images, and lets a VIP
 * user save it. initSelfConfig reads the intent extras to pick the mode, initView sets the save
 * and copy buttons to match, and singeClick gates saving behind VIP status and the storage
 * permission. onPermissionGranted then does one of three things: it runs the video download
 * coroutine, copies the local play file into DCIM, or downloads the images one at a time. In image
 * mode each listener callback advances currentIndex and posts a message, and handleMessage starts
 * the next task; after the last task, savedPath is set and the finish coroutine runs.
 */
package com.fennolor.videormlogou.act

import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import app.ui.DownloadFinishCoroutine
import app.ui.VideoFullDownloadCoroutine
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.ImageAdapter
import com.fennolor.videormlogou.adp.IndicaterDYAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.CheckBean
import com.fennolor.videormlogou.beans.DownLoadTask
import com.fennolor.videormlogou.databinding.ActVideoFullBinding
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.WarnOfSaveDialog
import com.fennolor.videormlogou.net.download.DownLoadManager
import com.fennolor.videormlogou.net.download.OnDownLoadListener
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.SPUtil
import com.fennolor.videormlogou.vm.VideoFullActVM
import event.BindEvent
import java.io.File
import java.util.ArrayList
import util.RecyclerViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.setClickListeners
import toast.ToastUtil

class VideoFullAct : BaseVMActivity<ActVideoFullBinding, VideoFullActVM>() {

    companion object {
        const val IDLE_STATE = 0
        /**
         * Message id that handleMessage treats as "start downloading taskList[currentIndex]".
         */
        private const val MSG_DOWN_LOAD_NEXT = 8889
    }

    /**
     * When true, the save button keeps its video label even if no download URL was passed.
     */
    private var showDownloadBtn: Boolean = false
    lateinit var progressDialog: LoadingProgressDialog
    //视频解析结果是图片数组时
    private var imageUrls: Array<String>? = null
    private var wasPlaying : Boolean = false
    //视频解析结果是单视频时
    private var playUrl: String? = null
    /**
     * Remote URL for single-video mode; it is what the copy button puts on the clipboard, and a
     * non-empty value takes priority over playUrl when saving.
     */
    var downloadUrl: String? = null
    private var downloadJob: Job? = null
    private var saveJob: Job? = null
    /**
     * Set once every image task has finished or failed; while non-null, tapping save only shows a
     * toast instead of downloading again.
     */
    var savedPath: String? = null
    /**
     * totalCount is the size of taskList and currentIndex is the task in progress; both are
     * written from the IO coroutine and from the listener callbacks.
     */
    var totalCount = 0
    var currentIndex = 0
    private var indicatorAdapter: IndicaterDYAdapter? = null
    /**
     * Rebuilt on each image save; handleMessage reads it by currentIndex.
     */
    private val taskList = ArrayList<DownLoadTask>()
    /**
     * One listener instance is shared by every image task, so each callback can continue the same
     * chain.
     */
    private val downLoadCallback: DownLoadCallback = DownLoadCallback(this)

    /**
     * Error and success are handled the same way, so a failed image is skipped rather than
     * stopping the batch. With 3 images: after the first finishes, currentIndex becomes 1, which
     * is below 3, so the next task is posted; after the third it becomes 3 and the finish
     * coroutine runs.
     */
    private class DownLoadCallback(private val act: VideoFullAct): OnDownLoadListener{
        override fun onDownLoadError(key: String, throwable: Throwable) {
            RecyclerViewUtils.logWithTag("图片下载onDownLoadError", "video-rm-logo-util-project")
            act.currentIndex++
            if (act.currentIndex < act.totalCount) {
                act.handler.sendEmptyMessage(MSG_DOWN_LOAD_NEXT)
            }else{
                act.savedPath = (act.selfVM).savePath
                act.lifecycleScope.launch(Dispatchers.Main) {
                    DownloadFinishCoroutine(act)
                }
            }
        }

        override fun onDownLoadPrepare(key: String) {
            RecyclerViewUtils.logWithTag("图片下载onDownLoadPrepare", "video-rm-logo-util-project")
        }

        override fun onDownLoadSuccess(
            key: String,
            path: String,
            total: Long
        ) {
            RecyclerViewUtils.logWithTag("图片下载onDownLoadSuccess", "video-rm-logo-util-project")
            act.currentIndex++
            if (act.currentIndex < act.totalCount) {
                act.handler.sendEmptyMessage(MSG_DOWN_LOAD_NEXT)
            }else{
                act.savedPath = (act.selfVM).savePath
                act.lifecycleScope.launch(Dispatchers.Main) {
                    DownloadFinishCoroutine(act)
                }
            }
        }

        override fun onDownLoadPause(key: String) {

        }

        override fun onUpdate(
            key: String,
            progress: Int,
            read: Long,
            count: Long,
            done: Boolean
        ) {

        }


    }

    override fun getLayoutId(): Int = R.layout.act_video_full

    override fun handleMessage(msg: Message) {
        when(msg?.what){
            MSG_DOWN_LOAD_NEXT->{
                // The callback has already advanced currentIndex, so this is the next task that
                // has not started.
                val next = taskList[currentIndex]
                lifecycleScope.launch(Dispatchers.IO) {
                    DownLoadManager.downLoad(next.saveName, next.downUrl, next.savaPath, next.saveName, false, downLoadCallback)
                }
                // The label shows finished/total, for example "1/3" while the second image
                // downloads.
                progressDialog.updateProgress(-1, "下载图片 $currentIndex/$totalCount")
            }
            else -> {

            }
        }

    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun initSelfConfig(){
        onUpdateXBarUi()
        setStatusBar(R.color.color_video, false)
        BarUtils.setNavBarColor(this, getColor(R.color.color_video))
        // A non-empty image array selects image mode; otherwise the activity plays the video URL.
        imageUrls = intent.getStringArrayExtra("VIDEO_IMAGE_URL")
        showDownloadBtn = intent.getBooleanExtra("DOWNLOAD_BTN_SHOWED",false)
        if (imageUrls?.isNotEmpty() == true) {
            selfVB.egVideoView.isVisible = false
            selfVB.vpImages.isVisible = true
            selfVB.vpImages.adapter = ImageAdapter(imageUrls!!.toMutableList())
            selfVB.vpImages.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            selfVB.vpImages.offscreenPageLimit = 3
            val newKeys = mutableListOf<CheckBean>()
            var index = 0
            //设置指示器状态
            imageUrls?.forEach {
                // index++ == 0 holds only for the first element, so only the first dot starts out
                // selected.
                if (index++ == 0) {
                    newKeys.add(CheckBean(true,""))
                }else{
                    newKeys.add(CheckBean(false,""))
                }
            }
            indicatorAdapter = IndicaterDYAdapter(newKeys)
            // The span count equals the number of images, so all dots fit on one row.
            RecyclerViewUtils.initRecyclerView(selfVB.rvIndicaters, indicatorAdapter!!, GridLayoutManager(this, newKeys.size))

        }else{
            playUrl = intent.getStringExtra("VIDEO_PLAY_URL")
            selfVB.egVideoView.playVideo(playUrl)
            downloadUrl = intent.getStringExtra("VIDEO_DOWNLOAD_URL")
            lifecycle.addObserver(selfVB.egVideoView)
        }

    }

    override fun initView() {
        // Created here because onPermissionGranted and onDestroy both use this lateinit dialog.
        progressDialog = LoadingProgressDialog(this)
        if (imageUrls?.isNotEmpty() == true){
            selfVB.tvDownloadVideo.isVisible = true
            selfVB.tvDownloadVideo.text = "下载图片"
            RecyclerViewUtils.hide(selfVB.tvCopyUrl)
        }else if (downloadUrl != null || showDownloadBtn == true) {
            if (!TextUtils.isEmpty(playUrl)) {
                if (playUrl?.startsWith("http") == true)
                    RecyclerViewUtils.show(selfVB.tvCopyUrl)
                selfVB.tvDownloadVideo.text = "保存到相册"
            }
        }else{
            selfVB.tvDownloadVideo.isVisible = false
            RecyclerViewUtils.hide(selfVB.tvCopyUrl)
        }
    }

    override fun initListener() {
        setClickListeners(this, selfVB.tvDownloadVideo,selfVB.viewBackClick,selfVB.tvCopyUrl)

        selfVB.vpImages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //需要dot跟随viewPager滚动
                indicatorAdapter?.data?.forEachIndexed { index, any ->
                    (any as CheckBean).isSelect = index <= position
                }
                indicatorAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun singeClick(v: View?) {
        when(v?.id){
            R.id.view_back_click->{
                finish()
            }
            R.id.tv_download_video->{
                if (savedPath != null) {
                    ToastUtil.showToast("视频已经保存到相册")
                }else{
                    if (App.isVip) {
                        // When this flag is set, the permission request waits until the user
                        // confirms the warning dialog.
                        if (SPUtil.dalyShowWarnDialog) {
                            val dialog = WarnOfSaveDialog(this@VideoFullAct)
                            dialog.clickListener = View.OnClickListener {
                                requestStoragePermission("使用该功能需要您授权读写权限")
                            }
                            dialog.show()
                        } else {
                            requestStoragePermission("您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                        }
                    }else{
                        openActivity(VipAct::class.java)
                    }
                }

            }
            R.id.tv_copy_url->{
                if (App.isVip) {
                    ClipboardUtils.copyText(downloadUrl)
                    ToastUtil.showToast("视频解析成功，请复制链接到浏览器下载")
                }   else{
                    openActivity(VipAct::class.java)
                }
            }
        }
    }

    override fun normalClick(v: View?) {
    }

    override fun onPermissionGranted() {
        // Priority is a remote download URL first, then a copy of the local play file, then the
        // image batch.
        if (downloadUrl?.isNotEmpty() == true) {
            downloadJob = lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main){

                }
                VideoFullDownloadCoroutine(this@VideoFullAct).run()

            }
        } else if (playUrl?.isNotEmpty() == true){
            // The file name uses the current time in milliseconds, so repeated saves do not
            // overwrite each other.
            val destPath = GeneralUtil.getDCIMPath() + "/etvideo" + TimeUtils.getNowMills() + ".mp4"
            // If the copy fails, the method stops after a toast and skips the gallery refresh.
            if (!FileUtils.copy(playUrl, destPath)) {
                ToastUtil.showToast("保存失败")
                return
            }
            GeneralUtil.updateAblumRefresh(this,destPath)
            ToastUtil.showToast("视频已经保存到相册")
        }else{
            if (imageUrls?.isNotEmpty() == true) {
                progressDialog.showMessage("正在下载图片")
                saveJob = lifecycleScope.launch(Dispatchers.IO) {
                    // The list is cleared so a second save does not add duplicate tasks.
                    taskList.clear()
                    imageUrls?.forEach {
                        taskList.add(
                            DownLoadTask(
                                it,
                                "vimage_" + GeneralUtil.randomrandomAlphanumeric(32) + ".jpg",
                                (selfVM).savePath
                            )
                        )
                    }
                    // totalCount is set before the first download starts, because the callbacks
                    // compare against it.
                    totalCount = taskList.size
                    if (taskList.isEmpty().not()) {
                        val first = taskList[0]
                        currentIndex = 0
                        File(first.savaPath).mkdirs()
                        // Only the first task starts here; the rest are started in turn by
                        // handleMessage.
                        DownLoadManager.downLoad(first.saveName, first.downUrl, first.savaPath, first.saveName, false, downLoadCallback)
                    }
                }
            }
        }
    }

    override fun bindViewModel(dataBinding: ActVideoFullBinding, vm: VideoFullActVM) {
        selfVB.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any unfinished save work so it cannot reach this activity after it is destroyed.
        downloadJob?.cancel()
        saveJob?.cancel()
        progressDialog.dismiss()
    }

    /** The page draws its own back control, so the base title bar is hidden. */
    private fun onUpdateXBarUi() {
        hideTitleBar = true
    }

    override fun onPause() {
        super.onPause()
        // Records whether the view reported play state 3 when paused; onResume resumes playback
        // only in that case.
        wasPlaying = selfVB.egVideoView.playState == 3
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            selfVB.egVideoView.resume()
        }
    }
}
