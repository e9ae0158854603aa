/*
 * Shows the about screen. It titles the bar, sets a white status bar, fills the view model's
 * aboutText with the app's version name and listens for taps on the about image. Taps on that
 * image are counted in clickCount, and once past the threshold they open the system's all-files
 * access settings.
 */
package com.fennolor.videormlogou.act

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActAboutBinding
import com.fennolor.videormlogou.vm.AboutActVM
import com.nirvana.tools.core.AppUtils
import event.BindEvent
import common.setClickListeners

class AboutAct : BaseVMActivity<ActAboutBinding, AboutActVM>() {
    /**
     * Counts taps on the about image. It stops growing at 9, because once it exceeds 8 each tap
     * takes the settings branch instead of incrementing.
     */
    private var clickCount = 0

    override fun initData() {

    }

    override fun initSelfConfig() {
        titleBar.titleText = "关于我们"
        setStatusBar(R.color.white, true)
    }

    override fun initView() {
        setClickListeners(this, selfVB.aboutImage)
    }

    override fun bindViewModel(binding: ActAboutBinding, model: AboutActVM) {
        binding.setViewModel(model)
        // The version name is read through App.instance each time the model is bound, and a fixed
        // label is put in front of it before it is stored in aboutText.
        selfVM.aboutText.set("版本号：${AppUtils.getVersionName(App.instance)}")
    }

    override fun onEventMessage(event: BindEvent) {
    }

    override fun singeClick(view: View?) {
    }

    /**
     * Handles taps routed through the click listeners registered in initView; only aboutImage is
     * acted on.
     */
    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.aboutImage -> {
                // Tapping the image more than 8 times opens the all-files access settings
                if (clickCount > 8) {
                    // Taps 1 to 9 raise clickCount from 0 to 9, so the tenth tap and every later
                    // one reach this check. Below Android 11 (R) those taps do nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        // The package URI points the settings screen at this app's own entry.
                        intent.setData(Uri.parse("package:" + this.packageName))
                        try {
                            startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            exception.printStackTrace()
                            // If no activity handles the per-app screen, the general all-files
                            // access list is opened instead, with no package URI.
                            val intent: Intent =
                                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            startActivity(intent)
                        }
                    }
                } else {
                    clickCount++
                }
            }
        }

    }


    override fun getLayoutId() = R.layout.act_about
}
