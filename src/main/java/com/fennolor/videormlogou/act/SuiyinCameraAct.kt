/*
 * Full-screen camera screen over CameraController. initView wires the controller to the preview,
 * places the watermark card and starts the camera. Results go to savePhoto or saveVideo according
 * to the mode at the moment they arrive. The card is rebuilt when a style is picked in
 * UsualSyDialog or the view model's weather changes. Captures are first written to fixed names in
 * the app's external cache, so each overwrites the last. They are then copied into DCIM under a
 * time-stamped name and announced to the album.
 */
package com.fennolor.videormlogou.act

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import camera.CameraController
import camera.CameraOptions
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActShuiyinCameraBinding
import com.fennolor.videormlogou.dialog.UsualSyDialog
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.SuiyinCameraActVM
import com.fennolor.videormlogou.widget.SyCameraView
import common.setClickListeners
import toast.ToastUtil
import java.io.File

/**
 * The watermark camera: CameraX preview with a time, place and weather card (SyCameraView, one of
 * four styles) that is drawn into each photo taken; photos and videos go to the album.
 */
class SuiyinCameraAct : BaseVMActivity<ActShuiyinCameraBinding, SuiyinCameraActVM>() {

    lateinit var controller: CameraController
    /**
     * Built on first use; initListener's listener setup is what creates it.
     */
    private val syDialog by lazy { UsualSyDialog(this) }
    var syView: SyCameraView? = null
    /**
     * Style number (1–4) of the card now shown, starting at 1, so weather updates can redraw the
     * same style.
     */
    private var showType = 1
    /**
     * Set by the photo and video tabs. It decides what the take button does and which save routine
     * handles a result.
     */
    private var videoMode = false

    override fun getLayoutId() = R.layout.act_shuiyin_camera

    override fun bindViewModel(binding: ActShuiyinCameraBinding, viewModel: SuiyinCameraActVM) {
    }

    override fun initSelfConfig() {
        setFullScreen(true)
    }

    override fun initView() {
        controller = CameraController(this, selfVB.cameraPreview, CameraOptions())
        // ready is true after the camera is bound and false when setup failed.
        controller.onReady = { ready ->
            selfVM.isCameraReady.set(ready)
            if (!ready) ToastUtil.showToast("相机启动失败")
        }
        // A failure only shows the controller's message; nothing is saved.
        controller.resultHandler = CameraController.ResultHandler { success, msg, uri ->
            if (!success) ToastUtil.showToast(msg) else if (videoMode) saveVideo(uri) else savePhoto(uri)
        }
        showSyView(showType)
        controller.start()
    }

    override fun initListener() {
        val root = selfVB.root
        setClickListeners(
            this, root.findViewById(R.id.ivCameraBack), root.findViewById(R.id.ivCameraTake),
            root.findViewById(R.id.ivCameraSwitch), root.findViewById(R.id.ivCameraSy),
            root.findViewById(R.id.tvCameraPhoto), root.findViewById(R.id.tvCameraVideo)
        )
        syDialog.listener = object : UsualSyDialog.TypeSelectedListener {
            override fun onTypeSelected(typeId: Int) {
                // The style is the picked entry's position plus one, e.g. the third entry gives
                // style 3. A type id missing from the list gives indexOfFirst -1, which becomes 0.
                showSyView(syDialog.adapter.data.indexOfFirst { it.imgId == typeId } + 1)
            }
        }
        // Redraws the card in the current style so it shows the new weather.
        selfVM.weather.observe { showSyView(showType) }
        // The take button reads "停止" while recording and "拍摄" otherwise.
        selfVM.isRecording.observe(this) {
            selfVB.root.findViewById<TextView>(R.id.ivCameraTake)!!.text = if (it) "停止" else "拍摄"
        }
    }

    override fun initData() {
        selfVM.getWeather()
    }

    /** Puts the card of the style (1–4) over the preview, filled with the current weather. */
    private fun showSyView(type: Int) {
        showType = type
        // The container holds a single card, so the previous one is removed first.
        selfVB.previewContainer.removeAllViews()
        syView = SyCameraView(this, type, selfVM.weather.get()).also {
            selfVB.previewContainer.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun normalClick(v: View?) {
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.ivCameraBack -> finish()
            R.id.ivCameraSwitch -> controller.switchCamera()
            R.id.ivCameraSy -> syDialog.show()
            R.id.tvCameraPhoto -> videoMode = false
            R.id.tvCameraVideo -> videoMode = true
            // Photo mode takes a picture. Video mode starts or stops a recording depending on
            // isRecording.
            R.id.ivCameraTake -> if (!videoMode) {
                controller.takePhoto(File(PathUtils.getExternalAppCachePath(), "sy_photo.jpg"))
            } else if (selfVM.isRecording.value == true) {
                controller.stopRecord()
                selfVM.isRecording.value = false
            } else {
                controller.startRecord(File(PathUtils.getExternalAppCachePath(), "sy_video.mp4"))
                // isRecording is set right after the start call, not from the recorder's events.
                selfVM.isRecording.value = true
            }
        }
    }

    /** Draws the card into the photo where it sits over the preview, and saves the photo to the album. */
    private fun savePhoto(uri: Uri?) {
        // A decoded bitmap is immutable by default, so it is copied as mutable ARGB_8888 before
        // the card can be drawn onto it. A path that fails to decode ends here with a toast.
        val photo = BitmapFactory.decodeFile(uri?.path)?.copy(Bitmap.Config.ARGB_8888, true)
        if (photo == null) {
            ToastUtil.showToast("照片保存失败")
            return
        }
        syView?.let { card ->
            val container = selfVB.previewContainer
            // A card never laid out has width 0. Measuring and laying it out at its natural size
            // gives it dimensions to draw.
            if (card.width == 0) {
                card.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                card.layout(0, 0, card.measuredWidth, card.measuredHeight)
            }
            // Maps preview pixels to photo pixels by width. A 3000-pixel-wide photo under a
            // 1000-pixel-wide preview gives 3, so a card at left 20 lands at x 60, drawn three
            // times larger. An unmeasured container keeps 1.
            val scale = if (container.width > 0) photo.width.toFloat() / container.width else 1f
            val cardBitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
            card.draw(Canvas(cardBitmap))
            Canvas(photo).apply {
                // Translating before scaling multiplies the card's position and its size by the
                // same factor.
                translate(card.left * scale, card.top * scale)
                scale(scale, scale)
                drawBitmap(cardBitmap, 0f, 0f, null)
            }
        }
        // The current time in milliseconds keeps successive shots from sharing a name.
        val target = GeneralUtil.getDCIMPath() + "shuiyin" + TimeUtils.getNowMills() + ".jpg"
        ImageUtils.save(photo, target, Bitmap.CompressFormat.JPEG)
        // Announces the new file so the album lists it.
        GeneralUtil.updateAblumRefresh(this, target)
        ToastUtil.showToast("照片已保存到相册")
    }

    private fun saveVideo(uri: Uri?) {
        val target = GeneralUtil.getDCIMPath() + "shuiyin" + TimeUtils.getNowMills() + ".mp4"
        // Copies the recorder's output path into DCIM. The cache file stays and is overwritten by
        // the next recording.
        FileUtils.copy(uri?.path, target)
        GeneralUtil.updateAblumRefresh(this, target)
        ToastUtil.showToast("视频已保存到相册")
    }
}
