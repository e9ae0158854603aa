/*
 * Drives the course player screen under Robolectric with real short videos made by ffmpeg. It
 * serialises a course card to JSON and passes it in the intent extra, then checks the lesson list,
 * the count label and that playback starts. A second screen is built only after the first has been
 * paused, stopped and destroyed, and it must resume the first lesson where it was left. The same
 * intent, with its JSON swapped, then checks that a newly added lesson has no history of its own
 * and that a course with no lessons still opens.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.os.Looper
import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.beans.CourseCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CourseVideoActTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun listsTheLessonsPlaysTheFirstAndResumesWhereItWasLeft() {
        // Each lesson is a 5 s file registered with the media player shadow, and its path becomes
        // the lesson's entry in the card.
        val lessons = (1..2).map { lesson(it) }
        val json = GsonUtils.toJson(CourseCard("1", "短视频剪辑入门", "9.9", lessons.map { CourseCard.Course(it, false, null) }))
        // The screen reads the course from the JSON_OF_COURSE_ITEM extra, so every later screen in
        // this test reuses this intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseVideoAct::class.java).putExtra("JSON_OF_COURSE_ITEM", json)

        val first = Robolectric.buildActivity(CourseVideoAct::class.java, intent).setup()
        val act = first.get()
        // Three seconds of looper time lets playback run past the 2 s that the history check below
        // requires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, act.selfVB.rvPlayList.adapter!!.itemCount)
        assertEquals("共2节", act.selfVB.titleText.text.toString())
        assertEquals(IPlayer.STARTED, act.selfVB.egVideoView.playState)
        // A jumpSec of at least 2 after 3 s of play shows that the first lesson's position is
        // recorded while it plays.
        assertTrue(act.courseAdapter.getItem(0).histOry!!.jumpSec >= 2)
        first.pause().stop().destroy()

        // A fresh screen from the same intent must restore that position: its label starts with
        // the prefix and 00:0, which means under ten minutes, and the player is moved to 2000 ms
        // or later.
        val again = Robolectric.buildActivity(CourseVideoAct::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val history = again.courseAdapter.getItem(0).histOry!!
        assertTrue(history.lastWth.startsWith("上次学习到00:0"))
        assertTrue(again.selfVB.egVideoView.aliPlayer.currentPosition >= 2000)

        // the course got a third lesson since: it opens with no history of its own
        val longer = GsonUtils.toJson(CourseCard("1", "短视频剪辑入门", "9.9", (lessons + lesson(3)).map { CourseCard.Course(it, false, null) }))
        // Intent(intent) copies the original and replaces only the JSON, so the course id stays
        // "1" while the list grows to three lessons.
        val third = Robolectric.buildActivity(CourseVideoAct::class.java, Intent(intent).putExtra("JSON_OF_COURSE_ITEM", longer)).setup().get()
        // The new third lesson starts at 0, while the first keeps the position it already had.
        assertEquals(0, third.courseAdapter.getItem(2).histOry!!.jumpSec)
        assertTrue(third.courseAdapter.getItem(0).histOry!!.jumpSec >= 2)
        // and a course with no lessons yet opens empty
        val none = GsonUtils.toJson(CourseCard("2", "敬请期待", "9.9", emptyList()))
        // An empty lesson list still builds the screen, and its label shows a count of 0.
        val empty = Robolectric.buildActivity(CourseVideoAct::class.java, Intent(intent).putExtra("JSON_OF_COURSE_ITEM", none)).setup().get()
        assertEquals("共0节", empty.selfVB.titleText.text.toString())
    }

    /** A 5 s test video made with ffmpeg, known to the media player shadow. */
    private fun lesson(n: Int): String {
        // ffmpeg must be on the PATH; a non-zero exit fails the test before the file is used.
        val file = File(tmp.root, "lesson$n.mp4")
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=5:size=160x120:rate=10",
            "-pix_fmt", "yuv420p", file.path).redirectErrorStream(true).start()
        // All merged output is read before waitFor so that a full pipe cannot stall the process.
        ffmpeg.inputStream.readBytes()
        assertEquals(0, ffmpeg.waitFor())
        // MediaInfo(5000, 0) tells the shadow player that the file lasts 5000 ms and prepares with
        // no delay, because the shadow cannot decode the file itself.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        return file.path
    }
}
