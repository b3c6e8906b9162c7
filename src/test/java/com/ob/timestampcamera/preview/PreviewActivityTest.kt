/*
 * Opens PreviewActivity over images inserted into MediaStore and waits for its background query to
 * fill the ViewPager. The image on screen is taken from the resumed PhotoFragment's photoUri. The
 * pager lists images newest first, so the last inserted image is page 0. Delete goes through an
 * AlertDialog whose message is checked before a button is pressed, and share must start a chooser
 * that wraps an ACTION_SEND for the shown image.
 */
package com.ob.timestampcamera.preview

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ob.timestampcamera.Device
import com.ob.timestampcamera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The photo pager over the media store's images: browse, delete (asked first) and share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewActivityTest {
    /**
     * Set by Device.setUp() for each test and used for the content resolver and string lookups.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = Device.setUp()
        // Glide keeps a process-wide instance, so it is cleared before and after each test.
        Glide.tearDown()
    }

    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun onePagePerImageNewestFirst() {
        // Inserted a, b and then c, so c is the newest image and appears on the first page.
        val (a, b, c) = listOf("a", "b", "c").map { insert(it) }
        val activity = open()
        val pager = activity.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(c, shown(activity))
        // Setting currentItem and then idling lets the pager resume the fragment of the new page.
        pager.currentItem = 1
        idle()
        assertEquals(b, shown(activity))
        pager.currentItem = 2
        idle()
        assertEquals(a, shown(activity))
    }

    @Test
    fun deleteConfirmedRemovesTheShownImageAndItsPage() {
        // The pager opens on the newer image, which the confirmed delete must remove from both the
        // media store and the pager, leaving the older image on screen.
        val (older, newer) = listOf("older", "newer").map { insert(it) }
        val activity = open()
        activity.findViewById<View>(R.id.headerLayout).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(older), images())
        assertEquals(1, activity.findViewById<ViewPager>(R.id.mViewPager).adapter!!.count)
        assertEquals(older, shown(activity))
        assertFalse(newer in images())
    }

    @Test
    fun deleteDeclinedKeepsEverything() {
        // The declined delete leaves both rows; images() lists them newest first, which is the
        // reverse of the insert order.
        val uris = listOf("older", "newer").map { insert(it) }
        val activity = open()
        activity.findViewById<View>(R.id.headerLayout).performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(uris.reversed(), images())
        assertEquals(2, activity.findViewById<ViewPager>(R.id.mViewPager).adapter!!.count)
        assertEquals(uris[1], shown(activity))
    }

    @Test
    fun shareStartsAChooserSendingTheShownImage() {
        // An older image is inserted first, so the check on EXTRA_STREAM shows the shared image is
        // the one on screen and not simply the only one.
        insert("older")
        val newer = insert("beach")
        val activity = open()
        activity.findViewById<View>(R.id.screenshotLayout).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's title is the name that was passed to insertImage for the shown image.
        assertEquals("beach", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        assertEquals(newer, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Masking with the flag checks that read permission is granted whatever other flags are
        // also set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // --- helpers ---

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the pager and waits for its background query to fill it. */
    private fun open(): PreviewActivity {
        // setup() runs the activity through its creation and resume.
        val activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.mViewPager)
        val end = System.currentTimeMillis() + 20_000
        // With no images the count stays 0 and this loop fails after 20 s, so each test inserts
        // images before calling open.
        while (pager.adapter!!.count == 0) {
            check(System.currentTimeMillis() < end) { "pager stayed empty" }
            idle()
            Thread.sleep(20)
        }
        // One more idle after the adapter fills lets the first page's fragment resume.
        idle()
        return activity
    }

    private fun answer(button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // Checking the message makes sure the latest dialog is the delete confirmation and not
        // some other dialog.
        assertEquals(app.getString(R.string.preview_delete_tip), message)
        dialog.getButton(button).performClick()
        idle()
        // The dialog must close whichever button is pressed.
        assertFalse(dialog.isShowing)
    }

    /** The Uri of the page the pager shows (the resumed PhotoFragment). */
    private fun shown(activity: PreviewActivity): Uri? =
        activity.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().single { it.isResumed }.photoUri

    private fun insert(name: String): Uri {
        // A small grey bitmap; the tests compare Uris, not pixels.
        val bm = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        return Uri.parse(MediaStore.Images.Media.insertImage(app.contentResolver, bm, name, null))
    }

    /** The media store's images, newest first. */
    private fun images(): List<Uri> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            null, null, "${MediaStore.Images.Media._ID} DESC")!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }
                .map { Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.toString()) }.toList()
        }
}
