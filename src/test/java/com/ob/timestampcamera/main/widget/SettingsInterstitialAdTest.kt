/*
 * Checks the main screen's settings button together with the interstitial loader held in
 * AdMobManager.mInterstitialAd. The first tap opens Settings directly and records that in
 * CommonDBCache. Later taps open Settings at once and start a load when no ad is ready, or else
 * show the loaded ad and open Settings when it is dismissed. The loaders are process-wide, so
 * setUp clears them and the shown-once flag before each test. Loads report back through the main
 * looper, and retries are delayed, so the tests move time forward with idle and idleFor.
 */
package com.ob.timestampcamera.main.widget

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.ads.interstitial.InterstitialAdCallback
import com.dorrolia.admob.AdMobManager
import com.dorrolia.baseutil.db.CommonDBCache
import com.ob.timestampcamera.Device
import com.ob.timestampcamera.R
import com.ob.timestampcamera.main.MainActivity
import com.ob.timestampcamera.setting.SettingActivity
import devicestub.StubCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's settings button and the interstitial shown before Settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsInterstitialAdTest {
    /**
     * A getter, so every read goes through AdMobManager and sees its current loader.
     */
    private val ads get() = AdMobManager.mInterstitialAd
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        Device.setUp()
        StubCamera.setLenses(1, 0)
        // the ad loaders live in a process-wide object
        ads.interstitialAd = null
        ads.loading = false
        // 5 is the starting retry count, and the offline test expects to see it again once a load
        // succeeds.
        ads.retryCount = 5
        AdMobManager.mRewardedAd.rewardedAd = null
        AdMobManager.mRewardedAd.loading = false
        // Cleared so that the first settings tap takes the no-ad path.
        CommonDBCache.INSTANCE.put(R.string.local_is_ad_shown_once, false)
    }

    private fun settingsOpened(activity: Activity): Boolean {
        // nextStartedActivity removes the launch from the queue, so a second call returns null
        // unless another activity was started in between; any launch that does happen must be
        // SettingActivity.
        val next = shadowOf(activity).nextStartedActivity ?: return false
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
        return true
    }

    @Test
    fun settingsOpenDirectlyFirstThenWhenNoAdIsReadyThenAfterTheAdIsDismissed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = main.findViewById<View>(R.id.iv_album)

        button.performClick() // first time: no ad
        assertTrue(settingsOpened(main))
        assertTrue(CommonDBCache.INSTANCE.getBoolean(R.string.local_is_ad_shown_once, false))
        // The first tap does not start a load.
        assertFalse(ads.loading)

        button.performClick() // no ad ready: at once, and a load starts
        assertTrue(settingsOpened(main))
        assertTrue(ads.loading)
        looper.idle()
        assertNotNull(ads.interstitialAd)

        button.performClick() // a loaded ad: Settings waits for its dismissal
        // With an ad ready, Settings is not launched at the tap; after idle the dismissal has run,
        // Settings has been launched exactly once, and the following check shows no second launch.
        assertFalse(settingsOpened(main))
        looper.idle()
        assertTrue(settingsOpened(main))
        assertFalse(settingsOpened(main))
    }

    @Test
    fun anAdLoadedWhileTheLastOneShowsIsKeptAtItsDismissal() {
        ads.loadAd()
        looper.idle()
        // The callback is built directly with a null first argument, so it can be driven without
        // showing a real ad.
        val callback = InterstitialAdCallback(null, ads, "main")
        callback.onAdShowedFullScreenContent() // the shown ad is dropped and the next one loads
        looper.idle()
        val next = ads.interstitialAd
        assertNotNull(next)
        // The dismissal must keep the ad that loaded while the previous one was on screen, the
        // same object and not a reload.
        callback.onAdDismissedFullScreenContent()
        looper.idle()
        assertSame(next, ads.interstitialAd)
    }

    @Test
    fun offlineLoadRetriesOnceAndACancelledRetryDoesNotRun() {
        // The current network info is saved so that it can be restored later; setting it to null
        // puts the device offline.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        // With the shown-once flag already true, the later settings tap takes the ad path rather
        // than the first-time path.
        CommonDBCache.INSTANCE.put(R.string.local_is_ad_shown_once, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        looper.idleFor(Duration.ofSeconds(1)) // the main screen preloads; the load fails
        assertFalse(ads.loading)
        assertNull(ads.interstitialAd)
        // The first failure leaves the count at 5; the 3 s advance then runs one retry, which
        // fails and brings the count down to 4.
        assertEquals(5, ads.retryCount)
        // ads are off by default: no rewarded preload
        assertFalse(AdMobManager.mRewardedAd.loading)
        assertNull(AdMobManager.mRewardedAd.rewardedAd)

        looper.idleFor(Duration.ofSeconds(3)) // one retry, failing again
        assertEquals(4, ads.retryCount)
        assertNull(ads.interstitialAd)

        // back online, the settings tap loads at once, which cancels the pending retry
        shadowOf(cm).setActiveNetworkInfo(network)
        main.findViewById<View>(R.id.iv_album).performClick()
        assertTrue(settingsOpened(main))
        looper.idle()
        assertNotNull(ads.interstitialAd)
        // Ten more seconds pass with the count still at 5, so the retry that was pending never ran
        // after the successful load.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(5, ads.retryCount)
    }
}
