/*
 * Runs LocalPhotoWatermarkActivity on a picked gallery file and follows its save. setUp fixes the
 * watermark settings and registers Receiver on the default EventBus, so each CacheFile the save
 * posts lands in saved. open starts the activity with the photo path, and await drives the main
 * looper until the background save has finished. The results are read from the toast, the loading
 * overlay, the decoded output pixels and the media store.
 */
package com.ob.timestampcamera.localphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.file.model.CacheFile
import app.ui.toast.ToastHelper
import app.watermark2.WatermarkConfig
import com.dorrolia.admob.AdMobManager
import com.dorrolia.baseutil.db.CommonDBCache
import com.ob.timestampcamera.Device
import com.ob.timestampcamera.R
import com.ob.timestampcamera.main.MainActivity
import com.ob.timestampcamera.setting.SettingActivity
import devicestub.StubCamera
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import kotlin.math.abs

/** A gallery photo is watermarked and saved through LocalPhotoWatermarkActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalPhotoWatermarkActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled from whatever thread posts the event, so every read below locks it.
     */
    private val saved = mutableListOf<CacheFile>()

    class Receiver(private val into: MutableList<CacheFile>) {
        @Subscribe
        fun on(event: CacheFile) {
            synchronized(into) { into.add(event) }
        }
    }

    private val receiver = Receiver(saved)

    @Before
    fun setUp() {
        Device.setUp()
        StubCamera.setLenses(1, 0)
        // the watermark: the time now, bottom-right, opaque, default colour and size
        WatermarkConfig.showTime = true
        WatermarkConfig.customTime = ""
        WatermarkConfig.watermarkPosition = 0
        WatermarkConfig.opacity = 1f
        WatermarkConfig.colorIndex = 4
        WatermarkConfig.watermarkSize = 2
        // Reset so that the first settings click is treated as the first one.
        CommonDBCache.INSTANCE.put(R.string.common_image_never_had_jump, false)
        EventBus.getDefault().register(receiver)
    }

    @After
    fun tearDown() {
        // The default bus outlives the test; if it were left registered, this receiver would
        // gather later tests' files.
        EventBus.getDefault().unregister(receiver)
    }

    /** A plain 400x300 JPEG picked from the gallery. */
    private fun picture(): File {
        val bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        // One flat colour, so any pixel far from SOURCE in the output comes from the watermark.
        bm.eraseColor(SOURCE)
        val file = File(app.filesDir, "picked.jpg")
        // JPEG noise must stay below changed's threshold of 60, which the top-left check relies
        // on.
        FileOutputStream(file).use { bm.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun open(path: String): Activity {
        // The picked file's path travels in the "photo_path" extra.
        val intent = Intent(app, LocalPhotoWatermarkActivity::class.java).putExtra("photo_path", path)
        val activity = Robolectric.buildActivity(LocalPhotoWatermarkActivity::class.java, intent).setup().get()
        // the watermark's first refresh comes a second after the screen shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /** Runs the main looper until the save on the worker thread has got that far. */
    private fun await(done: () -> Boolean) {
        // Gives the worker up to 20 s; the assertion below then fails if no toast was shown.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Idling lets results the worker posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each flow ends in exactly one toast, success or failure.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    private fun loading(activity: Activity) = activity.findViewById<View>(R.id.mLoadingLayout).visibility

    @Test
    fun saveDrawsWatermarkAddsToGalleryTellsMainScreenAndCloses() {
        val activity = open(picture().absolutePath)
        // This click starts the save, which first shows the loading overlay.
        activity.findViewById<View>(R.id.watermarkContentEdit).performClick()
        assertEquals(View.VISIBLE, loading(activity))

        // All three must hold: the toast, the activity finishing and the saved file event.
        await { ShadowToast.shownToastCount() > 0 && activity.isFinishing && synchronized(saved) { saved.isNotEmpty() } }
        assertEquals(app.getString(R.string.DaySaveImageWatermarkSuccessTip), ToastHelper.messageView.text.toString())
        assertEquals(View.GONE, loading(activity))
        assertTrue(activity.isFinishing)

        val file = synchronized(saved) { saved.single() }.file
        val out = BitmapFactory.decodeFile(file.absolutePath)
        assertEquals(400, out.width)
        assertEquals(300, out.height)
        // the watermark sits bottom-right; the opposite corner is the untouched photo
        assertTrue(changed(out, 200, 150, 400, 300) > 50)
        assertEquals(0, changed(out, 0, 0, 150, 100))

        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            // The save also adds the image to the media store: one row after one save.
            assertEquals(1, it.count)
        }
    }

    @Test
    fun unreadablePictureEndsInFailureToastWithLoadingCleared() {
        // There is no file at this path, so the save cannot read the picture.
        val activity = open(File(app.filesDir, "gone.jpg").absolutePath)
        activity.findViewById<View>(R.id.watermarkContentEdit).performClick()
        assertEquals(View.VISIBLE, loading(activity))

        await { ShadowToast.shownToastCount() > 0 }
        assertEquals(app.getString(R.string.DaySaveImageWatermarkFailureTip), ToastHelper.messageView.text.toString())
        assertEquals(View.GONE, loading(activity))
        // On failure the screen stays open and no file event is posted.
        assertFalse(activity.isFinishing)
        assertTrue(saved.isEmpty())
    }

    @Test
    fun settingsButtonOpensSettingsFirstTimeAndLaterWhenNoAdIsReady() {
        val activity = open(picture().absolutePath)
        val settings = activity.findViewById<View>(R.id.startLayout)
        settings.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(CommonDBCache.INSTANCE.getBoolean(R.string.common_image_never_had_jump, false))
        // With no interstitial loaded, a later click goes straight to settings.
        AdMobManager.mInterstitialAd.interstitialAd = null
        settings.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun makeButtonOpensGalleryPicker() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // imageButton1 on the main screen starts the picture selector activity.
        main.findViewById<View>(R.id.imageButton1).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", started.component!!.className)
    }

    /**
     * Counts pixels in [l, r) x [t, b) whose red, green and blue distances from SOURCE add up to
     * more than 60; SOURCE itself scores 0 and white scores 215 + 165 + 95 = 475.
     */
    private fun changed(bm: Bitmap, l: Int, t: Int, r: Int, b: Int): Int {
        var n = 0
        for (y in t until b) for (x in l until r) {
            val p = bm.getPixel(x, y)
            if (abs(Color.red(p) - Color.red(SOURCE)) + abs(Color.green(p) - Color.green(SOURCE)) +
                abs(Color.blue(p) - Color.blue(SOURCE)) > 60) n++
        }
        return n
    }

    companion object {
        /**
         * The picture's fill colour, used by picture and changed.
         */
        private val SOURCE = Color.rgb(40, 90, 160)
    }
}
