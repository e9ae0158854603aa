/*
 * Base for fragments hosted by a BaseActivity: onAttach stores the host, registers with EventBus
 * until onDestroy and builds two text dialogs, and onViewCreated builds a loading dialog and a
 * main-looper handler, then runs initView, initListener and initData in that order. Clicks are
 * split into single and double clicks, login and logout events are routed to overridable hooks,
 * and page start and end are reported to analytics on resume and pause.
 */
package com.fennolor.videormlogou.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.dialog.LoadingDialog
import com.fennolor.videormlogou.dialog.TextDialog
import com.umeng.analytics.MobclickAgent
import common.StoragePermissionRequest
import event.BindEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment(), View.OnClickListener {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Android 13 and later ask for the three media read permissions and older versions ask for
         * storage read and write. If any one of them is missing, the explanation is shown in
         * externalDialog along with a request holding the list and the fragment. Otherwise
         * onPermissionGranted runs at once. Call this only after onAttach, because externalDialog
         * is lateinit.
         */
        fun requestStoragePermission(fragment: BaseFragment) {
            val permissions = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!PermissionUtils.isGranted(*permissions.toTypedArray())) {
                fragment.externalDialog.showWithContent(
                    "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。",
                    StoragePermissionRequest(permissions, fragment)
                )
            } else {
                fragment.onPermissionGranted()
            }
        }

    }

    var baseActivity: BaseActivity? = null
    var loadingDialog: LoadingDialog? = null

    private var lastClickTime: Long = 0L
    private var lastClickedView: View? = null
    var handler: Handler? = null

    /**
     * Both dialogs are created in onAttach, so reading either one earlier throws.
     */
    lateinit var internalDialog: TextDialog
    lateinit var externalDialog: TextDialog

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    fun openActivity(cls: Class<*>?) {
        val intent = Intent(baseActivity, cls)
        startActivity(intent)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a BaseActivity.
        baseActivity = context as BaseActivity
        EventBus.getDefault().register(this)
        internalDialog = TextDialog(context)
        externalDialog = TextDialog(context)
    }

    open fun handleMessage(msg: Message) {

    }

    // A second click on the same view within 1.5s counts as a double click.
    override fun onClick(v: View) {
        val currentTime = TimeUtils.getNowMills()
        // Clicks on the same view at 1000 and 2200 ms are 1200 ms apart, so the second is a double
        // click; at 1000 and 2600 ms they are 1600 ms apart, so it is a single click. The view and
        // time are stored after every click, so a third quick click also counts as a double.
        if (lastClickedView == v) {
            if (currentTime - lastClickTime > 1500) {
                onSingleClick(v)
            } else {
                onDoubleClick(v)
            }
        } else {
            onSingleClick(v)
        }
        lastClickedView = v
        lastClickTime = currentTime
    }

    abstract fun onSingleClick(v: View)

    abstract fun onDoubleClick(v: View)

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. LOGIN_SUCCESS closes the auth login page and clears its listener
     * before doAfterLogin, LOGIN_OUT calls doAfterLogout, and any other tag goes to
     * onEventMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BindEvent) {
        if (TextUtils.equals("LOGIN_SUCCESS", event.tag)) {
            App.instance.authHelper?.quitLoginPage()
            App.instance.authHelper?.setAuthListener(null)
            doAfterLogin()
        } else if (TextUtils.equals(event.tag, "LOGIN_OUT")) {
            doAfterLogout()
        } else {
            onEventMessage(event)
        }
    }

    abstract fun onEventMessage(event: BindEvent)

    open fun doAfterLogin() {

    }

    open fun doAfterLogout() {

    }

    open fun onPermissionGranted() {

    }

    open fun onPermissionDenied() {

    }

    final override fun onPause() {
        super.onPause()
        // The page name is the runtime subclass's simple name, matching onPageStart in onResume.
        MobclickAgent.onPageEnd(this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this::class.java.simpleName)
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the hidden flag is saved here; this class never reads it back.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This stays null when there is no host activity.
        loadingDialog = baseActivity?.let { LoadingDialog(it) }
        // Returning true marks each message as handled once handleMessage returns.
        handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            handleMessage(msg)
            true
        })
        initView()
        initListener()
        initData()
    }

}
