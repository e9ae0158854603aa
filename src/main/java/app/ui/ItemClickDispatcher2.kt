/*
 * Routes item clicks from several list screens to actions, picking the behaviour by the kind value
 * fixed at construction and casting holder to the matching screen type. Each branch reads the
 * clicked item from that screen's own adapter at the given position. It then reacts to an id or
 * text string on the item by opening activities, showing dialogs, requesting permissions, copying
 * or sharing an audio file, or choosing a payment method. Holder and kind must agree, because a
 * mismatched pair fails at the cast on the first click.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.act.BindAct
import com.fennolor.videormlogou.act.ChooseVoicerAct
import com.fennolor.videormlogou.act.ExtractVideoWordAct
import com.fennolor.videormlogou.act.ExtractWordAct
import com.fennolor.videormlogou.act.LocalVideoRmVideoWaterAct
import com.fennolor.videormlogou.act.MD5ChangeAct
import com.fennolor.videormlogou.act.MganWordAct
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.act.OneKeyCreateAct
import com.fennolor.videormlogou.act.ReportAct
import com.fennolor.videormlogou.act.RmVideoTagCtlAct
import com.fennolor.videormlogou.act.RmViodeoTagAct
import com.fennolor.videormlogou.act.Text2AudioAct
import com.fennolor.videormlogou.beans.ExportBean
import com.fennolor.videormlogou.beans.HomeUIItemsBean
import com.fennolor.videormlogou.beans.Tx2AuBtmFunBean
import com.fennolor.videormlogou.dialog.AudioSSDialog
import com.fennolor.videormlogou.frm.HomeFM
import com.fennolor.videormlogou.frm.VipFM
import com.fennolor.videormlogou.util.GeneralUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import common.StoragePermissionRequest
import com.chad.library.adapter.base.listener.OnItemClickListener
import toast.ToastUtil

/**
 * Item click handler shared by several screens; [kind] selects the owner:
 *   0 = ReportAct image list
 *   1 = Text2AudioAct bottom functions
 *   2 = AudioSSDialog export options (save locally / WeChat)
 *   3 = HomeFM feature grid (opens the matching tool)
 *   other = VipFM
 */
