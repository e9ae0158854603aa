/*
 * Lets the user pick a local video, copies it into a cache file, and opens RmMaskedVideoAct with
 * that file's path. A click on either bound view requests storage permission, or only initializes
 * the app if it is not yet initialized. Once permission is granted, onPermissionGranted opens the
 * file manager under videoRequestCode. handleActivityResult then checks the duration, resolves a
 * file name, copies the picked stream to the cache path, and moves on only if the copied file
 * exists.
 */
package com.fennolor.videormlogou.frm

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.FileIOUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.RmMaskedVideoAct
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.databinding.FmLocalRmVideoTagBinding
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.RmVideoTagLocalFMVM
import toast.ToastUtil
import event.BindEvent
import java.io.File
import common.setClickListeners

/**
 * 视频去水印Fragment - 本地视频
 */
class RmVideoTagLocalFM : BaseVMFragment<FmLocalRmVideoTagBinding, RmVideoTagLocalFMVM>() {
    override fun getLayoutId(): Int {
        return R.layout.fm_local_rm_video_tag

    }

    /**
     * Reached after requestStoragePermission in onSingleClick succeeds; the picker's result comes
     * back to handleActivityResult tagged with videoRequestCode.
     */
    override fun onPermissionGranted() {
        GeneralUtil.openFileManager(baseActivity, videoRequestCode)

    }

    /**
     * handleActivityResult checks for this same code, so the two must stay equal.
     */
    val videoRequestCode = 1209

    override fun onEventMessage(event: BindEvent) = Unit
    override fun initData() = Unit
    override fun initListener() {
        // Both views deliver their clicks to onSingleClick.
        setClickListeners(this, selfVB.view8, selfVB.tvChooseVideo)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 判断是视频请求码
        if (requestCode == videoRequestCode) {
            // 判断是否返回data或者uri
            if (data?.data != null) {
                // A missing extra reads as 0 and passes; only a value above 1800 (60 * 30) is
                // rejected.
                if (data.getLongExtra("VIDEO_DURATION", 0) > 60 * 30) {
                    ToastUtil.showToast("最大视频时长不能超过30分钟")
                    return
                }
                // 文件名-带扩展格式
                var fileName = FileUtils.getFilePath(baseActivity, data.data)
                // The real-path lookup is used only when the first lookup returns null.
                if (fileName == null) {
                    // 获取不到时尝试使用真实路径提取文件名
                    fileName = GeneralUtil.getFileName(
                        FileUtils.getRealPath(
                            baseActivity,
                            data.data
                        )
                    )
                }
                // 设置缓存复制路径
                val outCache = GeneralUtil.getTempleFileCacheDirPath(fileName)
                // 复制
                FileIOUtils.writeFileFromIS(outCache,
                    runCatching { baseActivity?.contentResolver?.openInputStream(
                        data.data!!
                    ) }.getOrNull()
                )
                // runCatching above turns a failing openInputStream into null instead of throwing.
                // If either the cache path or the name fails isValid, the user is told to grant
                // file permission.
                if (ToastUtil.isValid(outCache) && ToastUtil.isValid(fileName)) {
                    // The copy is judged only by whether the cache file exists; a missing file is
                    // reported as an unsupported format.
                    if (File(outCache).exists()) {
                        // 文件存在时才进入结果页
                        startActivity(
                            Intent(requireContext(), RmMaskedVideoAct::class.java)
                                .putExtra("VIDEO_LOCAL_PATH", outCache)
                        )
                    } else {
                        ToastUtil.showToast("格式暂不支持")
                    }

                } else {
                    ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }

    override fun initView() = Unit

    override fun onSingleClick(v: View) {
        v?.let {
            when (v.id) {
                R.id.view8, R.id.tv_choose_video -> {
                    // Before initialization, a click only calls initApp and requests no
                    // permission, so the user has to click again.
                    if (App.isAppInit) {
                        requestStoragePermission(this)
                    } else {
                        App.instance.initApp()
                    }
                }

            }
        }

    }

    override fun bindViewModel(dataBinding: FmLocalRmVideoTagBinding, vm: RmVideoTagLocalFMVM) = Unit

}
