/*
 * Checks VoiceService, started through VoiceClient, as the Robolectric shadows see it: its
 * foreground notification, text spoken through TextToSpeech, and a payment announced as a row of
 * raw sound clips. Before each test, VoiceClient asks for the service, and
 * ServiceHost.startPending hands back the one VoiceService it created. The payment test keys every
 * clip by its offset in the resources. The MediaPlayer shadow can then report which clips play, in
 * order.
 */
package com.hd.voice

import android.app.Application
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.erp.ServiceHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class VoiceServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private lateinit var service: VoiceService

    @Before
    fun startVoiceService() {
        VoiceClient.startVoiceService(app)
        // single() fails the setup if no VoiceService was started, or more than one.
        service = ServiceHost.startPending().filterIsInstance<VoiceService>().single()
    }

    /** Started as a foreground service, it shows the app's notification, found by its provider's real name. */
    @Test
    fun theVoiceServiceRunsInTheForeground() {
        assertEquals(VoiceService.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
    }

    @Test
    fun aTextIsSpokenThroughTheDevicesTextToSpeech() {
        VoiceClient.playVoice(app, VoiceClient.TYPE_TEXT, "3号桌，已结账")
        // Runs the main looper's queued work so the request reaches TextToSpeech before the shadow
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("3号桌，已结账", tts.lastSpokenText)
        // getLastParams holds the parameters of the last speak call; the stream the service asked
        // for is checked.
        assertEquals(3, ShadowTextToSpeech.getLastParams()!!.getInt(TextToSpeech.Engine.KEY_PARAM_STREAM))
    }

    @Test
    fun aPaymentIsAnnouncedClipByClip() {
        // the host knows each clip by its place in the resources: 100 ms of sound each
        val clips = listOf("wechat_receive", "ten", "two", "dot", "five", "yuan", "one")
            .associateBy { name ->
                val fd = app.resources.openRawResourceFd(app.resources.getIdentifier(name, "raw", app.packageName))
                // A clip is keyed by the start offset of its resource file descriptor, as a
                // DataSource; use closes the descriptor afterwards.
                fd.use { DataSource.toDataSource(it.startOffset.toString()) }
            }
        // Makes the shadow key any file-descriptor source by its offset alone, so the keys match
        // the ones built above.
        DataSource.setFileDescriptorTransform { _, offset -> offset.toString() }
        val played = mutableListOf<String>()
        // Called as each source is prepared: it records the clip's name, or ? for a source not in
        // the map, and reports a length of 100 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played += clips[source] ?: "?"
            ShadowMediaPlayer.MediaInfo(100, 0)
        }
        // Type 1 with 12.50 must play wechat_receive, ten, two, dot, five, yuan; the one clip is
        // in the map but must not play.
        VoiceClient.playPaymentVoice(app, 1, "12.50")
        val end = System.currentTimeMillis() + 10_000
        // Advances the main looper 50 ms at a time so each 100 ms clip ends and the next starts,
        // until six clips have played or 10 s pass.
        while (played.size < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(listOf("wechat_receive", "ten", "two", "dot", "five", "yuan"), played)
    }
}
