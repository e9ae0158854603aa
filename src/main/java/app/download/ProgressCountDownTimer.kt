/*
 * Counts down and, on each tick, pushes a step counter to the fragment's progress dialog on the
 * main thread. When the time runs out it sends message 33 to the fragment's handler.
 */
package app.download

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.fennolor.videormlogou.frm.LocalVideoMD5ChangeFM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressCountDownTimer(
    private val fragment: LocalVideoMD5ChangeFM, millisInFuture: Long, countDownInterval: Long
)  : CountDownTimer(millisInFuture, countDownInterval) {

    private var count = 0
    override fun onTick(millisUntilFinished: Long) {
        fragment.lifecycleScope.launch(Dispatchers.Main){
            // Shows the tick count, not time left: the first tick shows 0, the second shows 1, and
            // so on.
            fragment.progressDialog.updateProgress(count, "正在下载")
            count++
        }
    }

    override fun onFinish() {
        fragment.handler?.sendEmptyMessage(33)
    }
}
