/*
 * Runs FFMPEGUtil's edit commands through FFmpegKit on a 2-second 320x240 test clip with a sine
 * tone, made by the system ffmpeg before each test, then inspects the outputs with FFprobeKit:
 * frame size, stream types, durations and frame rate. Each FFMPEGUtil call takes an
 * ExecuteCallback; the Ended subclass records which outcome method fired and opens a latch from
 * sessionComplete, and run blocks on that latch for up to 60 s. The recorded outcome is therefore
 * complete only if sessionComplete comes after the outcome method of each session. Utils.init
 * hands the application to the utilcode library before any command runs.
 */
package com.fennolor.videormlogou.util

import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.StreamInformation
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FFMPEGUtilTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var src: String

    @Before
    fun makeVideo() {
        Utils.init(RuntimeEnvironment.getApplication())
        // The input string is split on single spaces, so no argument may contain one; -shortest
        // ends the clip with its shorter stream.
        src = ffmpeg("-f lavfi -i testsrc=duration=2:size=320x240:rate=25 -f lavfi -i sine=duration=2 -pix_fmt yuv420p -shortest", "src.mp4")
    }

    @Test
    fun oneKeyEditsWriteTheEditedVideo() {
        // Covering the rectangle at (10,10) of 60x40 must keep the 320x240 frame.
        assertSuccess(run { FFMPEGUtil.moveSy(src, out("delogo.mp4"), 10, 10, 60, 40, it) })
        assertEquals("320x240", size(out("delogo.mp4")))
        assertSuccess(run { FFMPEGUtil.mirrowVideo(src, out("mirror.mp4"), 3, it) })
        // Mode 3 is expected to double the width, 320 to 640, with the height unchanged.
        assertEquals("640x240", size(out("mirror.mp4")))
        assertSuccess(run { FFMPEGUtil.speedVideo(2f, src, out("speed.mp4"), it) })
        // Speed 2 should halve both 2 s streams; rounding x * 2 and halving snaps to the nearest
        // 0.5 s, so 0.98 s counts as 1.0.
        assertEquals(listOf(1.0, 1.0), streams(out("speed.mp4")).map { Math.round(it.duration() * 2) / 2.0 })
        val png = ffmpeg("-f lavfi -i color=red:size=32x32 -frames:v 1", "sy.png")
        assertSuccess(run { FFMPEGUtil.addSY(src, out("mark.mp4"), 20, 20, png, it) })
        // Overlaying the 32x32 image at (20,20) is expected to leave a frame rate of exactly 60/1.
        assertEquals("60/1", streams(out("mark.mp4")).first().getStringProperty("r_frame_rate"))
        assertSuccess(run { FFMPEGUtil.compressVideo(src, out("small.mp4"), 3, Pair(320, 240), it) })
        // Level 3 with a given size of 320x240 is expected to give 640x480.
        assertEquals("640x480", size(out("small.mp4")))
        // a 1920x1080 source at level 2: 720 wide, its height made even for x264
        assertSuccess(run { FFMPEGUtil.compressVideo(src, out("hd.mp4"), 2, Pair(1920, 1080), it) })
        // The size passed in, not the file's own, decides the result: 720 × 1080 / 1920 = 405, and
        // the even height below that is 404.
        assertEquals("720x404", size(out("hd.mp4")))
        assertSuccess(run { FFMPEGUtil.muteVideo(src, out("mute.mp4"), it) })
        // The muted file keeps the video stream alone.
        assertEquals(listOf("video"), types(out("mute.mp4")))
        assertSuccess(run { FFMPEGUtil.reverseVideo(src, out("reverse.mp4"), it) })
        // Reversing keeps both streams, video first.
        assertEquals(listOf("video", "audio"), types(out("reverse.mp4")))
    }

    @Test
    fun multiClipStepsScaleSpeedJoinAndCarryTheAudio() {
        assertSuccess(run { FFMPEGUtil.scaleVideo(src, out("scale.mp4"), 480, 480, 1, 480, it) })
        // Arguments 480, 480, 1, 480 are expected to give a 480x480 frame.
        assertEquals("480x480", size(out("scale.mp4")))
        assertSuccess(run { FFMPEGUtil.speedVideoFast(src, out("fast.mp4"), 2f, it) })
        // The fast variant leaves a single stream of about 1 s.
        assertEquals(1.0, Math.round(streams(out("fast.mp4")).single().duration() * 2) / 2.0, 0.0)
        // A concat-demuxer list naming the same clip twice.
        val list = File(dir.root, "list.txt").apply { writeText("file '$src'\nfile '$src'\n") }
        assertSuccess(run { FFMPEGUtil.concatVideo(list.path, out("concat.mp4"), it) })
        // The joined file is expected to hold one stream of 2 + 2 = 4 s.
        assertEquals(4.0, Math.round(streams(out("concat.mp4")).single().duration()).toDouble(), 0.0)
        assertSuccess(run { FFMPEGUtil.getAudioFile(src, out("audio.m4a"), it) })
        assertEquals(listOf("audio"), types(out("audio.m4a")))
        // Puts the extracted audio onto the one-stream joined file, which then has video and audio
        // again.
        assertSuccess(run { FFMPEGUtil.bkA2V(out("concat.mp4"), out("back.mp4"), out("audio.m4a"), it) })
        assertEquals(listOf("video", "audio"), types(out("back.mp4")))

        // Given a base path without extension, extractAFV is expected to return it with .aac
        // appended.
        val extracted = AudioExtractor().extractAFV(src, out("audioOfExtractWord"))
        assertEquals(out("audioOfExtractWord.aac"), extracted)
        assertEquals(listOf("audio"), types(extracted))
        // fast.mp4 holds no audio stream, and extractAFV is then expected to return an empty
        // string.
        assertEquals("", AudioExtractor().extractAFV(out("fast.mp4"), out("none")))
    }

    @Test
    fun cancelStopsTheRunningTaskAndAFailedCommandReportsFailure() {
        val cancelled = run {
            // -re reads the source at its own rate, so the 60 s source is still running when the
            // cancel comes 1 s later.
            FFMPEGUtil.runCmd("-re -f lavfi -i testsrc=duration=60 -f null -", it)
            Thread.sleep(1000)
            FFMPEGUtil.cancelTask()
        }
        assertEquals(listOf("cancel"), cancelled.calls)
        // FFmpegKit gives a cancelled session the return code 255.
        assertEquals(255, cancelled.session.returnCode.value)

        val failed = run { FFMPEGUtil.muteVideo(out("missing.mp4"), out("x.mp4"), it) }
        assertEquals(listOf("fail"), failed.calls)
        // The session's log carries ffmpeg's error for the missing input.
        assertTrue(failed.session.logs.any { it.message.contains("No such file") })
        // a mirror whose first pass fails reports it too
        assertEquals(listOf("fail"), run { FFMPEGUtil.mirrowVideo(out("missing.mp4"), out("m.mp4"), 3, it) }.calls)
    }

    /** Records which of its methods a session ended in. */
    private class Ended : ExecuteCallback() {
        /**
         * Outcome names in the order they fired; a correct session adds exactly one.
         */
        val calls = mutableListOf<String>()
        val done = CountDownLatch(1)
        /**
         * Set before countDown, so a reader returning from await sees it.
         */
        lateinit var session: FFmpegSession
        override fun sessionSuss(session: FFmpegSession) { calls += "suss" }
        override fun sessionFail(session: FFmpegSession) { calls += "fail" }
        override fun sessionCancel(session: FFmpegSession) { calls += "cancel" }
        override fun sessionComplete(session: FFmpegSession) {
            this.session = session
            done.countDown()
        }
    }

    /** Starts a command with a recording callback and waits until its session ends. */
    private fun run(start: (ExecuteCallback) -> Unit): Ended {
        val ended = Ended()
        start(ended)
        // Fails the test if no session ends within 60 s.
        assertTrue(ended.done.await(60, TimeUnit.SECONDS))
        return ended
    }

    private fun out(name: String) = File(dir.root, name).path

    private fun assertSuccess(ended: Ended) = assertEquals(listOf("suss"), ended.calls)

    private fun ffmpeg(input: String, name: String): String {
        // The system ffmpeg, not FFmpegKit; -y overwrites, and the output path is always last.
        val process = ProcessBuilder(listOf("ffmpeg", "-y") + input.split(" ") + out(name)).redirectErrorStream(true).start()
        // Reads the merged output to its end so the process cannot block on a full pipe.
        process.inputStream.readBytes()
        assertEquals(0, process.waitFor())
        return out(name)
    }

    private fun streams(path: String): List<StreamInformation> = FFprobeKit.getMediaInformation(path).mediaInformation.streams

    private fun types(path: String) = streams(path).map { it.getStringProperty("codec_type") }

    /**
     * Takes the first stream, which is the video stream in the files checked here.
     */
    private fun size(path: String) = streams(path).first().let { "${it.getStringProperty("width")}x${it.getStringProperty("height")}" }

    /**
     * Throws if the stream lacks a duration property.
     */
    private fun StreamInformation.duration() = getStringProperty("duration").toDouble()
}
