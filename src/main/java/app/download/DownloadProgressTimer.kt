package app.download

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.fennolor.videormlogou.frm.DSPUrlMD5ChangeFM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadProgressTimer(
    private val fragment: DSPUrlMD5ChangeFM,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    private var progress = 0
    /**
     * progress starts at 0 and rises by one per tick, and that count is shown as the progress value.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.progressDialog.updateProgress(progress, "正在下载")
            progress++
        }
    }

    override fun onFinish() {
        // Posts message 33 when the countdown ends; skipped when handler is null.
        fragment.handler?.sendEmptyMessage(33)
    }
}
