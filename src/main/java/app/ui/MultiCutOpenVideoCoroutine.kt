/*
 * Opens VideoFullAct to play the finished video at the given path, with the extra that tells it to
 * show its download button.
 */
package app.ui

import android.content.Intent
import com.fennolor.videormlogou.act.MultiCutAct
import com.fennolor.videormlogou.act.VideoFullAct

class MultiCutOpenVideoCoroutine(private val act: MultiCutAct, private val resulVideoPath:String){
   suspend fun run(){
       act.startActivity(
           Intent(act, VideoFullAct::class.java).putExtra("VIDEO_PLAY_URL", resulVideoPath)
               .putExtra("DOWNLOAD_BTN_SHOWED", true)
       )
   }
}
