/*
 * Bottom sheet that copies an extracted audio file from sourcePath to targetPath. After the copy
 * it either shows where the file was saved or passes the copy to GeneralUtil.shareFileToWx. It can
 * also put copyText on the clipboard. All four buttons go through the one onClick, and the paths
 * and text must be set before a tap.
 */
package com.fennolor.videormlogou.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseDialog
import com.fennolor.videormlogou.util.GeneralUtil
import toast.ToastUtil

class SaveAudioDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    /**
     * Nullable and empty by default; TextUtils.isEmpty catches both null and empty before any
     * copy.
     */
    var sourcePath: String? = ""
    var targetPath: String = ""
    var copyText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_save_audio
    }

    override fun initData() {
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        findViewById<View>(R.id.button_save_downloads).setOnClickListener(this)
        findViewById<View>(R.id.button_save_wechat).setOnClickListener(this)
        findViewById<View>(R.id.icon_close_audio).setOnClickListener(this)
        findViewById<View>(R.id.button_cpoy_text).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_save_downloads -> {
                // An empty source returns without dismiss, so the dialog stays open after the
                // toast.
                if (TextUtils.isEmpty(sourcePath)) {
                    ToastUtil.showToast("暂未解析到音频")
                    return
                }
                if (FileUtils.copy(sourcePath, targetPath)) {
                    // The folder in this message is fixed text and is not taken from targetPath;
                    // only the file name comes from targetPath, through GeneralUtil.getFileName.
                    ToastUtil.showToast("保存成功文件在内存卡/Music/extraAudioBP/" + GeneralUtil.getFileName(targetPath))
                } else {
                    ToastUtil.showToast("保存失败")
                }
                dismiss()
            }

            R.id.button_save_wechat -> {
                if (TextUtils.isEmpty(sourcePath)) {
                    ToastUtil.showToast("暂未解析到音频")
                    return
                }
                // Shares only after a successful copy; the dialog closes in both cases.
                if (FileUtils.copy(sourcePath, targetPath)) {
                    GeneralUtil.shareFileToWx(targetPath, context)
                } else {
                    ToastUtil.showToast("写入文件失败")
                }
                dismiss()
            }

            R.id.icon_close_audio -> dismiss()

            // Copying text leaves the dialog open, unlike the two save buttons.
            R.id.button_cpoy_text -> ClipboardUtils.copyText(copyText)
        }
    }
}