class ItemClickDispatcher2(
    val holder: View.OnCreateContextMenuListener,
    val kind: Int,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val act = holder as ReportAct
                // Only the item whose string is "add" triggers the storage permission request;
                // clicks on any other image item do nothing.
                if ((act.imageAdapter.getItem(position) as String) == "add") {
                    act.requestStoragePermission(
                        "您当前使用的功能需要存储权限，目的是方便您选择图片后能正常传递至服务器，若拒绝该权限将无法正常使用哦。"
                    )
                }
            }

            1 -> {
                val act = holder as Text2AudioAct
                val itemBean = act.funAdapter.getItem(position) as Tx2AuBtmFunBean
                // atMusic and atTemple match but do nothing, and unknown ids are ignored. If
                // settingDialog is null, nothing is shown. atSpeaker opens ChooseVoicerAct through
                // the act's launcher, so its result goes to whatever callback that launcher was
                // registered with.
                when (itemBean.id) {
                    "atMusic" -> {}
                    "atTemple" -> {}
                    "atSetting" -> act.settingDialog?.show()
                    "atSpeaker" -> act.launcher.launch(
                        Intent(
                            act,
                            ChooseVoicerAct::class.java
                        )
                    )
                }
            }

            2 -> {
                val dlg = holder as AudioSSDialog
                val itemBean = dlg.exportAdapter.getItem(position) as ExportBean
                // The branch is chosen by the item's display text, so these strings must match
                // exactly what the export adapter shows; any other text leaves the dialog open.
                when (itemBean.text) {
                    "保存到本地" -> {
                        // dlg.content is used as a file path, here and in the WeChat branch.
                        val contentFile = java.io.File(dlg.content)
                        if (contentFile.exists()) {
                            // The name carries the current time in milliseconds. For example, a
                            // reading of 1234 gives "文字转语音-1234.mp3", so saves only collide when
                            // they happen in the same millisecond.
                            val fileName = "文字转语音-${TimeUtils.getNowMills()}.mp3"
                            val path = com.blankj.utilcode.util.PathUtils.getExternalMusicPath() + "/extraAudioBP/"
                            // mkdirs creates the extraAudioBP folder if it is missing. Its result
                            // is not checked, so only the copy's return value decides which toast
                            // appears.
                            java.io.File(path).mkdirs()
                            if (FileUtils.copy(dlg.content, path + fileName)) {
                                ToastUtil.showToast("保存成功，文件在手机Music目录下的/extraAudioBP/$fileName")
                            } else {
                                ToastUtil.showToast("保存失败")
                            }
                        } else {
                            ToastUtil.showToast("没发现可以保存的音频哦")
                        }
                        // The dialog closes on every outcome, including when no file was found.
                        dlg.dismiss()
                    }

                    "导出至微信" -> {
                        GeneralUtil.shareFileToWx(dlg.content, dlg.context)
                        dlg.dismiss()
                    }
                }
            }

            3 -> {
                val fm = holder as HomeFM
                when ((fm.homeAdapter.getItem(position) as HomeUIItemsBean).id) {
                    "videowater" -> {
                        fm.openActivity(LocalVideoRmVideoWaterAct::class.java)
                    }

                    "letter" -> {
                        fm.openActivity(ExtractWordAct::class.java)
                    }

                    "waterCamera" -> {
                        // The permission list depends on API level. From TIRAMISU on it asks for
                        // READ_MEDIA_IMAGES, while older levels need read and write external
                        // storage; CAMERA is added on every level.
                        val neededPermissions = ArrayList<String>()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            neededPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        neededPermissions.add(Manifest.permission.CAMERA)

                        // If any listed permission is missing, an explanation dialog is shown and
                        // StoragePermissionRequest receives the same list and the fragment. If all
                        // are already granted, onPermissionGranted is called directly.
                        if (!PermissionUtils.isGranted(*neededPermissions.toTypedArray())) {
                            fm.externalDialog.showWithContent(
                                "您当前使用的功能需要相机和存储权限，目的是方便您拍摄照片后的存储和编辑，若拒绝该权限将无法正常使用哦。",
                                StoragePermissionRequest(neededPermissions, fm)
                            )
                        } else {
                            fm.onPermissionGranted()
                        }
                    }

                    "md5" -> {
                        fm.openActivity(MD5ChangeAct::class.java)
                    }

                    "audio" -> {
                        fm.openActivity(ExtractVideoWordAct::class.java)
                    }

                    "video" -> {
                        // Only the two tag entries pass FROM_TYPE_OF_HOME: 2 here for "video", and
                        // 1 for "water".
                        fm.startActivity(
                            Intent(fm.baseActivity, RmViodeoTagAct::class.java)
                                .putExtra(
                                    "FROM_TYPE_OF_HOME",
                                    2
                                )
                        )
                    }

                    "water" -> {
                        fm.startActivity(
                            Intent(fm.baseActivity, RmVideoTagCtlAct::class.java)
                                .putExtra(
                                    "FROM_TYPE_OF_HOME",
                                    1
                                )
                        )
                    }

                    "sensitive" -> {
                        fm.openActivity(MganWordAct::class.java)
                    }

                    "mul_hunj" -> {
                        fm.openActivity(MultiCutAct::class.java)
                    }

                    "wordtoaudio" -> {
                        // There are three outcomes. A logged-in user with a mobile number opens
                        // Text2AudioAct. A logged-in user whose mobile is empty or null opens
                        // BindAct, since TextUtils.isEmpty treats null as empty. A user who is not
                        // logged in is sent to login.
                        if (App.isLoggedIn) {
                            if (!TextUtils.isEmpty(App.loginUser?.mobile)) {
                                fm.openActivity(Text2AudioAct::class.java)
                            } else {
                                fm.openActivity(BindAct::class.java)
                            }
                        } else {
                            App.instance.gotoLogin()
                        }
                    }

                    "onecreate" -> {
                        fm.openActivity(OneKeyCreateAct::class.java)
                    }
                }
                // The click event is reported after the when for every id, including ids with no
                // matching branch. The item is read from the adapter again to build the name; for
                // example, id "md5" gives "click_home_md5".
                GeneralUtil.onUMengClickEvent(
                    fm.baseActivity as Context,
                    "click_home_" + (fm.homeAdapter.getItem(position) as HomeUIItemsBean).id
                )
            }

            else -> {
                // Any kind other than 0 to 3 is treated as VipFM, and the click position is passed
                // straight on as the pay method choice.
                val fm = holder as VipFM
                fm.selectPayMethod(position)
            }
        }
    }
}
