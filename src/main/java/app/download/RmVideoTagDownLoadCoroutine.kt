/*
 * Downloads a video URL into the cache directory, preferring external storage, under an .mp4 name
 * built from the current time in milliseconds, and reports to RmVideoTagDownLoadListener.
 */
package app.download

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennolor.videormlogou.frm.RmVideoTagFM
import com.fennolor.videormlogou.net.download.DownLoadManager

suspend fun RmVideoTagDownLoadCoroutine(downLoadUrl : String,fm: RmVideoTagFM) {
    DownLoadManager.downLoad("test",
        downLoadUrl,
        PathUtils.getCachePathExternalFirst(),
        "ExtraVideo" + TimeUtils.getNowMills() + ".mp4",
        false,
        RmVideoTagDownLoadListener(fm),
    )
}
