/*
 * MainActivity hosts four fragment pages in a view pager that only the bottom tab bar moves, and
 * it runs one queued video-processing task at a time through FFMPEGUtil. E takes the last TaskItem
 * from the view model and either runs one moveSy job or starts the edit chain in C. In the edit
 * chain, each step's success callback calls C with the next index. Every outcome ends in B, which
 * clears taskRunning and writes the state to the task's database row, keyed by selfVM.keyword, and
 * then a REFRESH_TASK_LIST_TAG event is posted. The activity also shows coupons and refreshes
 * fragments when the view model emits.
 */
package com.fennolor.videormlogou

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.vm.callback.NoOpErrorHandlerE
import app.vm.callback.NoOpStringCallback
import app.vm.callback.ReduceTypeCountRequest
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseVMActivity
import app.taskstore.TaskItem
import app.vm.callback.CouponListCallback
import app.vm.callback.VipCouponRequest
import com.fennolor.videormlogou.adp.SpeedControlAdaper
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.beans.ShuiyinPosiInfo
import com.fennolor.videormlogou.ext.FragmentsStateAdapter
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.FFMPEGUtil
import com.fennolor.videormlogou.vm.EditVideoActVM
import com.fennolor.videormlogou.beans.VipCoupon
import com.fennolor.videormlogou.databinding.ActMainBinding
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.dialog.HomeVipDialog
import com.fennolor.videormlogou.dialog.VipCouponDialog
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.frm.CourseFM
import com.fennolor.videormlogou.frm.HomeFM
import com.fennolor.videormlogou.frm.MyFM
import com.fennolor.videormlogou.frm.VipFM
import com.fennolor.videormlogou.util.ExecuteCallback
import com.fennolor.videormlogou.vm.FrmMyVM
import com.fennolor.videormlogou.vm.FrmVipVM
import com.fennolor.videormlogou.vm.MainVM
import com.fennolor.videormlogou.widget.BottomTabView
import util.RecyclerViewUtils
import event.BindEvent
import app.vm.callback.TaskListStateUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.arthenica.ffmpegkit.FFmpegSession
import toast.ToastUtil
import yj.v3.pt.Loader
import yj.v3.pt.hidden.Hidden0

class MainActivity : BaseVMActivity<ActMainBinding, MainVM>() {

    companion object {
        const val DEFAULT_CODE = 0

        // Binds the native implementations of this class's external methods
        init {
            Loader.registerNativesForClass(0, MainActivity::class.java)
            Hidden0.special_clinit_0_160(MainActivity::class.java)
        }

        @JvmStatic
        external fun D(activity: MainActivity): String
    }

    /**
     * Set to true when E starts a task and to false whenever B records the task's end state.
     */
    var taskRunning = false

    var homeVipDialog: HomeVipDialog? = null

    /**
     * Assigned in initView; if CouponListLambda runs before that, accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vipConponDialog: VipCouponDialog

    val fragments = arrayListOf<Fragment>()

    /**
     * The list order is the pager and tab order: 0 home, 1 course, 2 VIP, 3 my. It is filled in
     * the instance initializer, so it is complete before initView builds the adapter.
     */
    init {
        fragments.add(HomeFM())
        fragments.add(CourseFM())
        fragments.add(VipFM())
        fragments.add(MyFM())
    }

    /**
     * Stores the running task's state (2 done, 3 failed, 5 cancelled) and frees the runner.
     */
    fun B(state: Int) {
        // Cleared synchronously, before the database write that follows has run.
        taskRunning = false
        // The write runs on the IO dispatcher, and changeTaskState reads selfVM.keyword only when
        // the coroutine actually runs.
        lifecycleScope.launch(Dispatchers.IO) { changeTaskState(state) }
    }

