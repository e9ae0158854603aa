/*
 * Runs a screen where each of several numbered groups gets one source video, either picked from
 * storage or fetched by URL through the view model. FFmpeg cuts the video into clips, either at
 * scene changes or into one-second pieces. The user can shuffle clips between groups with one
 * button or swap two clips by dragging. Export turns each group into a queue of FFmpeg tasks that
 * run one after another: each clip is re-timed and resized to match the clip that first sat in its
 * slot, the clips are joined, and the group's original audio is laid back over them. Every clip
 * keeps its home group and slot in parentPosition and selfPosition, and restore, delete and export
 * all rebuild the first layout from those two values.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.MultiCutDownloadCoroutine
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.VibrateUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.MultiCutAdatper
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.beans.FFCutTask
import com.fennolor.videormlogou.beans.MultiCutBean
import com.fennolor.videormlogou.beans.PlayLoad
import com.fennolor.videormlogou.databinding.ActMultiHcBinding
import com.fennolor.videormlogou.dialog.CutJTorTmDialog
import com.fennolor.videormlogou.dialog.LoadingProgressDialog2
import com.fennolor.videormlogou.dialog.PreDVideoDialog
import com.fennolor.videormlogou.dialog.SplitByUrlDialog
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.ExecuteCallback
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.GlideUtil
import com.fennolor.videormlogou.vm.MultiHCActVM
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import event.BindEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callback.Callback
import common.setClickListeners
import toast.ToastUtil
import util.RecyclerViewUtils
import java.io.File

class MultiCutAct : BaseVMActivity<ActMultiHcBinding, MultiHCActVM>() {
    /**
     * The adapter holds the groups as MultiCutBean items. It calls onDragStart when a clip is
     * long-pressed, which starts the drag that dispatchTouchEvent then follows.
     */
    val adapter = MultiCutAdatper(::onDragStart)

    /**
     * True once clips have been shuffled or swapped away from their home slots. The export button
     * then builds the export instead of shuffling, and sortAndRegroup clears the flag again.
     */
    private var isArranged = false
    /**
     * Set from whether there is more than one group, not from the number of clips, after each
     * split; updateExportButton reads it.
     */
    private var hasMultipleClips = false
    private val cutDialog by lazy { CutJTorTmDialog(this) }
    private val splitByUrlDialog by lazy { SplitByUrlDialog(this) }
    val loadingDialog by lazy { LoadingProgressDialog2(this) }
    private val preVideoDialog by lazy { PreDVideoDialog(this) }
    /**
     * Request code for the file picker; handleActivityResult acts only on results that carry this
     * code.
     */
    private val REQUEST_PICK_FILE = 1289

    /**
     * Value 1 sends a new video to splitByEverySecond, which cuts at scene changes. Value 2 sends
     * it to splitByUrl, which cuts one-second pieces.
     */
    private var cutMode = 1 //1=按场景切割 2=逐秒切割
    /**
     * Reset to 180 on each shuffle, then lowered to the size of the smallest non-empty group, so
     * every group has a clip at each index that the shuffle picks.
     */
    private var maxSegmentCount = 180 //最多只抽取用户180个分片
    /**
     * Lifts the floating copy above the finger while dragging, so the finger does not cover it.
     */
    private val dragTouchOffset = SizeUtils.dp2px(89f)
    private var isDragging = false
    private var dragInfo: MultiCutBean.VideoInfo? = null
    private var dragParentPos = -1
    private var dragSelfPos = -1
    /**
     * Once the floating copy's y passes this value during a drag, the list scrolls down by itself.
     */
    private val dragLimitY = (ScreenUtils.getScreenHeight() - GeneralUtil.getScreentPointOfApp() * 300).toFloat()
    /**
     * Kept so that onDestroy can cancel the coroutine started for a clip list that came from a
     * URL.
     */
    private var urlSplitJob: Job? = null

    /**
     * Records the source group and slot and the clip being dragged, then shows a floating copy of
     * the clip at the pressed view's window position. dispatchTouchEvent moves that copy and reads
     * these fields when the finger lifts.
     */
    private fun onDragStart(view: View, info: MultiCutBean.VideoInfo, parentPos: Int, selfPos: Int) {
        isDragging = true
        dragParentPos = parentPos
        dragSelfPos = selfPos
        dragInfo = info
        VibrateUtils.vibrate(50L)
        // Payload kind 1 with the slot lets the adapter redraw only the pressed clip rather than
        // bind the whole group again.
        adapter.notifyItemChanged(parentPos, PlayLoad(1, selfPos))
        //刷新浮动布局ui
        when (info.parentPosition + 1) {
            1 -> selfVB.tvIndex.setBackgroundResource(R.drawable.bg_idio1_cut_video)
            2 -> selfVB.tvIndex.setBackgroundResource(R.drawable.bg_idio2_cut_video)
            3 -> selfVB.tvIndex.setBackgroundResource(R.drawable.bg_idio3_cut_video)
            4 -> selfVB.tvIndex.setBackgroundResource(R.drawable.bg_idio4_cut_video)
            5 -> selfVB.tvIndex.setBackgroundResource(R.drawable.bg_idio5_cut_video)
            6 -> selfVB.tvIndex.setBackgroundResource(R.drawable.bg_idio6_cut_video)
        }
        // The badge shows home group and slot, both counted from 1. For example, parentPosition 1
        // and selfPosition 2 show "2-3".
        selfVB.tvIndex.text = ((info.parentPosition + 1).toString() + "-" + (info.selfPosition + 1))
        selfVB.tvDuration.text = info.duration
        GlideUtil(this).dspVideo1Image(info.path, selfVB.ivImageV)
        //设置浮动布局位置并显示
        val location = IntArray(2)
        view.getLocationInWindow(location)
        RecyclerViewUtils.logWithTag(GsonUtils.toJson(info).toString(), "")
        RecyclerViewUtils.logWithTag(GsonUtils.toJson(location).toString(), "")
        selfVB.clFackTouch.also {
            it.x = location[0].toFloat()
            // Moves the copy up from the pressed view's top by 72 times the app scale factor.
            it.y = (location[1] - GeneralUtil.getScreentPointOfApp() * 72).toFloat()
            RecyclerViewUtils.show(it)
        }
    }

    /**
     * Connects the dialogs, adapter callbacks and view model observers. A new source video reaches
     * splitting by two routes: a file pick goes through the permission request and then
     * handleActivityResult, and a URL goes through loadVideoByUrl and then the videoPathResult
     * observer.
     */
    override fun initListener() {
        setClickListeners(this, selfVB.tvRandomize, selfVB.tbExport)
        cutDialog.cutListener = object : Callback {
            // The left choice picks one-second splitting (mode 2) and the right choice picks scene
            // splitting (mode 1). Both also store the type on cutTask before the file picker
            // opens.
            override fun onLeftClick(text: String?) {
                cutMode = 2
                selfVM.cutTask.type = 2
                requestStoragePermission()
            }

            override fun onRightClick(text: String?) {
                cutMode = 1
                selfVM.cutTask.type = 1
                requestStoragePermission()
            }
        }
        splitByUrlDialog.listener = object : Callback {
            override fun onLeftClick(text: String?) {
                // Loading by URL needs a logged-in user who is VIP or still has uses left in
                // freeTimes[6], which runNextTask lowers after each full export. Anyone else is
                // sent to login or to VipAct.
                if (App.isLoggedIn) {
                    val times = App.freeTimes[6]
                    if (!App.isVip && times <= 0) {
                        openActivity(VipAct::class.java)
                    } else {
                        cutMode = 2
                        selfVM.cutTask.type = 2
                        if (text != null) {
                            selfVM.loadVideoByUrl(text)
                        }
                    }
                } else {
                    App.instance.gotoLogin()
                }
            }

            override fun onRightClick(text: String?) {
                if (App.isLoggedIn) {
                    val times = App.freeTimes[6]
                    if (!App.isVip && times <= 0) {
                        openActivity(VipAct::class.java)
                    } else {
                        cutMode = 1
                        selfVM.cutTask.type = 1
                        if (text != null) {
                            selfVM.loadVideoByUrl(text)
                        }
                    }
                } else {
                    App.instance.gotoLogin()
                }
            }
        }
        preVideoDialog.listener = object : Callback {
            override fun onLeftClick(text: String?) {
                // Removes the clip being previewed from the group chosen by the last click, then
                // redraws that slot with payload kind 0. Nothing renumbers the remaining clips
                // here.
                adapter.getItem(selfVM.cutTask.position).videoPathList.removeAt(selfVM.previewTask.position)
                adapter.notifyItemChanged(selfVM.cutTask.position, PlayLoad(0, selfVM.previewTask.position))
            }

            override fun onRightClick(text: String?) {
                startActivity(
                    Intent(this@MultiCutAct, VideoFullAct::class.java)
                        .putExtra("VIDEO_PLAY_URL", selfVM.previewTask.videoPath)
                        .putExtra("DOWNLOAD_BTN_SHOWED", true)
                )
            }
        }
        // The loading dialog follows the view model's isLoading flag. Showing it with progress -1
        // runs before the splitting code sets a real percentage.
        selfVM.isLoading.observe {
            if (it) {
                loadingDialog.apply {
                    showProgress("", -1)
                    show()
                }
            } else {
                loadingDialog.dismiss()
            }
        }
        // These child views report clicks. Each click first stores the adapter position in
        // cutTask.position, which the dialogs and the split that follows use as the target group.
        adapter.addChildClickViewIds(R.id.cl_self, R.id.iv_image_v, R.id.iv_del, R.id.cl_face_touch)
        adapter.setOnItemChildClickListener { _, view, position ->
            selfVM.cutTask.position = position
            when (view.id) {
                R.id.cl_self -> cutDialog.show()
                R.id.iv_image_v -> splitByUrlDialog.show()
                // Builds and runs the export for this group alone. runNextTask then opens that
                // group's result in VideoFullAct instead of saving it.
                R.id.cl_face_touch -> buildCutCommands(position)
                R.id.iv_del -> TextDialog(this).apply {
                    listener = object : TextDialog.OnDialogActionListener {
                        // sortAndRegroup puts every clip back in its home slot first, because the
                        // loop below rewrites home positions from where clips currently sit.
                        // Without it, a shuffled layout would become the new home layout.
                        override fun onConfirm() {
                            //先归位再删除分组，并重新编号
                            sortAndRegroup()
                            adapter.removeAt(position)
                            // After the removal, group numbers count from 1 again and every clip's
                            // parentPosition and selfPosition match its adapter position. Restore
                            // and export group clips by these values, so they must agree.
                            adapter.data.forEachIndexed { parentIndex, cutBean ->
                                cutBean.index = parentIndex + 1
                                cutBean.videoPathList.forEachIndexed { selfIndex, videoInfo ->
                                    videoInfo.parentPosition = parentIndex
                                    videoInfo.selfPosition = selfIndex
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }

                        override fun onCancel() {
                        }
                    }
                }.show()
            }
        }
        // Stores which group and slot are being previewed. The preview dialog's delete and
        // full-screen actions read these stored values later.
        adapter.onVideoClick = { pos, selfPos ->
            selfVM.cutTask.position = pos
            selfVM.previewTask.position = selfPos
            selfVM.previewTask.videoPath = adapter.getItem(pos).videoPathList[selfPos].path
            preVideoDialog.show()
        } //预览视频
        // Handles a video that the view model fetched by URL. The path is stored on cutTask inside
        // an IO coroutine, and the split then runs on the main thread using the current cutMode.
        selfVM.videoPathResult.observe { path ->
            loadingDialog.showProgress("", 0)
            selfVM.isLoading.set(true)
            urlSplitJob = GlobalScope.launch(Dispatchers.IO) {
                selfVM.cutTask.videoPath = path
                withContext(Dispatchers.Main) {
                    if (cutMode == 1) {
                        splitByEverySecond(path)
                    } else {
                        splitByUrl(path)
                    }
                }
            }
        }
        // Cancelling the dialog sets isStop. Split and export callbacks check this flag and return
        // early, so they add no clips and start no further tasks.
        loadingDialog.cancelListener = View.OnClickListener {
            selfVM.isStop = true
            selfVM.isLoading.set(false)
        }
        selfVM.retryCount.observe {
            openActivity(VipAct::class.java)
        }
        selfVM.downloadUrl.observe { lifecycleScope.launch { MultiCutDownloadCoroutine(this@MultiCutAct, it).run() } }
    }

    /**
     * Switches the export button's background between two drawables based on hasMultipleClips.
     */
    private fun updateExportButton() {
        if (hasMultipleClips) {
            selfVB.tbExport.setBackgroundResource(R.drawable.bg_export_enabled)
        } else {
            selfVB.tbExport.setBackgroundResource(R.drawable.bg_export_disabled)
        }
    }

    /**
     * The export button does two things. While the layout is still home it shuffles clips between
     * groups. After a shuffle or drag it exports all groups, for VIP users only.
     */
    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.tbExport -> {
                if (isArranged) {
                    if (App.isVip) {
                        buildCutCommands(-1)
                    } else {
                        openActivity(VipAct::class.java)
                    }
                } else {
                    // Counts groups that already hold clips; a shuffle needs at least two.
                    var count = 0
                    adapter.data.forEach {
                        if (it.videoPathList.isNotEmpty()) {
                            count++
                        }
                    }
                    if (count > 1) {
                        maxSegmentCount = 180
                        // temp1 collects the groups that have clips, and these are the same
                        // objects that adapter.data holds. temp2 records the adapter positions of
                        // empty groups so they can be put back in place.
                        val temp1: MutableList<MultiCutBean> = mutableListOf()
                        val temp2: MutableList<Int> = mutableListOf()
                        adapter.data.forEachIndexed { index, cutBean ->
                            if (cutBean.videoPathList.isNotEmpty()) {
                                temp1.add(cutBean)
                            } else {
                                temp2.add(index)
                            }
                        }
                        if (temp1.isNotEmpty()) {
                            val exchangeCount: MutableList<List<Int>> = mutableListOf()
                            // indexList keeps a copy of each group's clip list. Clips are always
                            // read from these copies, so a slot already overwritten in the live
                            // list cannot feed the pool by mistake.
                            val indexList: MutableList<List<MultiCutBean.VideoInfo>> = mutableListOf()
                            for (cutBean in temp1) {
                                indexList.add(cutBean.videoPathList.toMutableList())
                                if (cutBean.videoPathList.size < maxSegmentCount) {
                                    maxSegmentCount = cutBean.videoPathList.size
                                }
                            }
                            // Each group gives up half of the smallest group's size, rounded down
                            // and at least 1. For example, groups of 4 and 6 clips give a maximum
                            // of 4, so each group swaps 2 slots.
                            var splitCount = maxSegmentCount / 2 //每个切片交换的次数
                            if (splitCount < 1) {
                                splitCount = 1
                            }

                            //用来确定视频里面哪些位置交换
                            val exchangeIndexList: MutableList<Int> = mutableListOf()
                            // Candidate slot indices run from 0 to maxSegmentCount minus 1, so
                            // they are valid in every group.
                            for (i in 0 until maxSegmentCount) {
                                exchangeIndexList.add(i)
                            }
                            //为每个现有list创建一个新的待交换位置的list
                            for (i in temp1.indices) {
                                // Each group draws its own random set of splitCount slots, sorted
                                // into ascending order.
                                val cloneIndexList = exchangeIndexList.toMutableList()
                                cloneIndexList.shuffle()
                                exchangeCount.add(cloneIndexList.take(splitCount).sorted())
                            }

                            //收集所有待交换的分片
                            val mergeList = buildList {
                                indexList.forEachIndexed { indexParent, cloneInfo ->
                                    exchangeCount[indexParent].forEach { index ->
                                        add(cloneInfo[index])
                                    }
                                }
                            }
                            //打乱待交换的分片
                            val shuffleList1 = mergeList.toMutableList()
                            shuffleList1.shuffle()
                            val shuffleList2 = shuffleList1.toMutableList()

                            //用其他分组的分片替换当前分组的交换位置
                            exchangeCount.forEachIndexed { indexParent, list ->
                                list.forEach { index ->
                                    shuffleList2.iterator().also {
                                        while (it.hasNext()) {
                                            val item = it.next()
                                            // index is counted from 1, so index - 1 is compared
                                            // with the 0-based parentPosition of each pooled clip.
                                            if (item.parentPosition != temp1[indexParent].index - 1) {
                                                temp1[indexParent].videoPathList[index] = item
                                                it.remove()
                                                break
                                            }
                                        }
                                    }
                                }
                            }

                            //回填空分组到原始位置
                            if (temp2.isNotEmpty()) {
                                temp2.forEach {
                                    temp1.add(it, MultiCutBean(it + 1))
                                }
                            }
                            // Swapped clips keep their own parentPosition and selfPosition. That
                            // lets sortAndRegroup and buildCutCommands still find each clip's home
                            // slot.
                            adapter.setNewInstance(temp1)
                            isArranged = true
                            updateTopButtonStyle()
                        }
                    } else {
                        ToastUtil.showToast("当前素材少于两条")
                    }
                }
            }

            // Puts every clip back into its home group and slot.
            R.id.tvRandomize -> {
                sortAndRegroup()
            }
        }
    }

    override fun normalClick(view: View?) {
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun initSelfConfig() {
        titleBar.titleText = ""
        setStatusBar(R.color.color_f9fafb, true)
        BarUtils.setNavBarColor(this, Color.WHITE)
        titleBar.setTitleBarColorType(4)
    }

    /**
     * Starts with two empty groups numbered 1 and 2. The footer adds a group numbered size plus 1,
     * which stays correct only while the numbers stay in sequence, and the delete flow renumbers
     * to keep them that way.
     */
    override fun initData() {
        adapter.setList({
            mutableListOf<MultiCutBean>().apply {
                add(MultiCutBean(1))
                add(MultiCutBean(2))
            }
        }.invoke())

        val footView = View.inflate(this, R.layout.footer_add_cut, null)
        footView.findViewById<View>(R.id.cl).setOnClickListener {
            adapter.addData(MultiCutBean(adapter.data.size + 1))
        }
        adapter.addFooterView(footView)
        RecyclerViewUtils.initRecyclerView(selfVB.rvMainList, adapter)
    }

    /**
     * 把视频按每秒拆成n份，并加入当前分组
     */
    private fun splitByUrl(path: String) {
        selfVM.isStop = false
        selfVM.isLoading.set(true)
        loadingDialog.showProgress("", 0)
        val splitCmd = mutableListOf<Triple<String, String, String>>()
        // Each group uses its own cache folder, named after its position, and the folder is
        // emptied before each split. Export later reads concat.txt and the result files from this
        // same folder.
        val fileCachePath = PathUtils.getExternalAppCachePath() + "/EXPART" + selfVM.cutTask.position + "/"
        GeneralUtil.deleteWhenFileExist(fileCachePath)
        File(fileCachePath).mkdirs()
        val total = (selfVM.cutTask.duration / 1000f).toDouble()
        var lastT = "00:00:00"
        var fileNameIndex = 0
        for (time in 1 until total.toInt()) {
            val time1 = GeneralUtil.formatSecTime(time.toDouble())
            // The file name carries the piece number and the current time in milliseconds, so
            // names do not repeat between splits.
            val outPath = "$fileCachePath/part$fileNameIndex-${TimeUtils.getNowMills()}"
            val cmd = "-y -i $path -ss $lastT -t 1 -c:v libx264 -preset veryfast -f mp4 $outPath"
            splitCmd.add(
                Triple(cmd, durationBetween(lastT, time1), outPath)
            )
            lastT = GeneralUtil.formatSecTime(time.toDouble())
            fileNameIndex++
            RecyclerViewUtils.logWithTag(cmd, "需要执行命令")
        }
        val outPath = "$fileCachePath/part$fileNameIndex-${TimeUtils.getNowMills()}"
        val lastCmd = "-y -i $path -ss $lastT -c:v libx264 -preset veryfast -f mp4 $outPath"
        RecyclerViewUtils.logWithTag(lastCmd, "需要执行命令")
        splitCmd.add(
            Triple(
                lastCmd,
                durationBetween(GeneralUtil.formatSecTime(total), lastT), outPath
            )
        )
        // Counts the commands that have succeeded. Each success turns the count into a percentage
        // of all commands; for example, 3 of 4 gives 75.
        var processIndex = 0f
        splitCmd.forEachIndexed { index, commands ->
            FFMPEGUtil.runCmd(
                commands.first,
                object : ExecuteCallback() {
                    override fun sessionSuss(session: FFmpegSession) {
                        if (selfVM.isStop) return
                        val progress = (((++processIndex) / splitCmd.size) * 100).toInt()
                        RecyclerViewUtils.logWithTag("$progress/100", "")
                        GlobalScope.launch(Dispatchers.Main) {
                            loadingDialog.showProgress("", progress)
                        }
                        val item = adapter.getItem(selfVM.cutTask.position)
                        // Each clip's selfPosition is the index of its command, so the clip list
                        // can be put in command order whatever order the sessions finish in.
                        item.videoPathList.add(
                            MultiCutBean.VideoInfo(
                                commands.third,
                                commands.second + "s",
                                "",
                                selfVM.cutTask.position,
                                index,
                                selfVM.cutTask.width,
                                selfVM.cutTask.height
                            )
                        )
                        // When the count reaches the number of commands, the list is sorted by
                        // selfPosition and loading ends. The group row is then redrawn on the UI
                        // thread.
                        if (processIndex.toInt() == splitCmd.size) {
                            selfVM.isLoading.set(false)
                            item.videoPathList.sortBy { it.selfPosition }
                            runOnUiThread { adapter.notifyItemChanged(selfVM.cutTask.position) }
                        }
                    }
                }
            )
        }
        // These run as soon as the commands are handed to FFMPEGUtil, without waiting for any
        // result.
        hasMultipleClips = adapter.data.size > 1
        updateExportButton()
    }

    /**
     * 拖动操作执行
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only acts while a drag started by onDragStart is in progress; otherwise every event goes
        // straight to the normal dispatch.
        if (event != null && isDragging) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Centres the floating copy under the finger, raised by dragTouchOffset.
                    selfVB.clFackTouch.x = event.rawX - (selfVB.clFackTouch.width / 2)
                    selfVB.clFackTouch.y = event.rawY - (selfVB.clFackTouch.height / 2) - dragTouchOffset
                    //⬇拖到屏幕底部区域时自动向下滚动
                    if (selfVB.clFackTouch.y > dragLimitY) {
                        // Scrolls down by 50 pixels on each move event while the copy is near the
                        // bottom, until the last item, the footer, is visible.
                        if ((selfVB.rvMainList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() != selfVB.rvMainList.layoutManager?.itemCount!! - 1) {
                            selfVB.rvMainList.smoothScrollBy(0, 50)
                        }
                    }
                    // Returning true consumes move events during a drag, so the list underneath
                    // does not scroll or react to them.
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    RecyclerViewUtils.hide(selfVB.clFackTouch)
                    isDragging = false
                }

                // On release, each group's inner clip list is tested against the release point,
                // converted from screen coordinates to that list's own coordinates. Only groups
                // whose rows are laid out at that moment can be hit.
                MotionEvent.ACTION_UP -> {
                    //找到落点的view
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val info = dragInfo!!
                    // Copies the drag state before the loop, which reads it while it swaps clips.
                    val pppp = dragParentPos
                    val sSP = dragSelfPos

                    adapter.data.forEachIndexed { index, cutBag ->
                        (adapter.recyclerViewOrNull?.findViewHolderForLayoutPosition(index) as BaseViewHolder?)
                            ?.getViewOrNull<RecyclerView>(R.id.rv_progress_number)?.also {
                                val location = IntArray(2)
                                it.getLocationOnScreen(location)
                                it.findChildViewUnder((x - location[0]).toFloat(), (y - location[1]).toFloat())
                                    ?.apply {
                                        //检测出最终松手视频所处视频分组
                                        val pos = it.getChildAdapterPosition(this)
                                        if (pos != -1) {
                                            //自身拖动不找后续
                                            val isTouchSelf = adapter.data[index].videoPathList[pos]
                                            // A clip dropped on a different clip swaps places with
                                            // it. Dropping it on itself, found by home group and
                                            // slot, changes nothing.
                                            if (info.parentPosition != isTouchSelf.parentPosition || info.selfPosition != isTouchSelf.selfPosition) {
                                                //⬇先刷新原位置数据
                                                adapter.data[pppp].videoPathList[sSP] = isTouchSelf
                                                //⬇再刷新最终位置数据
                                                adapter.data[index].videoPathList[pos] = info
                                                adapter.notifyItemChanged(pppp, PlayLoad(3, sSP))
                                                adapter.notifyItemChanged(index, PlayLoad(3, pos))
                                                isArranged = true
                                                updateTopButtonStyle()
                                            }
                                        }
                                    }
                            }
                    }
                    // Payload kind 2 for the source slot runs on every release, whether or not a
                    // swap happened. The copy is then hidden and the drag ends.
                    adapter.notifyItemChanged(pppp, PlayLoad(2, sSP))
                    RecyclerViewUtils.hide(selfVB.clFackTouch)
                    isDragging = false
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Updates the shuffle button and export label: "导出视频" when the layout has been rearranged,
     * "开始混剪" when it has not.
     */
    private fun updateTopButtonStyle() {
        if (isArranged) {
            selfVB.tvRandomize.setTextColor(getColor(R.color.color_ffffff))
            selfVB.tvRandomize.setBackgroundResource(R.drawable.bg_randomize_on)
            selfVB.tbExport.text = "导出视频"
        } else {
            selfVB.tvRandomize.setTextColor(getColor(R.color.color_86909c))
            selfVB.tvRandomize.setBackgroundResource(R.drawable.bg_randomize_off)
            selfVB.tbExport.text = "开始混剪"
        }
    }

    override fun onPermissionGranted() {
        // Runs after the storage permission requested from the cut dialog is granted; the picked
        // file comes back in handleActivityResult.
        GeneralUtil.openFileManager(this, REQUEST_PICK_FILE)
    }

    /**
     * 结果需要自己处理
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Copies the picked file into a temp cache path, with spaces removed from its name. It
        // checks the copy exists, the file type is supported and the length is at most 3 minutes,
        // then records the file and splits it into the group from the last click.
        if (requestCode == REQUEST_PICK_FILE && intent != null && intent.data != null) {
            var fileName = com.fennolor.videormlogou.util.FileUtils.getFilePath(this, intent.data)
            if (fileName == null) {
                fileName = GeneralUtil.getFileName(com.fennolor.videormlogou.util.FileUtils.getRealPath(this, intent.data))
            }
            if (fileName.contains(" ")) {
                fileName = fileName.replace(" ", "")
            }
            val absolutePath: String = GeneralUtil.getTempleFileCacheDirPath(fileName)
            val writeFileIsSuss = FileIOUtils.writeFileFromIS(
                absolutePath, runCatching { contentResolver?.openInputStream(intent.data!!) }.getOrNull()
            )
            RecyclerViewUtils.log("写入文件测试2$writeFileIsSuss")
            //判断文件是否写入的没问题
            if (ToastUtil.isValid(absolutePath) && ToastUtil.isValid(fileName)) {
                val targetFile = File(absolutePath)
                if (targetFile.exists()) {
                    //检测指定视频的文件后缀是否在支持范围内
                    if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName))) {
                        // The intent extra is read as seconds and converted to milliseconds. For
                        // example, 200 becomes 200000, which is more than 180000 and is turned
                        // away. A missing extra gives 0 and passes the check.
                        val videoDuration: Long = intent.getLongExtra("VIDEO_DURATION", 0L) * 1000
                        if (videoDuration > 1000 * 60 * 3) {
                            ToastUtil.showToast("仅支持3分钟以内的视频")
                        } else {
                            selfVM.cutTask.videoPath = targetFile.absolutePath
                            selfVM.cutTask.duration = videoDuration
                            FFMPEGUtil.getVideoWHInfo(targetFile.absolutePath).also {
                                // Width and height come from the probe's video stream values; a
                                // missing value becomes -1. Export compares these values when it
                                // decides whether a clip needs resizing.
                                selfVM.cutTask.width = it["videostream_codecpar_width"]?.toInt() ?: -1
                                selfVM.cutTask.height = it["videostream_codecpar_height"]?.toInt() ?: -1
                            }

                            // Export uses this path as the source of the group's audio track.
                            adapter.getItem(selfVM.cutTask.position).currentOriVideoPath = targetFile.absolutePath
                            selfVM.isLoading.set(true)
                            if (cutMode == 1) {
                                splitByEverySecond(targetFile.absolutePath)
                            } else {
                                splitByUrl(targetFile.absolutePath)
                            }
                        }

                    } else {
                        ToastUtil.showToast("格式暂不支持")
                    }
                } else {
                    ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }

    /**
     * 按场景变化切割视频
     * ffmpeg-kit -i input.mp4 -vf "select='gt(scene,0.4)',showinfo" -f null -
     */
    private fun splitByEverySecond(path: String) {
        selfVM.isStop = false
        selfVM.isLoading.set(true)
        loadingDialog.showProgress("", 0, 3)
        FFMPEGUtil.runCmd("-i ${path} -vf \"select='gt(scene,0.4)',showinfo\" -f null -", object : ExecuteCallback() {
            override fun sessionFail(session: FFmpegSession) {
                RecyclerViewUtils.logWithTag("", "")
                ToastUtil.showToast("")
                selfVM.isLoading.set(false)
            }

            override fun sessionSuss(session: FFmpegSession) {
                if (selfVM.isStop) return
                val returnCode = session.returnCode
                val scaleResultList = mutableListOf<Triple<String, String, String>>()
                val fileCachePath = PathUtils.getExternalAppCachePath() + "/EXPART" + selfVM.cutTask.position + "/"
                GeneralUtil.deleteWhenFileExist(fileCachePath)
                File(fileCachePath).mkdirs()

                // Pieces are built only when detection succeeds. If it does not, the list stays
                // empty and no pieces are encoded.
                if (returnCode != null && returnCode.isValueSuccess) {
                    val result = session.logs
                    var lastT = "00:00:00"
                    var fileNameIndex = 0
                    result.forEach { logs ->
                        RegexUtils.getMatches(
                            "(?<=pts_time:)[0-9.]+", logs.message
                        ).apply {
                            if (this.isNotEmpty()) {
                                val timeStr = this[0].replace("", "")
                                val time = timeStr.toDoubleOrNull() ?: 0.toDouble()
                                val time1 = GeneralUtil.formatSecTime(time)
                                val outPath = "$fileCachePath/part$fileNameIndex-${TimeUtils.getNowMills()}"
                                // Each piece runs from the previous cut to this cut, using -to
                                // with an absolute time rather than a length.
                                val cmd = "-y -i $path -ss $lastT -to $time1 -c:v libx264 -preset veryfast -f mp4 $outPath"
                                scaleResultList.add(
                                    Triple(cmd, durationBetween(lastT, time1), outPath)
                                )
                                lastT = GeneralUtil.formatSecTime(time)
                                RecyclerViewUtils.logWithTag(cmd, "")
                                fileNameIndex++
                            }
                        }
                    }
                    val outPath = "$fileCachePath/part$fileNameIndex-${TimeUtils.getNowMills()}"
                    val lastCmd = "-y -i $path -ss $lastT -c:v libx264 -preset veryfast -f mp4 $outPath"
                    RecyclerViewUtils.logWithTag(lastCmd, "")
                    // The last piece's stated length runs from the previous cut to the duration
                    // stored on cutTask.
                    val endTime = GeneralUtil.formatSecTime((selfVM.cutTask.duration / 1000.0f).toDouble())
                    scaleResultList.add(
                        Triple(
                            lastCmd,
                            durationBetween(endTime, lastT),
                            outPath
                        )
                    )
                }

                GlobalScope.launch(Dispatchers.Main) {
                    // When fewer than two pieces result, the dialog gets a different progress call
                    // from the one used when several pieces are encoded.
                    if (scaleResultList.size < 2) {
                        loadingDialog.showProgress("", 99, 5, 500L)
                    } else {
                        loadingDialog.showProgress("", 1)
                    }
                }
                var processIndex = 0f
                scaleResultList.forEachIndexed { index, commands ->
                    FFMPEGUtil.runCmd(
                        commands.first,
                        object : ExecuteCallback() {
                            override fun sessionSuss(session: FFmpegSession) {
                                if (selfVM.isStop) return
                                val progress = (((++processIndex) / scaleResultList.size) * 100).toInt()
                                RecyclerViewUtils.logWithTag("$progress/100", "")
                                GlobalScope.launch(Dispatchers.Main) {
                                    loadingDialog.showProgress("", progress)
                                }
                                val item = adapter.getItem(selfVM.cutTask.position)
                                item.videoPathList.add(
                                    MultiCutBean.VideoInfo(
                                        commands.third,
                                        commands.second + "s",
                                        "",
                                        selfVM.cutTask.position,
                                        index,
                                        selfVM.cutTask.width,
                                        selfVM.cutTask.height
                                    )
                                )
                                if (processIndex.toInt() == scaleResultList.size) {
                                    selfVM.isLoading.set(false)
                                    item.videoPathList.sortBy { it.selfPosition }
                                    runOnUiThread { adapter.notifyItemChanged(selfVM.cutTask.position) }
                                }
                            }
                        }
                    )
                }
            }
        })
        // These run straight after the detection command is handed to FFMPEGUtil, before any piece
        // exists.
        hasMultipleClips = adapter.data.size > 1
        updateExportButton()
    }

    /**
     * 执行任务列表中的第一个任务
     */
    private fun runTasks(posi: Int) {
        selfVM.isStop = false
        if (selfVM.taskCount == selfVM.taskList.size) {
            loadingDialog.showProgress("", 0)
            selfVM.isLoading.set(true)
        }

        //任务执行成功后继续执行下一个任务
        GlobalScope.launch {
            if (selfVM.taskList.isNotEmpty()) {
                val task = selfVM.taskList[0]
                // Each task type maps to one FFMPEGUtil call. A type not listed here starts
                // nothing and calls no callback, so the queue stops at that task.
                when (task.taskType) {
                    "get-audio" -> FFMPEGUtil.getAudioFile(task.srcPath, task.dstPath, object : ExecuteCallback() {
                        override fun sessionSuss(session: FFmpegSession) {
                            runNextTask(posi)
                        }
                        override fun sessionFail(session: FFmpegSession) = exportFailed()
                    })

                    "scale" -> FFMPEGUtil.scaleVideo(
                        task.srcPath, task.dstPath, task.width, task.height, task.orientation, task.scaleWH,
                        object : ExecuteCallback() {
                            override fun sessionSuss(session: FFmpegSession) {
                                runNextTask(posi)
                            }
                            override fun sessionFail(session: FFmpegSession) = exportFailed()
                        })

                    "speed" -> FFMPEGUtil.speedVideoFast(task.srcPath, task.dstPath, task.speed, object : ExecuteCallback() {
                        override fun sessionSuss(session: FFmpegSession) {
                            runNextTask(posi)
                        }
                        override fun sessionFail(session: FFmpegSession) = exportFailed()
                    })

                    "cut-mute" -> FFMPEGUtil.concatVideo(task.srcPath, task.dstPath, object : ExecuteCallback() {
                        override fun sessionSuss(session: FFmpegSession) {
                            runNextTask(posi)
                        }
                        override fun sessionFail(session: FFmpegSession) = exportFailed()
                    })

                    "bk-audio" -> FFMPEGUtil.bkA2V(task.srcPath, task.dstPath, task.audioPath, object : ExecuteCallback() {
                        override fun sessionSuss(session: FFmpegSession) {
                            runNextTask(posi)
                        }
                        override fun sessionFail(session: FFmpegSession) = exportFailed()
                    })
                }
            }
        }
    }

    /** A failed step ends the export: the rest of the queue is dropped and the dialog closes. */
    private fun exportFailed() {
        // The toast text means the run failed.
        selfVM.taskList.clear()
        selfVM.isLoading.set(false)
        ToastUtil.showToast("执行失败")
    }

    /**
     * Drops the finished task and shows progress as the share of tasks done. For example, with 9
     * tasks and 3 left, it shows 6 * 100 / 9 = 66. posi is -1 for a full export and a group
     * position for a single-group preview.
     */
    private fun runNextTask(posi: Int) {
        if (selfVM.isStop) return //停止任务
        if (selfVM.taskList.size > 0) {
            selfVM.taskList.removeAt(0)
            GlobalScope.launch(Dispatchers.Main) {
                loadingDialog.showProgress("", (selfVM.taskCount - selfVM.taskList.size) * 100 / selfVM.taskCount)
            }
            if (selfVM.taskList.size > 0) {
                runTasks(posi)
            } else {
                selfVM.isLoading.set(false)
                //任务执行完成👇
                if (posi == -1) {
                    // A full export copies each group's cut_result_final.mp4 into DCIM under a
                    // timestamp and the group index, refreshes the album with those paths and
                    // reports one use to the server. It also lowers the free count that the URL
                    // dialog checks.
                    val albumImageList = mutableListOf<String>()
                    adapter.data.forEachIndexed { index, cutBean ->
                        val copyPath = "${PathUtils.getExternalAppCachePath()}/EXPART${index}" + "/cut_result_final.mp4"
                        val targetVideoPath = PathUtils.getExternalDcimPath() + "/cut" + TimeUtils.getNowMills() + "-$index.mp4"
                        FileUtils.copy(copyPath, targetVideoPath)
                        albumImageList.add(targetVideoPath)
                    }
                    GeneralUtil.updateAblumRefreshList(this, albumImageList)
                    selfVM.request({ selfVM.useTimes() }, {}, {})
                    App.freeTimes[6]--
                    ToastUtil.showToast("视频已经保存到相册")
                } else {
                    // A single-group run opens the result from that group's cache folder in the
                    // full-screen player.
                    val finalRealPath = PathUtils.getExternalAppCachePath() + "/EXPART$posi" + "/cut_result_final.mp4"
                    GlobalScope.launch(Dispatchers.Main) {
                        startActivity(
                            Intent(this@MultiCutAct, VideoFullAct::class.java)
                                .putExtra("VIDEO_PLAY_URL", finalRealPath)
                                .putExtra("DOWNLOAD_BTN_SHOWED", true)
                        )
                    }
                }
            }
        }
    }

    /**
     * 组合所有命令
     */
    private fun buildCutCommands(pos: Int) {
        val allInfoFlat = mutableListOf<MultiCutBean.VideoInfo>().apply {
            adapter.data.forEach {
                it.videoPathList.forEach { videoInfo ->
                    add(videoInfo)
                }
            }
        }
        // Sorting by home group and then home slot, then grouping by home group, gives the
        // original clip list of each group indexed by slot.
        allInfoFlat.sortWith(compareBy({ it.parentPosition }, { it.selfPosition }))

        //创建一个普通输出的分组集合
        val allMediumList = allInfoFlat.groupBy { videoInfo -> videoInfo.parentPosition }

        //准备执行的命令集
        selfVM.taskList.clear()
        var indexNum = 0
        var lastTierOrt = 0
        adapter.data.forEach {
            val concatListPath = "${PathUtils.getExternalAppCachePath()}/EXPART${indexNum}"
            val concatTxtPath = "$concatListPath/concat.txt"
            val concatTxt = File(concatTxtPath)
            GeneralUtil.deleteWhenFileExist(concatTxt.absolutePath) //首先删除原有的文件
            val concatTxtBuilder = StringBuilder()
            it.videoPathList.forEach { medium ->
                try {
                    // When a group has more clips than its original list, get throws and the clip
                    // is compared with itself, so no speed or size task is added. When the group
                    // has no original list at all, the result is null and the clip is left out of
                    // the concat file.
                    allMediumList[indexNum]?.get(lastTierOrt)
                } catch (e: Exception) {
                    medium
                }?.also {
                    // A speed task is added only when both the path and the stated length differ
                    // from the original's.
                    if (!(it.path == medium.path) && !(it.duration == medium.duration)) {
                        //先调速后缩放
                        val speedValue = medium.duration.replace("s", "").toFloat() / it.duration.replace("s", "").toFloat()
                        val speedPath = "${medium.path}_speed.mp4"
                        // For a group outside the single group being built, only the file name
                        // goes into concat.txt and no task makes that file.
                        if (pos != -1 && pos != indexNum) {
                            concatTxtBuilder.append("file \'${speedPath}\'" + "\n")
                        } else {
                            selfVM.taskList.add(
                                FFCutTask(
                                    taskType = "speed",
                                    speed = speedValue,
                                    srcPath = medium.path,
                                    dstPath = speedPath
                                )
                            )
                            //每次单segment任务，检测适配处理
                            if (!(it.width == medium.width && it.height == medium.height)) {
                                //分辨率本身不对
                                val scalePath = "${medium.path}_speed_scale.mp4"
                                // Orientation is 1 for a landscape clip and 2 otherwise. The
                                // target size is the original's width and height, and
                                // calcScaledDimension adds one more value.
                                val orientation = if (medium.width > medium.height) 1 else 2
                                selfVM.taskList.add(
                                    FFCutTask(
                                        taskType = "scale",
                                        speed = 1f,
                                        srcPath = speedPath,
                                        dstPath = scalePath,
                                        audioPath = "",
                                        width = it.width,
                                        height = it.height,
                                        orientation = orientation,
                                        scaleWH = calcScaledDimension(it.width, it.height, medium.width, medium.height)
                                    )
                                )
                                concatTxtBuilder.append("file \'${scalePath}\'" + "\n")
                            } else {
                                concatTxtBuilder.append("file \'${speedPath}\'" + "\n")
                            }
                        }

                    } else {
                        //无需调速
                        if (it.width == medium.width && it.height == medium.height) {
                            // A clip that already matches the original's resolution goes into the
                            // concat list as it is.
                            concatTxtBuilder.append("file \'${medium.path}\'" + "\n")
                        } else {
                            //分辨率本身不对
                            val scalePath = "${medium.path}_scale.mp4"
                            val orientation = if (medium.width > medium.height) 1 else 2
                            selfVM.taskList.add(
                                FFCutTask(
                                    taskType = "scale",
                                    speed = 1f,
                                    srcPath = medium.path,
                                    dstPath = scalePath,
                                    audioPath = "",
                                    width = it.width,
                                    height = it.height,
                                    orientation = orientation,
                                    scaleWH = calcScaledDimension(it.width, it.height, medium.width, medium.height)
                                )
                            )
                            concatTxtBuilder.append("file \'${scalePath}\'" + "\n")
                        }
                    }
                }
                lastTierOrt++
            }
            // Writes the group's concat list even when it has no lines.
            FileIOUtils.writeFileFromString(concatTxt, concatTxtBuilder.toString())
            // Each group that is built gets three more tasks in this order: join its clips without
            // sound, take the audio from the group's source video, then lay that audio over the
            // joined video. This order matters, because each task reads the file the one before it
            // wrote.
            if (pos == -1 || pos == indexNum) {
                selfVM.taskList.add(
                    FFCutTask(
                        taskType = "cut-mute",
                        speed = 1f,
                        srcPath = concatTxt.absolutePath,
                        dstPath = "$concatListPath/cut_mute.mp4"
                    )
                )
                selfVM.taskList.add(
                    FFCutTask(
                        taskType = "get-audio",
                        speed = 1f,
                        srcPath = it.currentOriVideoPath,
                        dstPath = "$concatListPath" + "/audio.mka"
                    )
                )
                selfVM.taskList.add(
                    FFCutTask(
                        taskType = "bk-audio",
                        speed = 1f,
                        srcPath = "$concatListPath" + "/cut_mute.mp4",
                        dstPath = "$concatListPath" + "/cut_result_final.mp4",
                        audioPath = "$concatListPath" + "/audio.mka"
                    )
                )
            }
            // The slot counter starts again at 0 for each group, and indexNum follows the adapter
            // position.
            lastTierOrt = 0
            indexNum++
        }
        RecyclerViewUtils.logWithTag(GsonUtils.toJson(selfVM.taskList).toString(), "查看执行命令")
        // taskCount is the total that runNextTask measures progress against. It also lets runTasks
        // recognise its first call.
        selfVM.taskCount = selfVM.taskList.size
        // Setting cutTask.position to -1 means no group is targeted once the export starts.
        selfVM.cutTask.position = -1
        runTasks(pos)
    }

    override fun bindViewModel(binding: ActMultiHcBinding, model: MultiHCActVM) {
    }

    /**
     * Cancels the URL split coroutine and passes DEFAULT_TAG to FFmpegKit's native cancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        urlSplitJob?.cancel(null)
        FFmpegKitConfig.nativeFFmpegCancel(DEFAULT_TAG)
    }

    override fun getLayoutId() = R.layout.act_multi_hc

    /**
     * Flattens all clips and sorts them by home group and home slot. Each adapter position then
     * gets back the clips whose parentPosition equals that position. Groups with no such clips end
     * up empty, and the arranged state and button styles are reset.
     */
    private fun sortAndRegroup() {
        val allInfoFlat = mutableListOf<MultiCutBean.VideoInfo>().apply {
            adapter.data.forEach {
                it.videoPathList.forEach { videoInfo ->
                    add(videoInfo)
                }
            }
        }
        allInfoFlat.sortWith(compareBy({ it.parentPosition }, { it.selfPosition }))
        val allMediumList = allInfoFlat.groupBy { videoInfo -> videoInfo.parentPosition }
        var index = 0
        adapter.data.forEach {
            it.videoPathList.clear()
            allMediumList[index]?.toMutableList()?.let { it1 -> it.videoPathList.addAll(it1) }
            index++
        }
        adapter.notifyDataSetChanged()
        isArranged = false
        updateTopButtonStyle()
        updateExportButton()
        RecyclerViewUtils.logWithTag(GsonUtils.toJson(adapter.data).toString(), "")
    }

    companion object {
        private const val DEFAULT_TAG = 0L //ffmpeg会话号

        /**
        00:00:10.181 - 00:00:11.345
         */
        fun durationBetween(time: String, time2: String): String {
            val parts = time.split(":")
            val hours1 = parts[0].toInt()
            val minutes1 = parts[1].toInt()
            val seconds1 = parts[2].toDouble()

            //✅获取第二个时间
            val parts2 = time2.split(":")
            val hours2 = parts2[0].toInt()
            val minutes2 = parts2[1].toInt()
            val seconds2 = parts2[2].toDouble()

            // 计算两个时间的总毫秒数
            val totalMilliseconds1 = (hours1 * 3600 + minutes1 * 60 + seconds1) * 1000
            val totalMilliseconds2 = (hours2 * 3600 + minutes2 * 60 + seconds2) * 1000
            return "%.3f".format(Math.abs(totalMilliseconds2 - totalMilliseconds1) / 1000)
        }

        /**
         * Returns a single size value for the scale task, from the original's width and height and
         * the clip's own. For a landscape clip it returns the clip's width if the original is
         * landscape with an aspect ratio at least as wide; otherwise it returns the original's
         * width. For example, an original of 1920x1080 and a clip of 1280x720 give 1280, while an
         * original of 1080x1920 gives 1080. For a portrait or square clip it returns the clip's
         * height if the original is landscape with an aspect ratio no wider than the clip's;
         * otherwise the original's height. For example, an original of 1080x1920 with a clip of
         * 720x1280 gives 1920.
         */
        fun calcScaledDimension(videoWidth: Int, videoHeight: Int, outWidth: Int, outHeight: Int): Int {
            if (outWidth > outHeight) {
                return if (videoWidth > videoHeight && !(videoWidth.toFloat() / videoHeight < outWidth.toFloat() / outHeight)) {
                    outWidth
                } else {
                    videoWidth
                }
            } else {
                return if (videoWidth > videoHeight && !(videoWidth.toFloat() / videoHeight > outWidth.toFloat() / outHeight)) {
                    outHeight
                } else {
                    videoHeight
                }
            }
        }
    }

}
