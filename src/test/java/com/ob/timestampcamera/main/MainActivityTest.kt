/*
 * Drives MainActivity under Robolectric with native graphics through its main jobs: a shutter
 * press that saves a watermarked JPEG, the location-permission dialog, tap focus with zoom
 * gestures, the flash row, the lens flip and the latest-picture thumbnail. setUp resets Device,
 * the camera lenses, Glide and the static WatermarkConfig fields before every test, because all of
 * them live for the whole process and would otherwise carry over between tests. Private state is
 * read by reflection: the activity's lazy mCamera gives the CameraController, and its camera and
 * imageCapture fields give the lens facing, the zoom ratio and the flash mode. idle moves the main
 * looper's clock forward, while waitFor polls real time for work that other threads finish.
 */
package com.ob.timestampcamera.main

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import app.camera.CameraController
import app.screen.DensityUtil
import app.watermark2.WatermarkConfig
import com.bumptech.glide.Glide
import com.dorrolia.baseutil.cache.AppCacheFileUtil
import com.ob.timestampcamera.Device
import com.ob.timestampcamera.R
import com.ob.timestampcamera.camera.widget.FlashSettingLayout
import com.ob.timestampcamera.camera.widget.RecordButton
import com.ob.timestampcamera.main.widget.MainLatestPictureLayout
import com.ob.timestampcamera.main.widget.TakingPhotoAnimView
import com.ob.timestampcamera.permission.PermissionDialogFragment
import com.ob.timestampcamera.preview.PreviewActivity
import devicestub.StubCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.math.abs