    /**
     * Runs step [currentTask] of the queued edits on the output of the step before it; after the
     * last one the task is done.
     */
    fun C(currentTask: Int) {
        val vm = selfVM
        // Step order follows the map's iteration order, and the list is rebuilt on every call, so
        // the map must stay unchanged while the steps run.
        val tasks = vm.callbacks.entries.toList()
        // Step 0 reads vm.token and step n reads the file written by step n-1, so step 2 reads
        // task_<keyword>_step_1.mp4. This is computed before the bounds check, so the final pass
        // gets the last step's output.
        val input = if (currentTask == 0) vm.token else stepOutput(currentTask - 1)
        // With three steps, C(3) copies the step_2 file to vm.nickname; with an empty map, C(0)
        // copies vm.token straight to it.
        if (currentTask >= tasks.size) {
            FileUtils.copy(input, vm.nickname)
            B(2)
            vm.isFirstLoad = false
            // Emptied so that the next edit task starts with no leftover steps.
            vm.callbacks.clear()
            postEvent(BindEvent("REFRESH_TASK_LIST_TAG", 2))
            ToastUtil.showToast("任务处理完成")
            return
        }
        val out = stepOutput(currentTask)
        // The callback keeps this index so that a successful run continues with the next step.
        val callback = DoTaskCallback(this, currentTask)
        val (task, value) = tasks[currentTask]
        when (task) {
            EditVideoActVM.EditTask.TASK_SHUIYIN -> (value as ShuiyinPosiInfo).let {
                FFMPEGUtil.addSY(input, out, it.left, it.top, vm.watermarkPath, callback)
            }
            EditVideoActVM.EditTask.TASK_PRESS ->
                FFMPEGUtil.compressVideo(input, out, value as Int, vm.surplusRange ?: Pair(1280, 720), callback)
            EditVideoActVM.EditTask.TASK_MUTE -> FFMPEGUtil.muteVideo(input, out, callback)
            EditVideoActVM.EditTask.TASK_MIRROW -> FFMPEGUtil.mirrowVideo(input, out, value as Int, callback)
            EditVideoActVM.EditTask.TASK_SPEED ->
                FFMPEGUtil.speedVideo(SpeedControlAdaper().data[value as Int].name.removeSuffix("X").toFloat(), input, out, callback)
            EditVideoActVM.EditTask.TASK_MD5 -> {
                // This call takes no callback, so the step counts as done once it returns, and C
                // recurses synchronously into the next step.
                FFMPEGUtil.changeMd5V2(input, out)
                C(currentTask + 1)
            }
        }
    }

    // each task's steps have their own files: the step commands do not overwrite
    private fun stepOutput(index: Int) = PathUtils.getExternalAppCachePath() + "/task_${selfVM.keyword}_step_$index.mp4"

    /**
     * Starts the queued task: the erase task of RmMaskedVideoAct (page 1) or the edits of
     * EditVideoAct (page 2).
     */
    fun E() {
        val vm = selfVM
        // Nothing starts if there are no items or if the last item is not a TaskItem.
        val item = vm.items.lastOrNull() as? TaskItem ?: return
        vm.isFirstLoad = true
        taskRunning = true
        // The uid becomes the key that stepOutput uses to name files and that changeTaskState uses
        // to find the row.
        vm.keyword = item.uid
        if (vm.pageIndex == 1) {
            // Page 1 runs a single job from videoPath to videoComxPath using the rectangle l, t,
            // w, h, and Task1Callback handles its outcome.
            FFMPEGUtil.moveSy(item.videoPath, item.videoComxPath, item.l, item.t, item.w, item.h, Task1Callback(this))
        } else {
            // The timestamp gives each edit task its own final file, and changeTaskState later
            // stores this path as videoComxPath for type 2 tasks.
            vm.nickname = PathUtils.getExternalAppCachePath() + "/EditVideo" + System.currentTimeMillis() + ".mp4"
            C(0)
        }
    }

    override fun initSelfConfig() {
        hideTitleBar = true
    }

    override fun initView() {
        vipConponDialog = VipCouponDialog(this)
        selfVB.viewPager.adapter = FragmentsStateAdapter(this, fragments)
        // Swiping is disabled, so pages change only through BottomTabListener.
        selfVB.viewPager.isUserInputEnabled = false
        // The limit equals the fragment count (4), so every page stays created across tab
        // switches.
        selfVB.viewPager.offscreenPageLimit = fragments.size
        selfVB.bottomTabView.tabChangeListener = BottomTabListener(this)
    }

    override fun initData() {
        if (App.isLoggedIn) selfVM.getBasicUserInfo()
        selfVM.request({ VipCouponRequest.request() }, CouponListCallback(selfVM))
        // TaskListStateUpdater receives the coroutine's scope and runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) { TaskListStateUpdater.update(this) }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results reach every fragment that is a BaseFragment; other fragments are skipped.
        for (fragment in fragments) {
            (fragment as? BaseFragment)?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onEventMessage(event: BindEvent) {
        if (event.tag == "LOGIN_SUCCESS" || event.tag == "BIND_VEENT") selfVM.getBasicUserInfo()
    }

    override fun normalClick(v: View?) {}

    override fun bindViewModel(binding: ActMainBinding, viewModel: MainVM) {
        // Coupons open the coupon dialog, loginCount changes refresh the fragments, and a true
        // showSecondOpenTip opens VipAct.
        viewModel.coupons.observe(CouponListLambda(this))
        viewModel.loginCount.observe(FragmentRefreshLambda(this))
        viewModel.showSecondOpenTip.observe(VipLaunchLambda(this))
    }

    override fun singeClick(v: View?) {}

    override fun getLayoutId(): Int = R.layout.act_main

    class BottomTabListener(private val activity: MainActivity): BottomTabView.TabChangeListener {
        override fun onTabChanged(position: Int) {
            // The tab position is used directly as the pager index, so the tab order must match
            // the fragments order.
            activity.selfVB.viewPager.setCurrentItem(position)
        }
    }

    class FragmentRefreshLambda(private val activity: MainActivity): (Int) -> Unit {
        override fun invoke(value: Int) {
            // The emitted value is ignored; only VipFM, MyFM and CourseFM refresh, and HomeFM is
            // left as it is.
            for (fragment in activity.fragments) {
                when (fragment) {
                    is VipFM -> {
                        fragment.selfVM.refreshUserInfo()
                    }

                    is MyFM -> {
                        fragment.selfVM.loadData()
                    }

                    is CourseFM -> {
                        fragment.refreshBuyButton()
                    }
                }
            }
        }
    }

    class VipLaunchLambda(private val activity: MainActivity): (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) 
            // Opened through launcher, so its result comes back to handleActivityResult and from
            // there to the fragments.
            activity.launcher.launch(Intent(activity, VipAct::class.java))
        }
    }

