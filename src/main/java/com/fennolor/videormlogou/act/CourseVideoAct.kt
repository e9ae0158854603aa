/*
 * Plays one course's lessons in a full-screen, screenshot-blocking player above a play list, and
 * remembers where each lesson was left. The course arrives as JSON in the intent, each lesson gets
 * a WatchHistory restored from MMKV, and the first lesson starts at its saved second. The player's
 * progress callback writes into the selected lesson's history, and onDestroy saves all histories
 * under the course id. A height animator collapses the video area at start and whenever the drag
 * handle is tapped.
 */
package com.fennolor.videormlogou.act

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager
import app.ui.CourseVideoAnimatorListener
import app.ui.DragTouchListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.CourseClassAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.beans.CourseCard
import com.fennolor.videormlogou.beans.WatchHistory
import com.fennolor.videormlogou.databinding.ActCourseVideoBinding
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.util.MMKVUtil
import com.fennolor.videormlogou.vm.CourseVideoActVM
import com.fennolor.videormlogou.widget.EgVideoView
import event.BindEvent
import common.setClickListeners
import toast.ToastUtil
import util.RecyclerViewUtils

class CourseVideoAct : BaseVMActivity<ActCourseVideoBinding, CourseVideoActVM>() {

    var courseCard: CourseCard? = null
    @JvmField
    var isPlayerExpanded = false // 播放器是否展开
    @JvmField
    var dragOffset = 0f // 拖动偏移量
    @JvmField
    var dragAnimator: ValueAnimator? = null
    var heightAnimator: ValueAnimator? = null
    val courseAdapter =  CourseClassAdapter()
    /**
     * initSelfConfig overwrites this, so the 250 dp default only holds until then.
     */
    @JvmField
    var collapsedHeight = SizeUtils.dp2px(250f) // 缩小时的高度（250dp）
    @JvmField
    val expandedHeight = SizeUtils.dp2px(650f) // 展开时的高度（650dp）

    companion object{
        const val defaultFlag = 0
    }

    override fun getLayoutId() = R.layout.act_course_video

    override fun bindViewModel(binding: ActCourseVideoBinding, vm: CourseVideoActVM) {

    }

    override fun initSelfConfig() {
        setFullScreen(true)
        // FLAG_SECURE blocks screenshots and screen recording of this window while it is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        lifecycle.addObserver(selfVB.egVideoView)
        courseCard = GsonUtils.fromJson(intent.getStringExtra("JSON_OF_COURSE_ITEM"), CourseCard::class.java)
        // Only the first lesson is marked selected, and the progress listener finds the playing
        // lesson by this flag.
        courseCard?.courses?.getOrNull(0)?.select = true
        if (ToastUtil.isValid(courseCard?.id)){
            val id = courseCard!!.id
            val courseCount = courseCard!!.courses.size
            val watchHistoryStr = MMKVUtil.WatchedVideo.getWatchHistory(id)
            val storedList: List<WatchHistory>? =
                GsonUtils.fromJson(watchHistoryStr, GsonUtils.getListType(WatchHistory::class.java))
            RecyclerViewUtils.logWithTag(watchHistoryStr, "测试存储")
            // 没有存储记录时，为每节课生成一条空的观看记录
            val watchHistoryList = storedList ?: (0 until courseCount).map { WatchHistory(it) }
            // A stored list shorter than the course is padded by index: with 3 stored entries and
            // 5 lessons, lessons 3 and 4 get fresh WatchHistory(3) and WatchHistory(4). Extra
            // stored entries are ignored.
            courseCard?.courses?.forEachIndexed { index, course ->
                course.histOry = watchHistoryList.getOrNull(index) ?: WatchHistory(index)
            }

        }

        courseAdapter.setNewInstance(courseCard?.courses?.toMutableList())

        // The collapsed height is the screen height minus 640 scaled units. For example, a 2400 px
        // screen with a factor of 2.5 gives 2400 - 1600 = 800 px.
        collapsedHeight = (ScreenUtils.getScreenHeight() - GeneralUtil.getScreentPointOfApp() * 640).toInt()
    }