/** The main screen's jobs, from MainActivity with the stand-in camera and media store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * Set by Device.setUp() for each test and used for the content resolver, string lookups and
     * permission shadows.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = Device.setUp()
        // Two lenses with facing values 1 and 0; the tests expect the camera to start on 1 and a
        // flip to move it to 0.
        StubCamera.setLenses(1, 0)
        // Clears Glide's process-wide instance so that thumbnails loaded by an earlier test's
        // activity cannot appear in this one.
        Glide.tearDown()
        // Position 0, full opacity, colour index 4 and size index 2 fix the watermark's placement
        // and look, which the pixel-region checks in the shutter test depend on.
        WatermarkConfig.watermarkPosition = 0
        WatermarkConfig.showTime = true // the watermark: the time alone
        WatermarkConfig.showAddress = false
        WatermarkConfig.showGps = false
        WatermarkConfig.showRemark = false
        WatermarkConfig.customTime = ""
        WatermarkConfig.opacity = 1f
        WatermarkConfig.colorIndex = 4
        WatermarkConfig.watermarkSize = 2
    }

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * One press is followed through to a single MediaStore row and a single cache file that is
     * closed, upright and differs from the plain frame only in the lower part; then the shutter is
     * checked to work a second time.
     */
    @Test
    fun shutterSavesWatermarkedPhotoToGalleryAndThumbnailThenReenables() {
        val activity = start()
        idle(1500) // the watermark's first refresh gives it its text
        val shutter = activity.findViewById<RecordButton>(R.id.video_capture)
        // The click goes to the inner image view of the RecordButton's binding, which is the view
        // that takes the press.
        shutter.binding.imageView.performClick()
        // Checked right after the click, before the main looper has run, so the animation must
        // start synchronously.
        assertTrue(activity.findViewById<TakingPhotoAnimView>(R.id.takingPhotoAnimView).isAnimating)
        // With idle = false the main looper is not run, so only background threads make progress
        // and anything they post to the main thread stays queued.
        waitFor("photo saved", idle = false) { images().size == 1 }
        Thread.sleep(500)
        // The sleep gives the camera thread time to finish its work; because the queued
        // main-thread tasks have not run yet, a still-disabled shutter shows that re-enabling it
        // waits on the main looper.
        assertFalse("the camera's thread leaves the shutter to the main thread", shutter.mEnable)
        // The default waitFor idles the looper on each round, which runs the queued re-enable.
        waitFor("shutter enabled") { shutter.mEnable }

        // single() fails if the temp cache directory holds zero or several .jpg files, so one
        // press must write exactly one file.
        val file = AppCacheFileUtil.getCacheTypeDir(AppCacheFileUtil.CacheFileType.AndrTempCache).listFiles { f -> f.name.endsWith(".jpg") }!!.single()
        // Each entry in /proc/self/fd is a symbolic link from one of this process's open
        // descriptors to its target path; entries whose link cannot be read are dropped by
        // runCatching.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertFalse("the saved file is closed", file.canonicalPath in open)
        // inJustDecodeBounds decodes only the header, so outMimeType reports the file's format
        // without decoding any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        assertEquals("image/jpeg", bounds.outMimeType)
        val photo = BitmapFactory.decodeFile(file.path)
        // The back lens delivers its 640x480 frame with rotation 90: the photo is turned upright.
        assertEquals(480, photo.width)
        assertEquals(640, photo.height)
        // The expected image is the back lens's frame turned 90° clockwise, so its 640x480 frame
        // becomes 480x640, the same size as the photo.
        val plain = StubCamera.frame(1).let {
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(90f) }, false)
        }
        // Style 0 puts the watermark bottom right: only there does the photo differ from the frame.
        assertTrue(differing(photo, plain, 240, 480, 480, 640) > 100)
        assertEquals(0, differing(photo, plain, 0, 0, 480, 320))

        // After all the waiting there is still exactly one row, so one press inserts one image.
        assertEquals(1, images().size)
        val thumb = activity.findViewById<MainLatestPictureLayout>(R.id.latest_picture).latestPictureView
        // The thumbnail arrives asynchronously through Glide, so the test polls until the view has
        // a drawable.
        waitFor("thumbnail") { thumb.drawable != null }

        // The shutter was enabled again: a second press saves a second photo.
        idle(1000)
        shutter.binding.imageView.performClick()
        // The wait needs both conditions at once: a second row and the shutter enabled again.
        waitFor("second photo") { images().size == 2 && shutter.mEnable }
    }

    /**
     * The location request started by the dialog is answered with both location permissions denied
     * and every other permission granted; the screen must then show the camera-error toast and
     * finish without ever creating the camera.
     */
    @Test
    fun missingPermissionShowsDialogWhoseButtonRequestsAndDenialCloses() {
        val activity = startWithoutLocation()
        // The results are built in the same order as requestedPermissions, so each result lines up
        // with its permission.
        shadowOf(activity).lastRequestedPermission.let { request ->
            val results = request.requestedPermissions.map {
                if (it in location) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        }
        idle()
        // The toast uses a custom view, so its text is read from toast_text_tv inside that view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text_tv)
        assertEquals(app.getString(R.string.camera_error_tips), toast.text.toString())
        assertTrue(activity.isFinishing)
        // isInitialized() stays false, so the lazy CameraController was never built.
        assertFalse(cameraLazy(activity).isInitialized())
    }

    /**
     * Only fine location is denied in the result, and coarse location is granted at the
     * application level before the callback runs; the camera must start on lens 1 and the activity
     * must stay open.
     */
    @Test
    fun approximateLocationGrantedAtTheRequestStartsTheCamera() {
        val activity = startWithoutLocation()
        // Granting coarse location on the application shadow means any permission check the
        // activity makes while handling the result sees coarse location as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map {
                if (it == Manifest.permission.ACCESS_FINE_LOCATION) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }.toIntArray())
        idle()
        assertEquals(1, camera(activity).lensFacing)
        assertFalse(activity.isFinishing)
    }

    /**
     * A single tap shows the focus view offset 25 dp up and to the left of the touch point; it is
     * still visible at 400 + 800 = 1200 ms and gone by 1500 ms.
     */
    @Test
    fun tapFocusesForOneSecondDoubleTapTogglesZoomPinchMultiplies() {
        val activity = start()
        val preview = activity.findViewById<View>(R.id.previewView)
        val focus = activity.findViewById<View>(R.id.viewView)
        assertEquals(View.GONE, focus.visibility)
        tap(preview, 100f, 120f)
        idle(400)
        assertEquals(View.VISIBLE, focus.visibility)
        assertEquals(100f - DensityUtil.dpToPx(25f), focus.x, 0.01f)
        assertEquals(120f - DensityUtil.dpToPx(25f), focus.y, 0.01f)
        idle(800)
        assertEquals(View.VISIBLE, focus.visibility)
        idle(300)
        assertEquals(View.GONE, focus.visibility)

        assertEquals(1f, zoom(activity), 0.01f)
        tap(preview, 150f, 150f, twice = true)
        idle(500)
        // Linear zoom here is linear in the reciprocal of the ratio: 1 / (1 − 0.5 × (1 − 1/4)) = 1
        // / 0.625 = 1.6.
        assertEquals(1.6f, zoom(activity), 0.01f) // linear zoom 0.5 between 1x and 4x
        // The zoom is multiplied by the spread that follows the pinch's first move: 1.6 × 600 /
        // 480 = 2.0.
        pinch(preview, 400f, 480f, 600f) // the fingers spread 600/480 after the pinch began
        idle(500)
        assertEquals(2f, zoom(activity), 0.01f)
        // A second double tap returns the zoom to 1x whatever the current ratio is.
        tap(preview, 150f, 150f, twice = true)
        idle(500)
        assertEquals(1f, zoom(activity), 0.01f)
        // Neither the double taps nor the pinch showed the focus view.
        assertEquals(View.GONE, focus.visibility)
    }

    /**
     * Opening the flash row hides the make button, choosing a mode closes the row and sets
     * ImageCapture's flash mode, the row also closes on its own after a timeout, and the chosen
     * mode survives a rebind.
     */
    @Test
    fun flashRowModeReachesTheCaptureAndHidesMakeButtonWhileOpen() {
        val activity = start()
        val flash = activity.findViewById<FlashSettingLayout>(R.id.flashSettingLayout)
        val make = activity.findViewById<View>(R.id.imageButton1)
        assertEquals(View.VISIBLE, make.visibility)
        // Tapping the collapsed row's current-mode button expands it, showing the other modes and
        // hiding imageButton1.
        flash.normalButton.performClick()
        assertEquals(View.VISIBLE, flash.onButton.visibility)
        assertEquals(View.GONE, make.visibility)
        // Choosing a mode collapses the row, so only the chosen mode's button stays visible.
        flash.onButton.performClick()
        assertEquals(View.VISIBLE, make.visibility)
        assertEquals(ImageCapture.FLASH_MODE_ON, capture(activity).flashMode)
        assertEquals(View.GONE, flash.offButton.visibility)

        flash.onButton.performClick() // opens the row again; it closes by itself after 4 s
        assertEquals(View.GONE, make.visibility)
        // 4100 ms passes the 4 s auto-close with 100 ms to spare.
        idle(4100)
        assertEquals(View.VISIBLE, make.visibility)

        activity.findViewById<View>(R.id.imageButton2).performClick() // a new bind keeps the mode
        idle()
        // The rebind creates a new ImageCapture, which is read again through reflection and still
        // carries FLASH_MODE_ON.
        assertEquals(ImageCapture.FLASH_MODE_ON, capture(activity).flashMode)

        flash.setFlashStatus(2) // set while collapsed: the row shows the new mode alone
        assertEquals(View.GONE, flash.onButton.visibility)
        assertEquals(View.VISIBLE, flash.offButton.visibility)
    }

    /**
     * The flip alternates between lens facing 1 and 0, and once only lens 1 is left, a flip keeps
     * the same camera object.
     */
    @Test
    fun flipSwitchesBetweenBackAndFrontAndStaysWithOneLens() {
        val activity = start()
        val flip = activity.findViewById<View>(R.id.imageButton2)
        assertEquals(1, camera(activity).lensFacing)
        flip.performClick()
        idle()
        assertEquals(0, camera(activity).lensFacing)
        flip.performClick()
        idle()
        assertEquals(1, camera(activity).lensFacing)

        // With only lens 1 present, assertSame shows the flip did not bind a new camera.
        StubCamera.setLenses(1)
        val back = camera(activity)
        flip.performClick()
        idle()
        assertSame(back, camera(activity))
    }

    @Test
    fun latestPictureShowsNewestImageAndOpensPreview() {
        insert(Color.RED, "older")
        insert(Color.BLUE, "newest")
        val activity = start()
        val latest = activity.findViewById<MainLatestPictureLayout>(R.id.latest_picture)
        waitFor("thumbnail") { latest.latestPictureView.drawable != null }
        val bm = (latest.latestPictureView.drawable as BitmapDrawable).bitmap
        val px = bm.getPixel(bm.width / 2, bm.height / 2)
        // The thresholds allow for scaling and compression while still telling blue from red.
        assertTrue("the newest (blue) image", Color.blue(px) > 200 && Color.red(px) < 60)
        latest.performClick()
        assertEquals(PreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // --- helpers ---

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The two location permissions; they are denied on the application before start and denied in
     * the request results.
     */
    private val location = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Starts with location missing, checks the dialog and presses its enable button. */
    private fun startWithoutLocation(): MainActivity {
        // Denying both permissions before start means the activity finds them missing on creation
        // and shows the dialog instead of creating the camera.
        shadowOf(app).denyPermissions(*location.toTypedArray())
        val activity = start()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CustomPermissionDialogFragment")
            as PermissionDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(cameraLazy(activity).isInitialized())
        // After the click, idle lets the activity make its permission request, which must include
        // both fine location and the camera.
        dialog.dialog!!.findViewById<View>(R.id.itTitleTv4).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        return activity
    }

    /**
     * Robolectric's main looper is paused, so idleFor moves its clock forward by ms and runs every
     * task due by then; with 0 it runs only the tasks already due, and delayed posts such as the
     * focus view's hide wait until the clock passes them.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls done every 20 ms of real time and fails through check after 20 s; with idle set it
     * runs the main looper on each round, and it runs it once more after done turns true so that
     * follow-up posts also land.
     */
    private fun waitFor(what: String, idle: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            if (idle) idle()
            Thread.sleep(20)
        }
        if (idle) idle()
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /**
     * A Kotlin `by lazy` property keeps its Lazy in a field with the $delegate suffix; reading
     * that field lets isInitialized() be checked without creating the camera.
     */
    private fun cameraLazy(activity: MainActivity) = field(activity, "mCamera\$delegate") as Lazy<*>
    /**
     * Reading value creates the controller if it does not exist yet, so this is only called where
     * the camera is expected to exist already.
     */
    private fun controller(activity: MainActivity) = cameraLazy(activity).value as CameraController
    private fun camera(activity: MainActivity) = field(controller(activity), "camera") as StubCamera
    private fun capture(activity: MainActivity) = field(controller(activity), "imageCapture") as ImageCapture
    /**
     * The zoom ratio comes from the current value of the zoom-state LiveData; !! fails if no value
     * has been set yet.
     */
    private fun zoom(activity: MainActivity) = camera(activity).cameraInfo.zoomState.value!!.zoomRatio

    /**
     * Every _ID in the external images table, in no particular order; use closes the cursor, and
     * the sequence ends at the first null, which comes when moveToNext returns false.
     */
    private fun images(): List<Long> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            null, null, null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    private fun insert(color: Int, name: String): Uri {
        // A solid-colour 64x48 bitmap, so any pixel of the thumbnail shows which image was loaded.
        val bm = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return Uri.parse(MediaStore.Images.Media.insertImage(app.contentResolver, bm, name, null))
    }

    /** Pixels of the rectangle where a colour channel differs by more than JPEG and RGB_565 noise. */
    private fun differing(a: Bitmap, b: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Int {
        // Counts pixels in the half-open box [left, right) × [top, bottom); both bitmaps must
        // cover the whole box, since getPixel throws outside its bounds, and a pixel counts when
        // any channel differs by more than 40.
        var n = 0
        for (y in top until bottom) for (x in left until right) {
            val p = a.getPixel(x, y)
            val q = b.getPixel(x, y)
            if (abs(Color.red(p) - Color.red(q)) > 40 || abs(Color.green(p) - Color.green(q)) > 40 ||
                abs(Color.blue(p) - Color.blue(q)) > 40) n++
        }
        return n
    }

    private fun tap(view: View, x: Float, y: Float, twice: Boolean = false) {
        // Each tap is a down followed by an up 50 ms later at the same point; with twice set, the
        // second tap starts 100 ms after the first, well inside the platform's 300 ms default
        // double-tap timeout.
        val t = SystemClock.uptimeMillis()
        for (i in 0 until if (twice) 2 else 1) {
            val down = t + i * 100
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
    }

    /** Two fingers on a horizontal line about the view's centre, their distance going through spans. */
    private fun pinch(view: View, vararg spans: Float) {
        // All events share the down time t, and each event's time is t plus its own offset.
        val t = SystemClock.uptimeMillis()
        // Pointer ids 0 and 1, both marked as fingers.
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun event(dt: Long, action: Int, count: Int, span: Float): MotionEvent {
            val coords = Array(count) {
                // Pointer 0 sits at 160 − span/2 and pointer 1 at 160 + span/2, so the two are
                // exactly span apart; for example, a span of 480 puts them at −80 and 400.
                MotionEvent.PointerCoords().apply { x = 160f + (if (it == 0) -span else span) / 2; y = 200f; pressure = 1f; size = 1f }
            }
            // When count is 1, only the first entries of props and coords are used.
            return MotionEvent.obtain(t, t + dt, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        val pointer1 = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        view.dispatchTouchEvent(event(0, MotionEvent.ACTION_DOWN, 1, spans[0]))
        view.dispatchTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN or pointer1, 2, spans[0]))
        // Each span after the first becomes one move, 10 ms apart starting at 20 ms; with spans
        // 400, 480 and 600 the moves come at 20 ms with 480 and at 30 ms with 600.
        spans.drop(1).forEachIndexed { i, s -> view.dispatchTouchEvent(event(20L + 10 * i, MotionEvent.ACTION_MOVE, 2, s)) }
        // The second finger lifts at 100 ms and the first at 110 ms, both at the last span.
        view.dispatchTouchEvent(event(100, MotionEvent.ACTION_POINTER_UP or pointer1, 2, spans.last()))
        view.dispatchTouchEvent(event(110, MotionEvent.ACTION_UP, 1, spans.last()))
    }
}
