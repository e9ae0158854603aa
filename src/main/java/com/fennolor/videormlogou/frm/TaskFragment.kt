/*
 * Shows the task list for one taskId in a refreshable list with paging turned off. The view model
 * loads tasks at startup and on each pull-to-refresh, and the observer replaces or appends rows
 * depending on the refresh state. A REFRESH_TASK_LIST_TAG event for this taskId schedules message
 * 908, and handleMessage turns that into a list refresh. Row buttons confirm and discard a task
 * through DeleteConfirmListener, play a video, or copy the output into DCIM.
 */
package com.fennolor.videormlogou.frm

import android.content.Intent
import android.os.Message
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.act.VideoFullAct
import com.fennolor.videormlogou.util.GeneralUtil
import toast.ToastUtil
import java.io.File
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.videormlogou.MainActivity
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.TaskAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.databinding.FragmentTaskBinding
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.dialog.TextDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.vm.TaskFragmentVM
import app.taskstore.TaskItem
import event.BindEvent
import activitystack.AppActivityHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskFragment : BaseVMFragment<FragmentTaskBinding, TaskFragmentVM>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Selects which refresh events apply and is passed to every loadTaskListData call.
     */
    var taskId: Int = 0
    /**
     * The same adapter is set on the list and used by DeleteConfirmListener to remove rows.
     */
    val adapter = TaskAdapter()
    override fun handleMessage(msg: Message) {
        msg?.let {
            // Message 908 is only queued by onEventMessage; other messages are ignored.
            if (it.what == 908) {
                selfVB.taskList.onRefresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task
    }


    override fun onEventMessage(event: BindEvent) {
        event?.let {
            val tag = event.tag
            if (tag == "REFRESH_TASK_LIST_TAG") {
                val number = event.data
                if (number == taskId)
                    // Events for other task ids are ignored. The refresh runs 500 ms later, and
                    // not at all if handler is null.
                    handler?.sendEmptyMessageDelayed(908, 500)
            }
        }
    }

    val textDialog: TextDialog by lazy {
        // Lazy, so requireContext runs only on first use, while the fragment is attached.
        TextDialog(requireContext())
    }




    override fun initView() {
        selfVB.taskList.setLayoutManager(LinearLayoutManager(requireContext()))
        val taskList = selfVB.taskList
        // Paging is off, so rows are only reloaded through the refresh listener.
        taskList.loadMoreEnabled = false
        taskList.refreshEnabled = true
        selfVB.taskList.setAdapter(adapter)
    }

    override fun initData() {

    }

    override fun bindViewModel(dataBinding: FragmentTaskBinding, vm: TaskFragmentVM) = Unit

    override fun initListener() {
        selfVM.taskItems.observe {
            val taskList = selfVB.taskList
            if (it.size >= 0) {
                // taskList.isRefresh decides between replacing and appending. Afterwards the
                // refresh spinner stops, or the pull gesture is re-enabled.
                if (taskList.isRefresh) {
                    taskList.mAdapter.setList(it)
                } else {
                    taskList.mAdapter.addData(it)
                }
            }
            if (taskList.isRefresh) {
                taskList.refreshLayout.isRefreshing = false
            } else if (taskList.refreshEnabled) {
                taskList.refreshLayout.isEnabled = true
            }
        }
        // Only these three child views deliver clicks to the listener below.
        adapter.addChildClickViewIds(R.id.bt_cancel, R.id.bt_hide, R.id.indexBtn)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                // The tapped item and its position are handed to the listener now, before the
                // dialog is answered.
                R.id.bt_cancel -> textDialog.showWithButtons("确定不保存该文件吗？", "确定", "取消", DeleteConfirmListener(this, item, position))
                // A finished task (2) plays its output, any other its source.
                R.id.indexBtn -> {
                    val path = if (item.taskState == 2) item.videoComxPath else item.videoPath
                    if (!File(path).exists()) ToastUtil.showToast("糟糕！视频竟然不在了")
                    else startActivity(Intent(requireContext(), VideoFullAct::class.java)
                        .putExtra("VIDEO_PLAY_URL", path).putExtra("DOWNLOAD_BTN_SHOWED", true))
                }
                R.id.bt_hide -> {
                    // The current time in milliseconds in the name, as in "etvideo" + millis +
                    // ".mp4", gives each save a new file.
                    val destination = GeneralUtil.getDCIMPath() + "etvideo" + TimeUtils.getNowMills() + ".mp4"
                    // Copies videoComxPath whatever the task's state.
                    if (!FileUtils.copy(item.videoComxPath, destination)) ToastUtil.showToast("保存失败")
                    else {
                        // Passes the new file to the album refresh only after the copy succeeds.
                        GeneralUtil.updateAblumRefresh(requireContext(), destination)
                        ToastUtil.showToast("视频已经保存到相册")
                    }
                }
            }
        }
        selfVB.taskList.setOnLoadMoreAndRefreshListener {
            // Every refresh reloads the same taskId.
            selfVM.loadTaskListData(taskId)
        }
        // The first load starts after the observer above is registered.
        selfVM.loadTaskListData(taskId)
    }


    /**
     * The item and position are captured when the row is tapped, and that item's row is the one
     * removed on confirm.
     */
    class DeleteConfirmListener(val fragment: TaskFragment, val item: TaskItem, val position: Int) :
        TextDialog.OnDialogActionListener {
        override fun onCancel() {

        }



        override fun onConfirm() {
            // The current activity is cast to MainActivity, so any other type would throw.
            val activity = AppActivityHolder.currentActivity()
            activity?.let {
                val mainActivity = activity as MainActivity
                val mainVM = mainActivity.selfVM
                // Sets isFirstLoad to false on the main view model before the task is discarded.
                mainVM.isFirstLoad = false
            }
            fragment.lifecycleScope.launch {
                // State 5 is saved to the database first; the row removal and the cancel call then
                // run on the main dispatcher.
                item.taskState = 5
                AppDataBase.getInstance().libItemDao().updateTaskItem(item)
                withContext(Dispatchers.Main) {
                    fragment.adapter.remove(item)
                    // cancelTask receives no item, so nothing here ties the cancellation to this
                    // row.
                    FFMPEGUtil.cancelTask()
                }
            }
        }
    }
}
