package app.download

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.fennolor.videormlogou.frm.DSPUrlMD5ChangeFM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadProgressTimer(
    private val diyTitle: DSPUrlMD5ChangeFM,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    private var i = 0
    /**
     * i starts at 0 and rises by one per tick, and that count is shown as the progress value.
     */
    override fun onTick(millisUntilFinished: Long) {
        diyTitle.lifecycleScope.launch(Dispatchers.Main) {
            diyTitle.progressDialog.updateProgress(i, "正在下载")
            i++
        }
    }

    override fun onFinish() {
        // Posts message 33 when the countdown ends; skipped when handler is null.
        diyTitle.handler?.sendEmptyMessage(33)
    }
}
