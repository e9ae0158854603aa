/*
 * Lists the user's locally saved videos and lets them share, delete or import one. The view
 * model's videoList, isLoading and showFilter drive the adapter, a progress dialog and the switch
 * between the list and an empty placeholder. A long press stores the row in selectedFile and opens
 * a confirm dialog, whose deleteTxLs listener removes that row's files and database record on the
 * IO dispatcher and then reloads. Importing runs from the select button, through the storage
 * permission, to a file picker opened with requestCode. handleActivityResult then copies the
 * picked file to a cache path and passes it to SaveAudioContinuation.
 */
package com.fennolor.videormlogou.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.LocalVideoLibAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.databinding.FmVideoListBinding
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.LocalVideoListVM
import common.setClickListeners
import toast.ToastUtil
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.taskstore.LibItem
import app.download.SaveAudioContinuation
import util.RecyclerViewUtils
import java.io.File

class LocalVideoListFM : BaseVMFragment<FmVideoListBinding, LocalVideoListVM>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bindViewModel(
        binding: FmVideoListBinding,
        model: LocalVideoListVM
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_video_list
    }


    override fun initData() {
        setClickListeners(this, selfVB.tvSelectVideoFile)
        // Example: a reload with three items sets showFilter to false, which shows rvVideoList and
        // hides noVideoFilter; an empty list sets it to true and the reverse happens.
        selfVM.videoList.observe { videoList ->
            videoAdapter.setList(videoList)
            if (videoList.isNotEmpty()) {
                selfVM.showFilter.set( false)
            } else {
                (selfVM).showFilter.set( true)
            }
        }
        // Both the share text and the share icon of a row send that row's LibItem to the share
        // call.
        videoAdapter.addChildClickViewIds(R.id.tvShare, R.id.ivShare)
        videoAdapter.setOnItemChildClickListener { _, _, position ->
            val video: LibItem = videoAdapter.getItem(position)
            //调用系统分享接口
            GeneralUtil.shareVideo(item =video)
        }
        videoAdapter.addChildLongClickViewIds(R.id.clVideoItem)
        // Returning true consumes the long press. The one dialog is reused, so its content and
        // listener are reset on every press.
        videoAdapter.setOnItemChildLongClickListener { _, _, position ->
            selectedFile = videoAdapter.getItem(position)
            confirmDialog.content = "确定要删除选定的文件？"
            confirmDialog.listener = deleteTxLs
            confirmDialog.show()
            true
        }

        selfVM.isLoading.observe { isLoading ->
            if (isLoading) {
                progressDialog.showParsing()
            } else {
                progressDialog.dismiss()
            }
        }
        selfVM.showFilter.observe { showFilter ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (showFilter){
                    selfVB.noVideoFilter.visibility = View.VISIBLE
                    selfVB.rvVideoList.visibility = View.GONE
                }else{
                    selfVB.noVideoFilter.visibility = View.GONE
                    selfVB.rvVideoList.visibility = View.VISIBLE
                }
            }
        }
        // This is the first load; later reloads come from the REFRESH_FILE_LIB event and from each
        // confirmed delete.
        selfVM.loadLocalVideos()
    }

    override fun initView() {
        // Both dialogs are lateinit and first assigned here. The observers and the long-press
        // listener set up in initData use them, so reaching them before this runs throws
        // UninitializedPropertyAccessException.
        progressDialog = LoadingProgressDialog(baseActivity as Context)
        confirmDialog = TextDialog(baseActivity as Context)
        RecyclerViewUtils.initRecyclerView(selfVB.rvVideoList, videoAdapter)
    }

    override fun initListener() {

    }

    override fun onEventMessage(event: BindEvent) {
        // Events with any other tag are ignored.
        if (TextUtils.equals(event?.tag, "REFRESH_FILE_LIB")) {
            selfVM.loadLocalVideos()
        }
    }

    val videoAdapter = LocalVideoLibAdapter()
    var selectedFile: LibItem? = null

    val deleteTxLs = object : TextDialog.OnDialogActionListener {
        override fun onConfirm() {
            // Read once here, on the main thread, so a later long press can't change the row deleted.
            val selected = selectedFile
            //确定删除文件
            lifecycleScope.launch(Dispatchers.IO) {
                //删除源视频
                selected?.let {data->
                    GeneralUtil.deleteWhenFileExist(data.fileRealPath)
                    //删除封面图片
                    GeneralUtil.deleteWhenFileExist(data.videoFirstFrameImagePath)
                    //删除预览视频
                    GeneralUtil.deleteWhenFileExist(data.fileVideoPath)
                    //删除缓存
                    GeneralUtil.deleteWhenFileExist(data.fileAudioPath)
                    //删除数据库记录
                    AppDataBase.getInstance().libItemDao().deleteLibItem(data)
                    selectedFile= null
                    selfVM.loadLocalVideos()
                }
            }

        }

        override fun onCancel() {
            //取消删除文件

        }
    }
    /**
     * Passed to the file manager in onPermissionGranted and checked in handleActivityResult to
     * recognise the picker's reply. The method's parameter has the same name, hence
     * this.requestCode there.
     */
    val requestCode = 2001
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            // Returns without any message when the picker sent back no intent or no URI.
            if (data == null) {
                // 如果没有收到数据，则退出处理
                return
            }

            if (data.data == null) {
                // 如果数据中没有包含文件 URI，则退出处理
                return
            }

            // 尝试从返回的 URI 中获取文件路径
            val fileName = FileUtils.getFilePath(baseActivity, data.data)
                ?: // 如果获取失败，则尝试使用备用方法获取文件路径
                GeneralUtil.getFileName(FileUtils.getRealPath(baseActivity, data.data))

            // 获取模板文件的缓存目录路径
            val videoFilePath = GeneralUtil.getTempleFileCacheDirPath(fileName)

            // 获取文件的输入流
            val inputStream = runCatching { baseActivity?.contentResolver?.openInputStream(data.data!!) }.getOrNull()

            // 将输入流写入到指定的视频文件路径
            val writeFileFromIS = FileIOUtils.writeFileFromIS(videoFilePath, inputStream)

            // 输出写入文件的测试日志
            RecyclerViewUtils.log("写入文件测试2$writeFileFromIS")

            // 检查视频文件路径和文件名是否有效
            if (ToastUtil.isValid(videoFilePath) && ToastUtil.isValid(fileName)) {
                // The copy is judged by whether the file exists on disk, so a failed write ends in
                // the permission hint rather than the format check.
                val wjFile = File(videoFilePath)
                if (wjFile.exists()){
                    val fileType = GeneralUtil.getFileType(fileName)
                    // Only file types accepted by suppertFileType go on. videoPath is kept so that
                    // handleMessage can repeat the save step later.
                    if (GeneralUtil.suppertFileType(fileType)){
                        videoPath = wjFile.absolutePath
                        val videoFile = File(videoPath)
                        lifecycleScope.launch(Dispatchers.IO) {
                            SaveAudioContinuation(videoFile, this@LocalVideoListFM).invoke()
                        }
                    }
                    else{
                        // 不支持的视频格式
                        ToastUtil.showToast("格式暂不支持")
                    }
                }else {
                    // 文件不存在，提示检查文件权限
                    ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }
    var videoPath:String=""
    override fun handleMessage(message: Message) {
        // A 0x21 message runs the same save step again on the last path stored in videoPath.
        if (message?.what == 0x21) {
            val filePath = videoPath
            val videoFile = File(filePath)
            lifecycleScope.launch(Dispatchers.IO) {
                SaveAudioContinuation(videoFile, this@LocalVideoListFM).invoke()
            }
        }
    }

    override fun onSingleClick(v: View) {
        when(v?.id){
            R.id.tv_select_video_file->{
                // Once the storage permission is granted, onPermissionGranted opens the file
                // manager, and its result returns through handleActivityResult.
                requestStoragePermission(this)
            }
        }
    }
    override fun onPermissionGranted() {
        GeneralUtil.openFileManager(baseActivity, requestCode)
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    lateinit var progressDialog: LoadingProgressDialog

    lateinit var confirmDialog: TextDialog
}
