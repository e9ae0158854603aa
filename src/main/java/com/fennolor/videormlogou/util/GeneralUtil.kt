package com.fennolor.videormlogou.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.view.View
import app.taskstore.LibItem
import com.arthenica.ffmpegkit.FFmpegKit
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.act.AllVIFileAct
import com.fennolor.videormlogou.beans.LoginResponBean
import com.fennolor.videormlogou.beans.MediaFile
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import event.BindEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale
import java.util.UUID
import toast.ToastUtil

/**
 * The app's general helpers: files and paths, the album, sharing, times and sizes, screen scale,
 * and what follows a login.
 */
object GeneralUtil {

    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private val VIDEO_TYPES = setOf("mp4", "mov", "avi", "mkv", "flv", "3gp", "m4v", "wmv", "webm", "ts")
    private val AUDIO_TYPES = setOf("mp3", "wav", "m4a", "aac", "flac", "amr", "ogg", "wma")
    private val IMAGE_TYPES = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp")

    fun getFileName(path: String?): String = FileUtils.getFileName(path)

    /** Extension without the dot, "" when there is none. */
    fun getFileType(path: String?): String = FileUtils.getFileExtension(path)

    fun removeFileType(name: String?): String = FileUtils.getFileNameNoExtension(name)

    /** A video type the editing tools take (extension without the dot). */
    fun suppertFileType(type: String?): Boolean = type?.lowercase(Locale.ROOT) in VIDEO_TYPES

    fun isSupportAudio(name: String?): Boolean = getFileType(name).lowercase(Locale.ROOT) in AUDIO_TYPES

    /** A file of this name in the app's cache folder. */
    fun getTempleFileCacheDirPath(name: String): String = PathUtils.getExternalAppCachePath() + "/" + name

    fun deleteWhenFileExist(path: String?) {
        if (FileUtils.isFileExists(path)) FileUtils.delete(path)
    }

    /** The album folder, with a trailing "/". */
    fun getDCIMPath(): String {
        val dir = PathUtils.getExternalDcimPath() + "/"
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    /** Lets the media scanner add the file to the album. */
    fun updateAblumRefresh(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    fun updateAblumRefreshList(context: Context, paths: List<String>) {
        MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
    }

    /** Opens the app's picker (AllVIFileAct) for a video (type 1) or an image (type 0); the answer comes with [requestCode]. */
    fun openFileManager(activity: Activity?, requestCode: Int, type: Int = 1) {
        val intent = Intent(activity, AllVIFileAct::class.java)
            .putExtra("TITLE_TYPE", type)
            .putExtra("REQUEST_CODE", requestCode)
        activity?.startActivityForResult(intent, requestCode)
    }

    /** Pixels per design unit: the screen is 375 units wide. */
    fun getScreentPointOfApp(): Float = ScreenUtils.getScreenWidth() / 375f

    fun dpTPointOfApp(dp: Int): Float = dp * getScreentPointOfApp()

    fun str2Int(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    fun getFileSize(size: Long): String = ConvertUtils.byte2FitMemorySize(size, 2)

    /** Duration in milliseconds, read with ffmpeg's probe where the platform can't. */
    fun useFFmpeg2GetDuration(path: String): Long = FFMPEGUtil.getVideoDuration(path) ?: 0L

    /** Saves the video's first frame as a JPEG in the cache and returns its path, "" if none. */
    fun getFirstFrameVideoImage(path: String): String {
        val out = PathUtils.getExternalAppCachePath() + "/FirstFrame_" + getCreateTimeShort() + ".jpg"
        val session = FFmpegKit.execute("-y -i \"$path\" -frames:v 1 \"$out\"")
        return if (session.returnCode.isValueSuccess && File(out).exists()) out else ""
    }

    val createTime: String get() = TimeUtils.getNowString()

    /** A time stamp for file names, e.g. 20240105093012. */
    fun getCreateTimeShort(): String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"))

    fun getCreateTimeYmd(): String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

    /** Seconds as ffmpeg's time, e.g. 61.5 -> 00:01:01.500. */
    fun formatSecTime(seconds: Double): String {
        val whole = seconds.toLong()
        return String.format(Locale.ROOT, "%02d:%02d:%06.3f", whole / 3600, whole % 3600 / 60, seconds - whole / 60 * 60)
    }

    /** Milliseconds as 01:02:03, or 02:03 without [withHour]. */
    fun getDrationString(duration: Long, withHour: Boolean): String {
        val s = duration / 1000
        return if (withHour) String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60)
    }

    fun randomrandomAlphanumeric(count: Int): String {
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..count).map { chars.random() }.joinToString("")
    }

    fun getUUID(): String = UUID.randomUUID().toString().replace("-", "")

    /** Sends the file to a WeChat chat through the WeChat SDK. */
    fun shareFileToWx(path: String?, context: Context) {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        if (!api.isWXAppInstalled) {
            ToastUtil.showToast("您还没有安装微信")
            return
        }
        val file = File(path ?: "")
        val message = WXMediaMessage(WXFileObject(file.absolutePath)).apply { title = file.name }
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "file" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }

    /** The system share sheet for a stored video. */
    fun shareVideo(item: LibItem) {
        val file = File(item.fileRealPath ?: "")
        val intent = Intent(Intent.ACTION_SEND).setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        App.instance.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Writes [content] to a .txt file and returns its path: in the Download folder when [toDownload]
     * (with a toast), else in the cache (for sharing).
     */
    fun createTxt(content: String?, toDownload: Boolean): String {
        val dir = if (toDownload) PathUtils.getExternalDownloadsPath() else PathUtils.getExternalAppCachePath()
        val path = "$dir/文本${getCreateTimeShort()}.txt"
        val ok = FileIOUtils.writeFileFromString(path, content ?: "")
        if (toDownload) ToastUtil.showToast(if (ok) "已导出到$path" else "导出失败")
        return path
    }

    /** Videos and images in [dir], newest first. */
    fun getAllVIFiles(context: Context, dir: String?): List<MediaFile> =
        FileUtils.listFilesInDir(dir ?: "").sortedByDescending { it.lastModified() }.mapNotNull {
            val type = getFileType(it.name).lowercase(Locale.ROOT)
            when (type) {
                in VIDEO_TYPES -> MediaFile(it.absolutePath, useFFmpeg2GetDuration(it.absolutePath), 1)
                in IMAGE_TYPES -> MediaFile(it.absolutePath, 0, 2)
                else -> null
            }
        }

    /** Draws the view into a PNG at [path]. */
    fun saveViewToImage(view: View?, path: String) {
        if (view == null || view.width == 0 || view.height == 0) return
        ImageUtils.save(ImageUtils.view2Bitmap(view), path, Bitmap.CompressFormat.PNG)
    }

    /** Marks an MP3 as AI-generated (AIGC) in its ID3 tags. */
    fun addAIGCTagInMp3(inPath: String, outPath: String) {
        deleteWhenFileExist(outPath)
        FFmpegKit.execute("-y -i \"$inPath\" -c copy -metadata comment=AIGC -metadata description=AIGC \"$outPath\"")
    }

    fun onUMengClickEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    /** Keeps the logged-in user and its token, remembers how it logged in and tells the screens. */
    fun loginSuccess(data: LoginResponBean?, loginType: String) {
        if (data == null) return
        App.loginUser = data
        App.isLoggedIn = true
        App.isVip = data.is_vip
        SPUtils.getInstance().put("token", data.token ?: "")
        SPUtil.putVip(data.is_vip)
        SPUtil.lastLoginState = loginType
        EventBus.getDefault().post(BindEvent("LOGIN_SUCCESS", loginType))
    }
}
