/*
 * Checks what OBApplication's start leaves behind and the base pieces it uses: the launch counter
 * and first-launch time in CommonDBCache, typed storage in that cache, FMLog's error file, the
 * channel read from the manifest, and ActivityTracker's current activity. setUp prepares the
 * device before each test; the Robolectric start of the application has already run once by then.
 */
package com.ob.timestampcamera

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import app.base.util.ChannelHelper
import app.core.frame.config.track.ActivityTracker
import app.runtime.AppRuntime
import com.dorrolia.baseutil.R
import com.dorrolia.baseutil.cache.AppCacheFileUtil
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.ob.timestampcamera.main.MainActivity
import com.ob.timestampcamera.setting.SettingActivity
import devicestub.StubCamera
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The application start-up and the base framework it rests on. */
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class AppStartTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Grants permissions, mounts storage and installs the media store and geocoder places
        // before anything reads them.
        app = Device.setUp()
        StubCamera.setLenses(1, 0)
    }

    @Test
    fun launchCountPersistsAcrossStarts() {
        // Robolectric has run OBApplication.onCreate once: the first start of this database.
        val cache = CommonDBCache.INSTANCE
        val stored = cache.getInt(R.string.db_launch_count)
        // The stored count is one ahead of launchCount: a first start stores 1 while launchCount
        // reads 0.
        assertEquals(AppRuntime.launchCount + 1, stored)
        val firstLaunch = AppRuntime.firstLaunchTime
        assertTrue(firstLaunch > 0)
        assertEquals(firstLaunch, cache.getLong(R.string.db_first_launch_time))

        app.onCreate() // the next process start: a fresh cache on the same database
        // The new start reads the stored count into launchCount and stores one more.
        assertEquals(stored, AppRuntime.launchCount)
        assertEquals(stored + 1, cache.getInt(R.string.db_launch_count))
        // The first-launch time is kept and is not replaced by this start's time.
        assertEquals(firstLaunch, AppRuntime.firstLaunchTime)
        assertEquals(app.packageName, AppRuntime.instance.packageName)
    }

    @Test
    fun dbCacheKeepsEachTypeInItsTable() {
        val cache = CommonDBCache.INSTANCE
        cache.put("k_bool", true)
        cache.put("k_int", 42)
        // 1 shl 40 is beyond Int range, so the long table must keep all 64 bits.
        cache.put("k_long", 1L shl 40)
        cache.put("k_float", 2.5f)
        cache.put("k_str", "first")
        // A second put of the same key replaces the value.
        cache.put("k_str", "second")
        cache.put("k_bytes", byteArrayOf(1, 2, 3))
        cache.put(R.string.db_launch_count, 9)

        cache.init(app) // the memory map is dropped: every read below comes from SQLite
        assertTrue(cache.getBoolean("k_bool", false))
        assertEquals(42, cache.getInt("k_int", 0))
        assertEquals(1L shl 40, cache.getLong("k_long", 0L))
        assertEquals(2.5f, cache.getFloat("k_float", 0f), 0f)
        assertEquals("second", cache.getString("k_str"))
        assertArrayEquals(byteArrayOf(1, 2, 3), cache.getBytes("k_bytes"))
        // A string-resource key is stored under the resource's text.
        assertEquals(9, cache.getInt(app.getString(R.string.db_launch_count), 0))
        // A missing key returns the given default, or null for bytes.
        assertEquals(7, cache.getInt("missing", 7))
        assertNull(cache.getBytes("missing"))
    }

    @Test
    fun fmLogWritesErrorsToItsFile() {
        // Error logging to the file is switched on here and off again in finally, so other tests
        // do not write the file.
        FMLog.configure(true, true, 4)
        try {
            FMLog.debug("START", "debug line")
            FMLog.error("START", "disk full")
            val file = File(AppCacheFileUtil.getCacheTypeDir(AppCacheFileUtil.CacheFileType.AndrTempCache), "log.txt")
            // The error line can appear after error() returns, so poll every 20 ms for up to 5 s.
            val deadline = System.currentTimeMillis() + 5000
            fun text() = if (file.exists()) file.readText() else ""
            while (!text().contains("START-disk full") && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertTrue(text().contains("START-disk full\n"))
            // Only errors reach the file; the debug line does not.
            assertFalse(text().contains("debug line"))
        } finally {
            FMLog.configure(false, false, 4)
        }
    }

    @Test
    fun channelComesFromTheManifestElseTheDefault() {
        // The "channel" key has the value google; an absent key returns the default passed in.
        assertEquals("google", ChannelHelper.getChannel(app, "channel", "none"))
        assertEquals("none", ChannelHelper.getChannel(app, "UMENG_CHANNEL", "none"))
    }

    @Test
    fun mainActivityOpensAndTrackerFollowsResumeAndPause() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // BaseActivity put the content into its base layout, on the page colour MainActivity asks.
        val root = main.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // 0xffeeeeee is an opaque light grey.
        assertEquals(0xffeeeeee.toInt(), (root.background as ColorDrawable).color)
        assertSame(main.get(), ActivityTracker.currentActivity())

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertSame(settings.get(), ActivityTracker.currentActivity())
        main.pause() // a late pause of another activity leaves the one in front
        assertSame(settings.get(), ActivityTracker.currentActivity())
        settings.pause()
        // Pausing the front activity leaves no current activity until one resumes.
        assertNull(ActivityTracker.currentActivity())
        main.resume()
        assertSame(main.get(), ActivityTracker.currentActivity())
    }
}