    class CouponListLambda(private val activity: MainActivity): (List<VipCoupon>) -> Unit {
        override fun invoke(list: List<VipCoupon>) {
            // An empty list shows nothing, and the dialog's countdown comes from the first
            // coupon's ctTime.
            if (list.isNotEmpty()) {
                activity.vipConponDialog.coupons = list.toMutableList()
                activity.vipConponDialog.countDownMillis = list[0].ctTime
                activity.vipConponDialog.show()
            }
        }
    }

    class Task1Callback(private val activity: MainActivity): ExecuteCallback() {
        override fun sessionSuss(session: FFmpegSession) {
            // Both the reply and any error of this request are discarded by the no-op handlers.
            activity.selfVM.request(
                { ReduceTypeCountRequest.request() },
                NoOpStringCallback,
                NoOpErrorHandlerE,
                false
            )
            // This decrements the locally held count at index 5 of App.freeTimes.
            App.freeTimes[5]--
            activity.B(2)
            activity.selfVM.isFirstLoad = false
            activity.postEvent(BindEvent("REFRESH_TASK_LIST_TAG", 1))
            ToastUtil.showToast("任务处理完成")
            RecyclerViewUtils.logWithTag("TASK1-suss-","video-rm-logo-util-project")
        }

        override fun sessionCancel(session: FFmpegSession) {
            super.sessionCancel(session)
            activity.apply {
                selfVM.isFirstLoad = false
                B(5)
                postEvent(BindEvent("REFRESH_TASK_LIST_TAG", 1))
                // The logged flag is true when the return code is neither 0 nor 255.
                RecyclerViewUtils.log("TASK1-cancel-" + (session.returnCode.value != 0 && session.returnCode.value != 255))
            }
        }

        override fun sessionFail(session: FFmpegSession) {
            super.sessionFail(session)
            activity.apply {
                selfVM.isFirstLoad = false
                B(3)
                postEvent(BindEvent("REFRESH_TASK_LIST_TAG", 1))
                ToastUtil.showToast("处理失败")
                // The logged flag is true when the return code is neither 0 nor 255, the same
                // check as on cancel.
                RecyclerViewUtils.log("TASK1-fail-" + (session.returnCode.value != 0 && session.returnCode.value != 255))
            }
        }
    }

    class DoTaskCallback(private val activity: MainActivity, private val currentTask: Int): ExecuteCallback() {
        override fun sessionCancel(session: FFmpegSession) {
            activity.apply {
                // Cancelling one step ends the whole chain, because C is not called again.
                RecyclerViewUtils.logWithTag("执行取消","video-rm-logo-util-project")
                selfVM.isFirstLoad = false
                B(3)
                postEvent(BindEvent("REFRESH_TASK_LIST_TAG", 2))
            }
        }

        override fun sessionComplete(session: FFmpegSession) {
            // Only defers to the base class; the chain advances in sessionSuss.
            super.sessionComplete(session)
        }

        override fun sessionFail(session: FFmpegSession) {
            // Two toasts are shown, and then the task is ended with state 3.
            ToastUtil.showToast("执行失败")
            ToastUtil.showToast("编辑出错，请重新尝试")
            activity.apply {
                B(3)
                selfVM.isFirstLoad = false
                postEvent(BindEvent("REFRESH_TASK_LIST_TAG", 2))
            }
        }

        override fun sessionSuss(session: FFmpegSession) {
            activity.apply {
                // FFmpegKit delivers session callbacks off the main thread, so the next step is
                // started on the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    C(currentTask + 1)
                }
            }
        }
    }

    suspend fun changeTaskState(state: Int) {
        val taskDao = AppDataBase.getInstance().libItemDao()
        // If no row matches keyword, nothing is written.
        taskDao.getTaskItemByUid((selfVM.keyword)).let {
            it?.apply {
                this@apply.taskState = state
                // Only edit tasks (type 2) get vm.nickname stored as their output path; erase
                // tasks keep the path they already had.
                if (this@apply.taskType == 2) this@apply.videoComxPath = selfVM.nickname
                AppDataBase.getInstance().libItemDao().updateTaskItem(this@apply)
            }
        }
    }

}