    override fun initListener() {
        setClickListeners(this, selfVB.ivBack, selfVB.dragHandle)
        val course = courseCard?.courses?.getOrNull(0)
        // An empty URL is passed when there is no first lesson. The saved jumpSec is in seconds
        // and becomes milliseconds, so 65 turns into 65000.
        selfVB.egVideoView.playVideo(
            url = course?.course ?: "",
            startPosition = course?.histOry?.jumpSec?.times(1000)?.toLong() ?: 0L
        )
        // A tapped lesson becomes the selected one and plays from where it was left.
        courseAdapter.setOnItemClickListener { _, _, position ->
            courseAdapter.data.forEachIndexed { index, item -> item.select = index == position }
            courseAdapter.notifyDataSetChanged()
            val item = courseAdapter.getItem(position)
            selfVB.egVideoView.playVideo(item.course, (item.histOry?.jumpSec ?: 0) * 1000L)
        }
    }

    override fun initData() {
        animateVideoHeight()
        selfVB.egVideoView.setBtmUI10dp(true)
        selfVB.titleText.text = "共${courseCard?.courses?.size ?: 0}节"
        RecyclerViewUtils.initRecyclerView(
            selfVB.rvPlayList, adapter = courseAdapter
        )
        selfVB.rvPlayList.isNestedScrollingEnabled = false
        selfVB.timeText.text = courseCard?.name
        selfVB.rootLayout.setOnTouchListener(
            DragTouchListener(
                this
            )
        )
        selfVB.egVideoView.setSetPlayProgressChangeListener(object :EgVideoView.PlayProgressListener{
            override fun onProgressChanged(position: Long, progress: String) {
                val currentPlaying = courseAdapter.data.find { it.select }
                // Positions arrive in milliseconds and are truncated to whole seconds, so 65432 ms
                // is stored as 65. Only the lesson whose select flag is set is updated.
                currentPlaying?.histOry?.jumpSec = (position / 1000).toInt()
                currentPlaying?.histOry?.lastWth = "上次学习到$progress"
                RecyclerViewUtils.logWithTag(GsonUtils.toJson(currentPlaying?.histOry), "测试监听")
            }
        })
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun normalClick(v: View?) {

    }

    override fun singeClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> finish()
            R.id.drag_handle -> animateVideoHeight()
        }
    }

    override fun onDestroy() {
        // 保存每节课的观看进度
        if (ToastUtil.isValid(courseCard?.id)) {
            // Lessons with no history are dropped before saving. The restore step in
            // initSelfConfig gives every lesson one, so the saved indices still line up with the
            // lessons.
            val histories = courseAdapter.data.mapNotNull { it.histOry }
            val json = GsonUtils.toJson(histories)
            MMKVUtil.WatchedVideo.putWatchHistory(courseCard!!.id, json)
        }
        super.onDestroy()
    }


    /**
     * 开始缩小时的动画
     */
    fun animateVideoHeight() {
        // 如果动画正在运行，则不执行
        if (heightAnimator?.isRunning == true) return

        val targetHeight = collapsedHeight // 目标高度为收起时的高度

        // The animator starts from rootLayout's present height and feeds each value between it and
        // collapsedHeight to CourseVideoAnimatorListener over 300 ms.
        heightAnimator = ValueAnimator.ofInt(
            selfVB.rootLayout.height,
            targetHeight
        ).apply {
            addUpdateListener(CourseVideoAnimatorListener(this@CourseVideoAct, 0))
            duration = 300
            start()
        }
        RecyclerViewUtils.hide(selfVB.dragHandle)
        playerState = 2

    }

    /**
     * Holds 1 until the first collapse and 2 after animateVideoHeight has run; like the drag state
     * above, it is exposed as a plain field.
     */
    @JvmField
    var playerState = 1
}
