/*
 * Lets the user place a mask over a playing local video and submits the masked region as a
 * watermark-removal task. The video path comes from the launching intent, and once the player
 * reports state 3 the mask is limited to the video area. Tapping the finish button checks VIP
 * status or a free count. It then maps the mask's view rectangle into video pixel coordinates
 * using the player's fit scale and clamps it to the frame. Depending on MainActivity's view model
 * state, it either stores a TaskItem and shows a success dialog or shows a busy dialog, and both
 * dialogs can open TaskListAct.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PathUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.databinding.ActRmMaskedVideoBinding
import com.fennolor.videormlogou.dialog.TeachRmSyDialog
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.SPUtil
import com.fennolor.videormlogou.vm.RmMaskedVideoActVM
import com.fennolor.videormlogou.widget.EgVideoView
import app.taskstore.TaskItem
import event.BindEvent
import activitystack.AppActivityHolder
import util.RecyclerViewUtils
import toast.ToastUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import common.setClickListeners

class RmMaskedVideoAct : BaseVMActivity<ActRmMaskedVideoBinding, RmMaskedVideoActVM>() {

    override fun getLayoutId(): Int {
        return R.layout.act_rm_masked_video
    }

    /**
     * Local path of the video to mask, read from the VIDEO_LOCAL_PATH extra in initData. It stays
     * null if the extra is absent, and then the finish button silently does nothing even for VIP
     * or free-count users.
     */
    var videoPath: String? = null

    override fun initSelfConfig() {
        setStatusBar(R.color.color_ffffff, false)
        BarUtils.setNavBarColor(this, getColor(R.color.color_ffffff))
        titleBar.setTitleBarColorType(3)
        titleBar.titleText = "水印擦除"
    }

    override fun initData() {
        setClickListeners(this, selfVB.tvFinin)
        // The mask's limits are only set here once the player reports state 3, so before that this
        // listener changes nothing on maskedView.
        selfVB.egVideoView.setSetPlayStateChangeListener(object :
            EgVideoView.OnPlayStateChangeListener {
            override fun onPlayStateChange(playState: Int) {
                when (playState) {
                    3 -> {
                        val l = selfVB.videoArea.left
                        val t = selfVB.videoArea.top
                        val r = selfVB.videoArea.right
                        // b is the area's height (bottom minus top), not its bottom edge, and only
                        // r and b are passed on to the mask.
                        val b = selfVB.videoArea.bottom - selfVB.videoArea.top
                        selfVB.maskedView.limitRight = r
                        selfVB.maskedView.limitHeight = b
                    }
                }
            }
        })
        videoPath = intent.getStringExtra("VIDEO_LOCAL_PATH")
        selfVB.egVideoView.playVideo(videoPath)

    }


    override fun bindViewModel(
        sourceBinding: ActRmMaskedVideoBinding,
        targetViewModel: RmMaskedVideoActVM
    ) {

    }

    override fun initView() {
        lifecycle.addObserver(selfVB.egVideoView)
        // The teaching dialog shows on every visit to this screen until SPUtil.noSyDialog is true.
        if (!SPUtil.noSyDialog) {
            TeachRmSyDialog(this).show()
        }
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tv_finin -> {

                // Non-VIP users pass only while the free count at index 5 of App.freeTimes is
                // above zero; otherwise VipAct is opened and nothing is submitted. This method
                // never decrements that count.
                if (App.isVip || App.freeTimes[5] > 0) {
                    if (videoPath != null) {
                        val path = PathUtils.getExternalAppCachePath()
                        // Output goes to an rmsy folder under the external app cache, named with
                        // 32 random alphanumeric characters, so each submission gets a fresh name
                        // such as <cache>/rmsy/rmsy_<32 chars>.mp4.
                        val  outputPath = "$path${File.separator}rmsy${File.separator}rmsy_${
                            GeneralUtil.randomrandomAlphanumeric(
                                32
                            )
                        }.mp4"
                        val parentDir = File(outputPath).parentFile!!
                        // Creates the rmsy folder on first use so the task has somewhere to write
                        // its output file.
                        parentDir.mkdirs()
                        val videoHeight = selfVB.egVideoView.getVideoHeight()
                        val videoWidth = selfVB.egVideoView.getVideoWidth()
                        // A zero or negative size from the player means no mapping is possible, so
                        // the user only gets a toast and no task is built.
                        if (videoHeight > 0 && videoWidth > 0) {
                            // Inset of 10 screen units. It is added to the mask's origin and
                            // subtracted on both sides of its width and height, so the mask's
                            // border stays out of the crop.
                            val posiScale = GeneralUtil.getScreentPointOfApp().times(10)
                            // 4. 计算屏幕坐标 → 视频坐标的缩放比例
                            val videoAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()

                            // 6. 转换为视频分辨率坐标
                            var scalX = 0f
                            var scalY = 0f
                            var startX = 0
                            var startY = 0

                            var realW = 0
                            var realH = 0

                            // Picks the fit mode: exactly 9:16 gives 1, any other portrait video
                            // gives 2, and landscape or square gives 3. For example, 720x1280 is
                            // 0.5625 and gives 1, 1080x1350 gives 2, and 1920x1080 and 1000x1000
                            // both give 3. Modes 1 and 2 share the same branch below.
                            val changeState =
                                if (videoAspectRatio == 9f / 16f) 1 else if (videoAspectRatio < 9f / 16f || videoWidth < videoHeight) 2 else 3
                            RecyclerViewUtils.log("转换状态" + changeState)
                            scalX = 1f
                            scalY = 1f
                            if (changeState == 1 || changeState == 2) {
                                // Fit by height uses one scale for both axes, with the video
                                // centred horizontally. The side bar (viewWidth -
                                // videoWidth*scale)/2 is removed from the mask's left. Example:
                                // view 1080x1920 and video 720x1280 give scale 1.5 and bar 0, so
                                // mask left 300 gives startX 200 before the inset is added.
                                val scalX1 = selfVB.egVideoView.height.toFloat() / videoHeight
                                // A player view of height 0 would give scale 0 and a division by
                                // zero below, so the scale falls back to 1.
                                scalY = if (scalX1 == 0f) 1f else scalX1
                                scalX = scalY


                                val l: Float =
                                    selfVB.maskedView.left
                                        .toFloat() - (selfVB.egVideoView.width.toFloat() - videoWidth
                                        .toFloat() * scalX) / 2f
                                val t = selfVB.maskedView.top

                                // Screen offsets plus the inset are divided by the scale to get
                                // video pixels. The y axis also divides by scalX, which equals
                                // scalY in both branches.
                                startX = ((l + posiScale) / scalX).toInt()
                                startY = ((t + posiScale) / scalX).toInt()
                                // Width and height lose the inset on both sides before scaling.
                                // For example, mask width 600 with an inset of 15 at scale 1.5
                                // gives (600 - 30) / 1.5 = 380 video pixels.
                                realW = (((selfVB.maskedView.width
                                    .toFloat().minus(posiScale.times(2)) / scalX).toInt()))
                                realH = (((selfVB.maskedView.height
                                    .toFloat().minus(posiScale.times(2)) / scalX).toInt()))
                            } else {
                                // Fit by width, where the bar is above and below instead. Example:
                                // view 1080x1920 and video 1920x1080 give scale 0.5625, shown
                                // height 607.5 and bar 656.25. Mask top 800 gives t 143.75 and
                                // startY 255 before the inset is added.
                                val scalX1 = selfVB.egVideoView.width.toFloat() / videoWidth
                                // Same zero guard as the other branch, here for a player view of
                                // width 0.
                                scalY = if (scalX1 == 0f) 1f else scalX1
                                scalX = scalY


                                // This mode has no side bar, so the mask's left is used unchanged.
                                val l =
                                    selfVB.maskedView.left
                                val t: Float =
                                    selfVB.maskedView.top
                                        .toFloat() - (selfVB.egVideoView.height.toFloat() - videoHeight
                                        .toFloat() * scalY) / 2f


                                startX = ((l + posiScale) / scalX).toInt()
                                startY = ((t + posiScale) / scalX).toInt()

                                realW = (((selfVB.maskedView.width
                                    .toFloat().minus(posiScale.times(2)) / scalX).toInt()))
                                realH = (((selfVB.maskedView.height
                                    .toFloat().minus(posiScale.times(2)) / scalX).toInt()))
                            }

                            // Origins and sizes are raised to at least 1. A mask dragged past the
                            // top-left or smaller than twice the inset still yields a non-empty
                            // rectangle starting at pixel 1.
                            if (startX <= 0) {
                                startX = 1
                            }
                            if (startY <= 0) {
                                startY = 1
                            }
                            if (realW <= 0) {
                                realW = 1
                            }
                            if (realH <= 0) {
                                realH = 1
                            }

                            // Sizes are cut so the rectangle ends one pixel inside the frame. For
                            // example, videoWidth 720, startX 600 and realW 200 give realW = 720 -
                            // 600 - 1 = 119.
                            if (realW + startX > videoWidth) {
                                realW = videoWidth - startX - 1
                            }
                            if (realH + startY > videoHeight) {
                                realH = videoHeight - startY - 1
                            }



                            RecyclerViewUtils.logWithTag(
                                "l=$startX t=$startY w=$realW h=$realH", "masked area"
                            )

                            // 1. 获取当前活动的 Activity
                            // Non-null cast, so whatever currentActivity() returns must be a
                            // MainActivity or this throws.
                            val act = AppActivityHolder.currentActivity() as MainActivity
                            RecyclerViewUtils.log("TASK-任务中-" + act.selfVM.isFirstLoad)
                            // 2、任务中则提示
                            if (!act.selfVM.isFirstLoad) {
                                val thumb = GeneralUtil.getFirstFrameVideoImage(videoPath!!)
                                val fileName = GeneralUtil.getFileName(videoPath)
                                val fileSize =
                                    GeneralUtil.getFileSize(File(videoPath!!).length())
                                val creationDate = GeneralUtil.getCreateTimeYmd()
                                val durationText =
                                    GeneralUtil.useFFmpeg2GetDuration(videoPath!!)
                                val filePath = videoPath!!
                                // A random UUID string gives each task its own rdName value,
                                // separate from the random output file name.
                                val rdName = UUID.randomUUID().toString()
                                val taskItem = TaskItem(
                                    0L,
                                    1,
                                    thumb,
                                    fileName,
                                    fileSize,
                                    creationDate,
                                    durationText,
                                    1,
                                    filePath,
                                    outputPath,
                                    rdName
                                )
                                // The clamped mask rectangle in video pixels is attached after
                                // construction, so the stored item carries both the file details
                                // and the region.
                                taskItem.l = startX
                                taskItem.t = startY
                                taskItem.w = realW
                                taskItem.h = realH
                                // MainActivity's in-memory list is replaced by just this task and
                                // its page index set to 1, independently of the database insert
                                // below.
                                act.selfVM.items.clear()
                                act.selfVM.items.add(taskItem)
                                act.selfVM.pageIndex = 1
                                // The insert runs in this activity's lifecycle scope, not
                                // MainActivity's, so it is bound to this screen's lifetime.
                                lifecycleScope.launch {
                                    AppDataBase.getInstance().libItemDao().insertTaskItem(taskItem)
                                }
                                act.E()
                                TextDialog(this).showWithButtons(
                                    "任务提交成功，去水印比较耗时，稍后可在任务列表页面查看处理结果",
                                    "去看看",
                                    "知道了",
                                    object : TextDialog.OnDialogActionListener {
                                        // onConfirm closes this screen, while onCancel opens
                                        // TaskListAct on page 0 and leaves this screen open
                                        // underneath.
                                        override fun onConfirm() {
                                            finish()
                                        }

                                        override fun onCancel() {
                                            val intent = Intent(
                                                this@RmMaskedVideoAct,
                                                TaskListAct::class.java
                                            )
                                            intent.putExtra(
                                                "DEFAULT_PAGE",
                                                0
                                            )
                                            startActivity(intent)
                                        }
                                    }
                                )
                            } else {
                                // Saved on this view model so the listener below can pick the task
                                // list page later. A pageIndex of 1 opens page 0.
                                selfVM.selectedMode =
                                    act.selfVM.pageIndex
                                TextDialog(this).showWithButtons(
                                    "您有任务正在处理中，请稍后再提交新任务",
                                    "去看看",
                                    "取消",
                                    object : TextDialog.OnDialogActionListener {
                                        // Does nothing, leaving the user on this screen with the
                                        // mask intact.
                                        override fun onConfirm() {
                                        }

                                        override fun onCancel() {
                                            val intent = Intent(
                                                this@RmMaskedVideoAct,
                                                TaskListAct::class.java
                                            )
                                            intent.putExtra(
                                                "DEFAULT_PAGE",
                                                selfVM.selectedMode - 1
                                            )
                                            startActivity(intent)
                                        }
                                    }
                                )
                            }

                        } else {
                            ToastUtil.showToast("视频解析错误，处理失败")
                        }

                    }
                } else {
                    openActivity(VipAct::class.java)
                }
            }
        }
    }

    /**
     * Pauses playback whenever this screen leaves the foreground, for example when VipAct or
     * TaskListAct opens on top.
     */
    override fun onPause() {
        super.onPause()
        selfVB.egVideoView.pause()
    }

}
