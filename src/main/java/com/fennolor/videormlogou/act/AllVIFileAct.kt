/*
 * Three-column grid picker. initData starts GetAllFilesCoroutine on the IO dispatcher within the
 * activity's lifecycle scope. A tap on an existing file ends the screen with RESULT_OK, the file
 * uri as data and its length. A TITLE_TYPE of 0 titles the screen for images; any other value, or
 * none, titles it for videos.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.GetAllFilesCoroutine
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.VideoAndImageAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActViFileAllBinding
import com.fennolor.videormlogou.vm.NoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil
import util.RecyclerViewUtils
import java.io.File

/**
 * The app's own picker of the album's videos and images (GeneralUtil.openFileManager). The picked
 * file comes back as the result's data, with its length in seconds in VIDEO_DURATION.
 */
class AllVIFileAct : BaseVMActivity<ActViFileAllBinding, NoViewModel>() {

    /**
     * The public DCIM directory, read once when the activity is constructed.
     */
    val sourcePath: String = PathUtils.getExternalDcimPath()
    val adapter = VideoAndImageAdapter()

    override fun getLayoutId() = R.layout.act_vi_file_all

    override fun bindViewModel(binding: ActViFileAllBinding, viewModel: NoViewModel) {}

    override fun initSelfConfig() {
        titleBar.titleText = if (intent.getIntExtra("TITLE_TYPE", 1) == 0) "选择图片" else "选择视频"
    }

    override fun initView() {
        RecyclerViewUtils.initRecyclerView(selfVB.fileList, adapter, null, 3)
        adapter.setOnItemClickListener { _, _, position ->
            val file = adapter.getItem(position)
            // A listed file can be deleted between the scan and the tap, so its existence is
            // checked before returning it.
            if (!File(file.path).exists()) {
                ToastUtil.showToast("文件不存在了")
            } else {
                // The item's duration is divided by 1000 with integer division, so 90500 becomes
                // 90. Nothing is sent back for a missing file, and the picker stays open.
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(File(file.path))).putExtra("VIDEO_DURATION", file.duration / 1000))
                finish()
            }
        }
    }

    override fun initData() {
        // Runs in lifecycleScope, so the scan is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) { GetAllFilesCoroutine(this@AllVIFileAct) }
    }

    override fun normalClick(v: View?) {}

    override fun singeClick(v: View?) {}
}
