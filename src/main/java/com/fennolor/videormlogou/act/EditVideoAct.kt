/*
 * Lets the user apply edits to one video and submits them as a background task. The video path
 * comes from the intent. The screen then steps through panels chosen by selfVM.progress: mirror
 * (6), speed (7), then watermark (2). Each choice is stored in selfVM.taskMap through putTask, and
 * the final step hands that map, a TaskItem and the video size to MainActivity's view model and
 * saves the item to the database. Reversal is the only edit run here: message 204 starts FFmpeg,
 * and taskType decides what executeCallback.sessionComplete does when it ends. shuiyinView is the
 * single watermark being edited.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.EtvideoFuncsAdapter
import com.fennolor.videormlogou.adp.MirrowDAdaper
import com.fennolor.videormlogou.adp.PressQXDAdaper
import com.fennolor.videormlogou.adp.ShuiyinAdapter
import com.fennolor.videormlogou.adp.SpeedControlAdaper
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.beans.CheckStringBean
import com.fennolor.videormlogou.beans.EditVideoFuncsBean
import com.fennolor.videormlogou.beans.ShuiyinBean
import com.fennolor.videormlogou.beans.ShuiyinPosiInfo
import com.fennolor.videormlogou.databinding.ActEditVideoBinding
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.dialog.LoadingProgressDialog
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.ExecuteCallback
import com.arthenica.ffmpegkit.FFmpegSession
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.util.FileMD5Util
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.SoftKeyBoardListener
import com.fennolor.videormlogou.vm.EditVideoActVM
import com.fennolor.videormlogou.widget.ShuiyinView
import event.BindEvent
import activitystack.AppActivityHolder
import app.taskstore.TaskItem
import util.RecyclerViewUtils
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import common.setClickListeners
import app.vm.callback.MarkedTextCall
import app.vm.callback.StartTagCountIfValid

class EditVideoAct : BaseVMActivity<ActEditVideoBinding, EditVideoActVM>() {

    override fun getLayoutId() = R.layout.act_edit_video

    override fun bindViewModel(vB: ActEditVideoBinding, vM: EditVideoActVM) {
        vB.setViewModel(vM)
    }

    private val maxWidth = ScreenUtils.getScreenWidth() / 8
    private var shuiyinView: ShuiyinView? = null
    /**
     * Created in initSelfConfig. handleMessage, the checkResult observer and onDestroy all use it,
     * so it must exist before any of them run.
     */
    lateinit var progressDialog: LoadingProgressDialog

    //视频进度条拖动的新位置
    private var seekPosition = 0

    //各功能弹窗适配器
    val funcsAdapter = EtvideoFuncsAdapter()
    /**
     * Each adapter below is bound to its RecyclerView in initView, and its click handler is set in
     * initData.
     */
    private val shuiyinAdapter = ShuiyinAdapter()
    private val pressAdapter = PressQXDAdaper()
    private val speedAdapter = SpeedControlAdaper()
    private val mirrowAdapter = MirrowDAdaper()

    override fun onEventMessage(event: BindEvent) {}

    /**
     * 使用自定义 handler
     */
    override fun handleMessage(msg: Message) {
        when (msg?.what) {
            //视频倒放
            204 -> {
                // taskType is set first so that sessionComplete takes the reversal branch when
                // FFmpeg ends.
                taskType = 4
                selfVM.isProcessing = true
                progressDialog.showMessage("视频倒放处理中")
                // Writes the reversed copy to reversePath. When it completes, the callback
                // switches playback to that file.
                FFMPEGUtil.reverseVideo(selfVM.videoPath, selfVM.reversePath, executeCallback)
            }
        }
    }

    /**
     * 提交任务执行
     */
    private fun submitTask() {
        // The current activity is cast to MainActivity, whose view model holds the task queue that
        // this screen adds to.
        AppActivityHolder.currentActivity()?.let {
            (it as MainActivity).selfVM.let { mainVM ->
                if (mainVM.isFirstLoad) {
                    selfVM.mode = mainVM.pageIndex
                    //提示是否查看任务
                    TextDialog(this@EditVideoAct).showWithButtons(
                        "您有任务正在处理中，请稍后再提交新任务", "去看看", "取消",
                        object : TextDialog.OnDialogActionListener {
                            override fun onConfirm() {

                            }

                            // This opens the list at page mode - 1. For example, a pageIndex of 2
                            // gives DEFAULT_PAGE 1.
                            override fun onCancel() {
                                val intent =
                                    Intent(this@EditVideoAct, TaskListAct::class.java).apply {
                                        putExtra("DEFAULT_PAGE", selfVM.mode - 1)
                                    }
                                startActivity(intent)
                            }

                        })
                    return
                }
                val videoPath = selfVM.videoPath
                val imgPath = GeneralUtil.getFirstFrameVideoImage(videoPath)
                val title = GeneralUtil.getFileName(videoPath)
                val size = GeneralUtil.getFileSize(File(videoPath).length())
                val time = GeneralUtil.getCreateTimeYmd()
                // The thumbnail, name, size, creation date, duration and a random id describe the
                // task row shown in the task list.
                val duration: Long = GeneralUtil.useFFmpeg2GetDuration(videoPath)
                val uuid = UUID.randomUUID().toString()
                val item = TaskItem(
                    0, 2, imgPath, title,
                    size, time,
                    duration, 1, videoPath, "", uuid
                )
                // Copies every edit collected in taskMap into the main view model's callbacks, so
                // the queued task carries the chosen edits.
                mainVM.callbacks.putAll(selfVM.taskMap)
                mainVM.items.add(item)
                mainVM.token = videoPath
                mainVM.pageIndex = 2
                // The real video width and height are passed along as a pair, the same size that
                // saveShuiyin scales watermark coordinates against.
                mainVM.surplusRange = Pair(
                    selfVB.egVideoView2.getVideoWidth(),
                    selfVB.egVideoView2.getVideoHeight(),
                )
                // The database insert runs in a coroutine, so the success dialog below appears
                // without waiting for it.
                lifecycleScope.launch {
                    (AppDataBase.getInstance().libItemDao()).insertTaskItem(item)
                }
                it.E()
                // 提示任务提交成功
                TextDialog(this@EditVideoAct).showWithButtons(
                    "任务提交成功，去重比较耗时，稍后可在任务列表页面查看处理结果", "去看看", "知道了",
                    object : TextDialog.OnDialogActionListener {
                        override fun onConfirm() {
                            finish()
                        }

                        override fun onCancel() {
                            val intent =
                                Intent(this@EditVideoAct, TaskListAct::class.java).apply {
                                    putExtra("DEFAULT_PAGE", 1)
                                }
                            startActivity(intent)
                        }

                    })
            }
        }
    }

    override fun initSelfConfig() {
        setStatusBar(R.color.white, true)
        BarUtils.setNavBarColor(this, getColor(R.color.black))
        progressDialog = LoadingProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.hidePercent = true
        // A missing extra becomes an empty path, and the check below then closes the screen.
        val videoPath = intent.getStringExtra("VIDEO_PLAY_URL")
        selfVM.videoPath = videoPath ?: ""
        selfVM.updateForwardPath()
        selfVB.tvTitle.text = "选择镜像"
        if (TextUtils.isEmpty(selfVM.videoPath)) {
            ToastUtil.showToast("未解析到视频")
            finish()
            return
        }
        // START_ETVIDEO_TYPE picks the opening panel, with a default of 1. A value of 4 starts
        // reversal at once. A value of 9 preselects mute. Any other value becomes the progress
        // step directly; for example, 6 opens the mirror panel.
        when (val type = intent.getIntExtra("START_ETVIDEO_TYPE", 1)) {
            //视频倒放
            4 -> {
                handler.sendEmptyMessage(204)
            }

            //视频去声音
            9 -> {
                // isCancelled is the mute flag. The funcs list and the final step both read it.
                selfVM.isCancelled = true
                taskType = 9
                prepareVideo()
            }

            else -> {
                selfVM.progress.set(type)
                prepareVideo()
            }
        }
        selfVB.egVideoView2.setOnlyPlayMode(selfVB.sbVideoProgress)
        lifecycle.addObserver(selfVB.egVideoView2)
    }

    private fun prepareVideo() {
        selfVB.egVideoView2.playVideo(selfVM.videoPath)
        // If no duration is found, the seek bar max falls to 0.
        selfVB.sbVideoProgress.max = FileMD5Util.getDuration(selfVM.videoPath) ?: 0
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked, so any result that carries a data URI is treated as the
        // picked watermark image.
        if (data != null && data.data != null) {
            val photoUri = data.data
            if (photoUri != null) {
                val realPath: String = FileUtils.getRealPath(this, photoUri)
                if (!TextUtils.isEmpty(realPath)) {
                    // Clearing the container first keeps at most one watermark on screen.
                    selfVB.flShuiyinContainer.removeAllViews()
                    val view = ShuiyinView(this, 1, realPath)
                    val screenLeft = selfVB.flShuiyinContainer.left
                    val screenTop = selfVB.flShuiyinContainer.top
                    val screenRight = selfVB.flShuiyinContainer.right
                    val height = selfVB.flShuiyinContainer.bottom - selfVB.flShuiyinContainer.top
                    // screenWidth takes the container's right edge in parent coordinates, and
                    // screenHeight takes its measured height. These are the bounds the view gets
                    // for its own placement.
                    view.screenWidth = screenRight
                    view.screenHeight = height
                    shuiyinView = view
                    selfVB.flShuiyinContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // dismissListener removes the view and clears shuiyinView when the watermark
                    // is closed.
                    shuiyinView?.shuiyinListener = dismissListener
                }
            }
        }
    }

    override fun initData() {
        setClickListeners(
            this,
            selfVB.viewKeyboardClick,
            selfVB.viewYangshiClick,
            selfVB.clAddShuiyin,
            selfVB.tvShuiyinFinish,
            selfVB.viewBackClick,
            selfVB.viewPlayControl,
            selfVB.tvYulan,
            selfVB.ivPressBack,
            selfVB.ivPressFinish,
            selfVB.tvNextStape
        )
        selfVB.colorPicker.setOnColorChangeListener { _: Int, color: Int, _: Boolean ->
            shuiyinView?.tvShuiyin?.setTextColor(color)
        }
        selfVB.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                selfVB.tvAlphaPercent.text = "$progress%"
                // The slider value is shown as a percent and inverted for the view. For example, a
                // slider at 30 passes 70 to setAlphaPercent.
                shuiyinView?.setAlphaPercent((100 - progress).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        selfVB.etShuiyin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                shuiyinView?.apply {
                    // Each edit of the input copies the whole text into the watermark preview.
                    val text = editable.toString()
                    tvShuiyin.text = text
                    parent
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // 视频播放状态回调
        selfVB.egVideoView2.setSetPlayStateChangeListener(PlayStateListener(selfVB))
        //设置播放的进度监听
        selfVB.egVideoView2.setSetPlayProgressChangeListener(PlayProgressListener(selfVB))
        //视频播放进度拖动
        selfVB.sbVideoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are recorded, so progress updates from playback do not overwrite
                // seekPosition.
                if (fromUser) {
                    seekPosition = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seek is made once, on release, with accurate mode, rather than on every drag
                // step.
                selfVB.egVideoView2.seekTo(seekPosition.toLong(), IPlayer.SeekMode.Accurate)
            }
        })
        //为RecyclerView每个条目设置点击事件
        shuiyinAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                //文字水印
                selfVB.flShuiyinContainer.removeAllViews()
                // Type 0 with no path is a text watermark. Step 3 shows the text input, which gets
                // focus and the keyboard.
                val view = ShuiyinView(this, 0, "")
                view.screenWidth = selfVB.flShuiyinContainer.right
                view.screenHeight = selfVB.flShuiyinContainer.bottom - selfVB.flShuiyinContainer.top
                shuiyinView = view
                selfVB.flShuiyinContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                shuiyinView?.shuiyinListener = dismissListener
                selfVM.progress.set(3)
                selfVB.etShuiyin.requestFocus()
                KeyboardUtils.showSoftInput(selfVB.etShuiyin)
            } else {
                //调用图库选取想要添加的图片
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                // Request code 0. The result is handled in handleActivityResult.
                startActivityForResult(intent, 0)
            }
        }
        // Items are matched by their display name, so the names here must match those in
        // createFuncsListData.
        funcsAdapter.setOnItemClickListener { _, _, position ->
            //按功能切换对应的编辑界面
            when (funcsAdapter.data[position].name) {
                "添加水印" -> selfVM.progress.set(2)
                "视频压缩" -> selfVM.progress.set(1)
                "视频去声音" -> {
                    // Mute is a toggle, not a panel. It flips the flag and redraws only the check
                    // mark of that row.
                    selfVM.isCancelled = !selfVM.isCancelled
                    funcsAdapter.data[position].checked = selfVM.isCancelled
                    funcsAdapter.notifyItemChanged(position)
                }

                "视频倒放" -> handler.sendEmptyMessage(204)
                "视频镜像" -> selfVM.progress.set(6)
            }
        }
        pressAdapter.setOnItemClickListener { _, _, position ->
            for (index in pressAdapter.data.indices) {
                // Single choice: only the tapped row stays checked. ivPressFinish reads this state
                // later.
                pressAdapter.data[index].checked = index == position
            }
            pressAdapter.notifyDataSetChanged()
        }
        mirrowAdapter.setOnItemClickListener { _, _, position ->
            for (index in mirrowAdapter.data.indices) {
                // Single choice again. The mirror step in normalClick reads the checked row.
                mirrowAdapter.data[index].checked = index == position
            }
            mirrowAdapter.notifyDataSetChanged()
        }
        // The adapter position itself is stored as the speed value, and a later tap replaces it.
        speedAdapter.setOnItemClickListener { _, _, position ->
            putTask(
                EditVideoActVM.EditTask.TASK_SPEED,
                position
            )
        }
        // 处理视频逻辑结果
        selfVM.checkResult.observe(this) { bean ->
            lifecycleScope.launch(Dispatchers.Main) {
                // A checked result closes the progress dialog. An unchecked one keeps it open and
                // shows the result's name as the message.
                if (bean.checked) {
                    progressDialog.dismiss()
                } else {
                    progressDialog.showMessage(bean.name)
                }
            }
        }
        // 任务进度
        selfVM.taskStatus.observe(this) { status ->
            if (status != -1) {
                lifecycleScope.launch(Dispatchers.Main) {
                    EditVideoWatermarkLambda(status, this@EditVideoAct).invoke(this)
                }
            }
        }
        //当前活跃界面是否弹出输入法
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    val layoutParams = selfVB.clBottomPanel.layoutParams as ConstraintLayout.LayoutParams
                    if (selfVB.clShuiyinStyle.visibility == View.VISIBLE)
                        // When the style panel is visible, the margin is reduced by the space
                        // between the style area's bottom and the input's bottom. For example, a
                        // keyboard of 800, a style bottom of 1900 and an input bottom of 1500 give
                        // a margin of 400.
                        layoutParams.bottomMargin = height - (selfVB.viewStyleBottom.bottom - selfVB.viewInputBottom.bottom)
                    else
                        layoutParams.bottomMargin = height
                    selfVB.clBottomPanel.layoutParams = layoutParams
                }

                override fun keyBoardHide(height: Int) {
                    val layoutParams = selfVB.clBottomPanel.layoutParams as ConstraintLayout.LayoutParams
                    // When the keyboard hides, the bottom panel returns to the screen bottom.
                    layoutParams.bottomMargin = 0
                    selfVB.clBottomPanel.layoutParams = layoutParams
                }
            })
    }

    override fun initView() {
        // Orientation 0 is horizontal. The other lists use grids of 3, 4 and 6 columns.
        RecyclerViewUtils.initRecyclerView(selfVB.rvShuiyinType, shuiyinAdapter, LinearLayoutManager(this, 0, false))
        RecyclerViewUtils.initRecyclerView(selfVB.rvPress, pressAdapter, GridLayoutManager(this, 3))
        RecyclerViewUtils.initRecyclerView(selfVB.rvMirrow, mirrowAdapter, GridLayoutManager(this, 4))
        RecyclerViewUtils.initRecyclerView(selfVB.rvSpeed, speedAdapter, GridLayoutManager(this, 6))
        //添加数据
        funcsAdapter.setList(createFuncsListData())
        shuiyinAdapter.setList(createShuiyinListData())
    }

    /**
     * Selects the sessionComplete branch. 4 means reversal and 9 is set for a preselected mute;
     * only 4 and 1 have branches in the callback.
     */
    var taskType = 6

    //各种功能类
    private fun createFuncsListData() = arrayListOf(
        EditVideoFuncsBean(R.mipmap.ic_edit_shuiyin, "添加水印", "shuiyin", false),
        EditVideoFuncsBean(R.mipmap.ic_edit_press, "视频压缩", "press", false),
        EditVideoFuncsBean(R.mipmap.ic_edit_mute, "视频去声音", "mute", selfVM.isCancelled),
    ).apply {
        // Reversal is offered only when the caller sets HAS_REVERSE_FUNC. Mirror is always the
        // last item.
        if (intent.getBooleanExtra("HAS_REVERSE_FUNC", false)) {
            add(
                EditVideoFuncsBean(
                    R.mipmap.ic_edit_reverse, "视频倒放", "reverse",
                    false
                )
            )
        }
        add(
            EditVideoFuncsBean(R.mipmap.ic_edit_mirror, "视频镜像", "mirror", false)
        )
    }

    private fun createShuiyinListData() = arrayListOf(
        ShuiyinBean(R.mipmap.sy_type_text, "文字水印", "text"),
        ShuiyinBean(R.mipmap.sy_type_image, "图片水印", "image"),
    )

    private val executeCallback: ExecuteCallback =
        object : ExecuteCallback() {
            override fun sessionSuss(session: FFmpegSession) {
                // Success is only logged. Follow-up work happens in sessionComplete.
                RecyclerViewUtils.logWithTag("执行成功", "video-rm-logo-util-project")
            }

            override fun sessionFail(session: FFmpegSession) {
                super.sessionFail(session)
                ToastUtil.showToast("执行失败")
            }

            override fun sessionCancel(session: FFmpegSession) {
                super.sessionCancel(session)
                RecyclerViewUtils.logWithTag("执行取消", "video-rm-logo-util-project")
            }

            override fun sessionComplete(session: FFmpegSession) {
                when (taskType) {
                    4 -> {
                        selfVM.let { vm ->
                            // The job has ended either way: the flag clears and a checked result
                            // closes the dialog.
                            vm.isProcessing = false
                            // postValue lets this run off the main thread. The checkResult
                            // observer then dismisses the dialog.
                            vm.checkResult.postValue(CheckStringBean(true, ""))
                            // Later edits and the submitted task use the reversed file from here
                            // on.
                            vm.videoPath = selfVM.reversePath
                            vm.updateForwardPath()
                            prepareVideo()
                        }
                    }

                    1 -> {
                        // For task type 1, completion keeps the dialog open with a parsing
                        // message.
                        selfVM.checkResult.postValue(CheckStringBean(false, "正在解析视频"))
                    }
                }
            }
        }
    private val dismissListener: ShuiyinView.DismissListener =
        object : ShuiyinView.DismissListener {
            override fun onDismiss() {
                // Clearing the reference makes saveShuiyin and the style controls skip the closed
                // watermark.
                selfVB.flShuiyinContainer.removeView(shuiyinView)
                shuiyinView = null
            }
        }

    private fun saveShuiyin() {
        shuiyinView?.let {
            // Converts the view's position from container pixels to video pixels. For example, a
            // left of 270 in a container 1080 wide on a video 1920 wide gives 480.
            val newLeft = it.left / selfVB.flShuiyinContainer.width.toFloat() * selfVB.egVideoView2.getVideoWidth()
            val newTop = it.top / selfVB.flShuiyinContainer.height.toFloat() * selfVB.egVideoView2.getVideoHeight()
            val shuiyinPosiInfo = ShuiyinPosiInfo(
                newLeft.toInt(),
                newTop.toInt()
            )
            // The watermark is saved as an image at watermarkPath, and only its top-left position
            // is stored in the task.
            GeneralUtil.saveViewToImage(shuiyinView?.getRealShuiYin(), selfVM.watermarkPath)
            putTask(EditVideoActVM.EditTask.TASK_SHUIYIN, shuiyinPosiInfo)
            // The watermark is used once. A second call does nothing until a new one is added.
            shuiyinView = null
        }
    }

    /** The watermark text passed the sensitive-word check: back to the watermark step. */
    fun startEditVideo() = selfVM.progress.set(2)

    /**
     * Keeps one value per task kind, so the latest choice for a kind wins.
     */
    private fun putTask(task: EditVideoActVM.EditTask, value: Any) {
        if (selfVM.taskMap.containsKey(task)) {
            selfVM.taskMap.remove(task)
        }
        selfVM.taskMap[task] = value
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tvShuiyinFinish -> {
                if (shuiyinView?.showType == 0) {
                    val vm = selfVM
                    val text = shuiyinView?.getText() ?: ""
                    // A non-empty text watermark is sent to MarkedTextCall first. On success,
                    // StartTagCountIfValid takes over, and on failure the error message is shown.
                    if (ToastUtil.isValid(text)) {
                        vm.request({ MarkedTextCall(text).call() }, StartTagCountIfValid(vm), { ToastUtil.showToast(it.errorMsg) }, true)
                    }
                }
                // A text watermark closes its panel once api/mark finds no sensitive word (startEditVideo).
                if (shuiyinView?.showType != 0 || !ToastUtil.isValid(shuiyinView?.getText()))
                selfVM.progress.set(2)
                // This runs in every case. The braceless if above guards only the progress line.
                KeyboardUtils.hideSoftInput(this)
            }

            R.id.viewBackClick -> {
                finish()
            }

            R.id.tvYulan -> {
                submitTask()
            }

            R.id.ivPressBack -> {
                selfVM.progress.set(1)
            }

            R.id.ivPressFinish -> {
                selfVM.progress.set(1)
                // Maps the checked label to a level: 流畅 3, 标清 2, 高清 1. If no row is checked, no
                // press task is stored and any earlier one is kept.
                var quality = -1
                for (bean in pressAdapter.data) {
                    if (bean.checked) {
                        when (bean.name) {
                            "流畅" -> quality = 3
                            "标清" -> quality = 2
                            "高清" -> quality = 1
                        }
                    }
                }
                if (quality != -1) {
                    putTask(EditVideoActVM.EditTask.TASK_PRESS, quality)
                }
            }
        }
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.viewKeyboardClick -> {
                selfVB.clShuiyinStyle.visibility = View.GONE
                selfVB.tvKeyboard.setTextColor(getColor(R.color.edit_tab_selected))
                selfVB.tvYangshi.setTextColor(getColor(R.color.edit_tab_normal))
            }

            R.id.viewYangshiClick -> {
                selfVB.clShuiyinStyle.visibility = View.VISIBLE
                selfVB.tvKeyboard.setTextColor(getColor(R.color.edit_tab_normal))
                selfVB.tvYangshi.setTextColor(getColor(R.color.edit_tab_selected))
            }

            R.id.viewPlayControl -> {
                //状态 3 为正在播放
                if (selfVB.egVideoView2.playState == 3)
                    selfVB.egVideoView2.pause()
                else
                    selfVB.egVideoView2.resume()
            }

            R.id.tvNextStape -> {
                // tvNextStape moves the steps forward in the order mirror (6), speed (7),
                // watermark (2), then submit.
                if (selfVM.progress.get() == 6) {
                    selfVM.progress.set(7)
                    selfVB.tvTitle.text = "选择倍速"
                    // Mirror labels map to actions 1 to 4. For example, 左右镜像 gives 1. Nothing
                    // checked stores no mirror task.
                    var action = -1
                    for (bean in mirrowAdapter.data) {
                        if (bean.checked) {
                            when (bean.name) {
                                "上下对称" -> action = 4
                                "上下镜像" -> action = 2
                                "左右对称" -> action = 3
                                "左右镜像" -> action = 1
                            }
                        }
                    }
                    if (action != -1) {
                        putTask(EditVideoActVM.EditTask.TASK_MIRROW, action)
                    }
                    selfVB.tvTips.text = "调整速度可以有效降低重复度"
                } else if (selfVM.progress.get() == 7) {
                    selfVM.progress.set(2)
                    selfVB.tvTips.text = "添加水印可以有效降低重复度"
                    selfVB.tvTitle.text = "添加水印"
                    selfVB.tvNextStape.text = "完成"
                } else if (selfVM.progress.get() == 2) {
                    // The watermark is saved before the flags are checked, so it joins the same
                    // taskMap that submitTask copies.
                    saveShuiyin()
                    if (selfVM.isCancelled) putTask(EditVideoActVM.EditTask.TASK_MUTE, true)
                    // An MD5 task is added only when no output path has been set yet.
                    if (TextUtils.isEmpty(selfVM.outputPath)) {
                        putTask(EditVideoActVM.EditTask.TASK_MD5, "MD5")
                    }
                    submitTask()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is closed here so it does not outlive the activity.
        progressDialog.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Playback stops when the screen is no longer visible.
        selfVB.egVideoView2.pause()
    }

}
