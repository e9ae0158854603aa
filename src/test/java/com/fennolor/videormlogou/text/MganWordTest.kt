/*
 * Checks the sensitive-word screen on its three tabs under Robolectric: typed text (fragment 2), a
 * share link served by a local HTTP server (fragment 0) and a picked local video (fragment 1),
 * each starting from a signed-in free user. Results are read by collecting the text of every
 * TextView under a fragment's view and looking for the count line. Two tests tap twice to check
 * the order of the gates: logged out, the tap starts LoginAct; logged in with the free count set
 * to zero, it starts VipAct. One test first spends the link check's free uses at the backend, so
 * the app is refused there.
 */
package com.fennolor.videormlogou.text

import android.os.Looper
import android.view.View
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.AllVIFileAct
import com.fennolor.videormlogou.act.MganWordAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.frm.MinGTextFM
import com.fennolor.videormlogou.frm.MinGUrlFM
import com.fennolor.videormlogou.frm.MinGVideoFM
import com.fennolor.videormlogou.beans.ReqReduceCountBean
import com.fennolor.videormlogou.net.apiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J33–J35: sensitive words in typed text, in a shared video's speech and in a local video's speech. */
@RunWith(RobolectricTestRunner::class)
class MganWordTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun signedIn() = freeUserSignedIn()

    @After
    fun quiet() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen with the tab of [tabId] chosen. */
    private fun open(tabId: Int): MganWordAct {
        val act = Robolectric.buildActivity(MganWordAct::class.java).setup().get()
        act.findViewById<View>(tabId)!!.performClick()
        awaitUi { act.fragments.all { it.view != null } }
        return act
    }

    @Test
    fun typedTextShowsHowManyListedWordsItHolds() {
        // Index 2 of the activity's fragment list is the typed-text tab.
        val fm = open(R.id.viewLocaTextClick).fragments[2] as MinGTextFM
        // This sentence is expected to hold three listed words, so the tip must report a count of
        // 3.
        fm.selfVB.etText.setText("本品全网最低价，绝对是最好的选择")
        fm.selfVB.tvCheck.performClick()
        // texts() flattens every TextView under the fragment, so the count line is found wherever
        // it sits in the layout.
        awaitUi { "该视频存在 3 个敏感词" in fm.requireView().texts() }
        // The typed sentence must appear again among the shown texts, matched by its start.
        assertTrue(fm.requireView().texts().any { it.startsWith("本品全网最低价") })
    }

    @Test
    fun theTextCheckWantsALoginThenVipOrAFreeUse() {
        val fm = open(R.id.viewLocaTextClick).fragments[2] as MinGTextFM
        fm.selfVB.etText.setText("绝对")
        // Only the in-memory flag changes; the backend token from freeUserSignedIn stays valid for
        // the second tap.
        App.isLoggedIn = false
        fm.selfVB.tvCheck.performClick()
        awaitStarted("com.fennolor.videormlogou.act.LoginAct")
        App.isLoggedIn = true
        // freeUserSignedIn stores the count of feature type t at index t - 1, so index 4 is type
        // 5; zero means no free use is left on the device.
        App.freeTimes[4] = 0
        Thread.sleep(1600) // a second tap on the same view is a single tap again after 1.5 s
        fm.selfVB.tvCheck.performClick()
        awaitStarted(VipAct::class.java.name)
        // The tip keeps its starting text, so the second tap opened VipAct without running a
        // check.
        assertEquals("该视频存暂未发现敏感词", fm.selfVM.sensitiveTip.get().toString())
    }

    @Test
    fun aSharedVideoWhoseSpeechHoldsAListedWordIsFlagged() {
        // The spoken "casino" is expected to be the one listed word found in the transcript.
        val link = linkTo(spokenVideo(dir.root, "hello world casino"))
        val fm = open(R.id.viewUrlClick).fragments[0] as MinGUrlFM
        fm.selfVB.etUrl.setText(link)
        fm.selfVB.tvCheck.performClick()
        // The 120 s cover fetching the link, extracting the audio and transcribing it.
        awaitUi(120) { "该视频存在 1 个敏感词" in fm.requireView().texts() }
        assertTrue(fm.requireView().texts().any { it.contains("casino") })
    }

    @Test
    fun aLinkIsRefusedOnceTheFreeUsesAreSpent() {
        // Calls the backend's use-spending endpoint for type 5 three times before the screen
        // opens; the test relies on that emptying the user's count, so the app's check is answered
        // with the spent-uses refusal.
        runBlocking { repeat(3) { apiService.reduceTypeCount(ReqReduceCountBean("5")) } }
        val fm = open(R.id.viewUrlClick).fragments[0] as MinGUrlFM
        fm.selfVB.etUrl.setText(linkTo(spokenVideo(dir.root, "hello world casino")))
        fm.selfVB.tvCheck.performClick()
        awaitUi { ShadowToast.getTextOfLatestToast() == "免费次数已用完，开通会员继续使用" }
        // The preview stays empty because no video was loaded after the refusal.
        assertEquals("", fm.selfVM.urlPreview.get())
    }

    @Test
    fun aLocalVideoWhoseSpeechHoldsAListedWordIsFlagged() {
        val act = open(R.id.viewLocalVideoClick)
        val fm = act.fragments[1] as MinGVideoFM
        fm.selfVB.tvChooseVideo.performClick()
        pick(act, spokenVideo(dir.root, "hello world lottery"))
        awaitUi(120) { "该视频存在 1 个敏感词" in fm.requireView().texts() }
        assertTrue(fm.requireView().texts().any { it.contains("lottery") })
        // The chosen video is shown in the player once the check is done.
        assertEquals(View.VISIBLE, fm.selfVB.egVideoView.visibility)
    }

    @Test
    fun aLocalVideoWantsALoginThenVipOrAFreeUse() {
        val act = open(R.id.viewLocalVideoClick)
        val fm = act.fragments[1] as MinGVideoFM
        App.isLoggedIn = false
        fm.selfVB.tvChooseVideo.performClick()
        awaitStarted("com.fennolor.videormlogou.act.LoginAct")
        App.isLoggedIn = true
        // The same index 4, feature type 5, as in the text check.
        App.freeTimes[4] = 0
        Thread.sleep(1600) // a second tap on the same view is a single tap again after 1.5 s
        fm.selfVB.tvChooseVideo.performClick()
        awaitStarted(VipAct::class.java.name)
        // After VipAct, none of the recorded starts-for-result is the file picker, so the gates
        // come before the picker.
        assertTrue(generateSequence { shadowOf(act).nextStartedActivityForResult }.none { it.intent.component?.className == AllVIFileAct::class.java.name })
    }
}
