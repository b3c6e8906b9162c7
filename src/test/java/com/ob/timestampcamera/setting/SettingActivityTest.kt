/*
 * Opens SettingActivity and keeps a WatermarkView whose display must follow WatermarkConfig, then
 * checks each setting row's effect in three places: the stored value in CommonDBCache, the row's
 * displayed value, and the watermark's text, colour, size, alpha or gravity. setUp resets
 * AppRuntime.initialized and the static WatermarkConfig fields, so every test starts with time
 * alone at position 0, size index 2, colour index 4 and full opacity. Dialogs are picked up with
 * ShadowDialog.getLatestDialog, and list rows are tapped through their RecyclerView. restart
 * reloads WatermarkConfig in a fresh class loader to check that values are read back from storage.
 */
package com.ob.timestampcamera.setting

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.runtime.AppRuntime
import app.watermark2.WatermarkConfig
import com.dorrolia.baseui.widget.FMSettingItemView
import com.dorrolia.baseutil.db.CommonDBCache
import com.ob.timestampcamera.Device
import com.ob.timestampcamera.R
import com.ob.timestampcamera.setting.widget.SettingCheckItemLayout
import com.ob.timestampcamera.watermark.widget.WatermarkView
import com.skydoves.colorpickerview.ColorPickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen's jobs, each checked in storage and on a live watermark. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * A getter, so every read returns the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db = CommonDBCache.INSTANCE
    private val config = WatermarkConfig.INSTANCE
    /**
     * Set by open() and read by the row and dialog helpers, so open() must run before any of them.
     */
    private lateinit var activity: SettingActivity
    /** A watermark as the main screen holds one (observers are held weakly, so keep it here). */
    private lateinit var watermark: WatermarkView

    @Before
    fun setUp() {
        Device.setUp()
        // The dev button depends on this flag, so it is cleared before and after each test to keep
        // it from leaking into the next one.
        AppRuntime.initialized = false
        WatermarkConfig.showTime = true
        WatermarkConfig.showAddress = false
        WatermarkConfig.showGps = false
        WatermarkConfig.showRemark = false
        WatermarkConfig.customTime = ""
        // Every text source is cleared, so the watermark shows only what a test turns on or types.
        WatermarkConfig.address = ""
        WatermarkConfig.customLocation = ""
        WatermarkConfig.coordinates = ""
        WatermarkConfig.customCoordinates = ""
        WatermarkConfig.remark = ""
        WatermarkConfig.watermarkPosition = 0
        WatermarkConfig.watermarkSize = 2
        WatermarkConfig.colorIndex = 4
        WatermarkConfig.opacity = 1f
    }

    @After
    fun tearDown() {
        AppRuntime.initialized = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): SettingActivity {
        activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        watermark = WatermarkView(activity)
        // The FrameLayout parent gives the watermark FrameLayout.LayoutParams, which the position
        // test casts in order to read the gravity.
        FrameLayout(activity).addView(watermark)
        // Builds the watermark's first text; idle then runs any work that was posted.
        watermark.refresh()
        idle()
        return activity
    }

    private fun check(id: Int) = activity.findViewById<SettingCheckItemLayout>(id)
    private fun item(id: Int) = activity.findViewById<FMSettingItemView>(id)
    /**
     * The most recently shown dialog, which is the one the last click opened.
     */
    private fun latest(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps the row at [position] of the dialog's list. */
    private fun pick(dialog: Dialog, position: Int) {
        // Idling first lets the RecyclerView lay out its rows; without a laid-out row
        // findViewHolderForAdapterPosition returns null and !! throws.
        idle()
        val list = dialog.findViewById<RecyclerView>(R.id.vRecyclerView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Converts sp to pixels with the activity's display metrics, because textSize is read in
     * pixels.
     */
    private fun sp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), activity.resources.displayMetrics)

    @Test
    fun checkRowsToggleTheirItems() {
        // Coordinates are set before open so that the coordinates row has a value to show once it
        // is turned on.
        WatermarkConfig.coordinates = "73.9855°W  40.7580°N"
        open()
        assertTrue(watermark.text.isNotEmpty())
        // Tapping a row's icon toggles it, while the remark test's tap on the row itself opens an
        // editor instead.
        check(R.id.mCheckbox4).binding.ivIcon.performClick() // time off
        check(R.id.mCheckbox1).binding.ivIcon.performClick() // coordinates on

        assertFalse(config.isShowTime)
        // The default passed to each getBoolean is the opposite of the expected value, so each
        // assertion proves the value was really stored.
        assertFalse(db.getBoolean(R.string.str_watermark_is_show_time, true))
        assertFalse(check(R.id.mCheckbox4).checked)
        assertTrue(db.getBoolean(R.string.str_watermark_is_show_gps, false))
        assertTrue(check(R.id.mCheckbox1).checked)
        // With time off and coordinates on, the coordinates are the whole watermark text.
        assertEquals("73.9855°W  40.7580°N", watermark.text.toString())
    }

    @Test
    fun remarkIsTypedInContentEditDialogAndRestored() {
        open()
        check(R.id.mCheckbox3).performClick()
        var dialog = latest()
        // The surrounding spaces are trimmed, so "Site A" is stored and shown.
        dialog.findViewById<EditText>(R.id.editText).setText("  Site A ")
        dialog.findViewById<View>(R.id.textView3).performClick() // confirm
        idle()

        assertFalse(dialog.isShowing)
        assertEquals("Site A", db.getString(R.string.str_watermark_remark, null))
        assertTrue(db.getBoolean(R.string.str_watermark_is_show_remark, false))
        assertEquals("Site A", check(R.id.mCheckbox3).getValueText())
        assertTrue(check(R.id.mCheckbox3).checked)
        // The remark follows the time on a new line.
        assertTrue(watermark.text.endsWith("\nSite A"))

        check(R.id.mCheckbox3).performClick()
        dialog = latest()
        assertEquals("Site A", dialog.findViewById<EditText>(R.id.editText).text.toString())
        // Restore clears the remark to an empty string and turns the row off.
        dialog.findViewById<View>(R.id.textView2).performClick() // restore
        idle()

        assertFalse(dialog.isShowing)
        // An empty string is stored rather than the key being removed, which would return the null
        // default.
        assertEquals("", db.getString(R.string.str_watermark_remark, null))
        assertFalse(db.getBoolean(R.string.str_watermark_is_show_remark, true))
        assertFalse(check(R.id.mCheckbox3).checked)
        assertFalse(watermark.text.contains("Site A"))
    }

    @Test
    fun positionIsChosenInAlignmentDialog() {
        open()
        item(R.id.mViewItem2).performClick()
        val dialog = latest()
        // List position 4 stores style 3, shows "Top left" on the row and gives the watermark
        // START | TOP gravity.
        pick(dialog, 4) // rows 0, 1, 2, 4, 3, 5, 6: the fifth is top left

        assertFalse(dialog.isShowing)
        assertEquals(3, db.getInt(R.string.str_watermark_style_font, -1))
        assertEquals("Top left", item(R.id.mViewItem2).value.text.toString())
        assertEquals(Gravity.START or Gravity.TOP, (watermark.layoutParams as FrameLayout.LayoutParams).gravity)
    }

    @Test
    fun presetAndCustomColourAreChosen() {
        open()
        item(R.id.mViewItem1).performClick()
        pick(latest(), 3) // colours 6, 0, 4, 3, 5, 1, 2: the fourth is purple

        assertEquals(3, db.getInt(R.string.str_watermark_color, -1))
        assertEquals("Purple", item(R.id.mViewItem1).value.text.toString())
        // A preset's colour comes from a colour resource.
        assertEquals(activity.getColor(R.color.color_very_light_metal_purple), watermark.currentTextColor)

        item(R.id.mViewItem1).performClick()
        val slots = latest()
        pick(slots, 0) // the custom slot opens the picker
        assertFalse(slots.isShowing)
        val picker = latest() as AlertDialog
        val custom = Color.rgb(0x20, 0x80, 0xFF)
        find(picker.window!!.decorView, ColorPickerView::class.java)!!.apply { // as a touch on the palette does
            // Sets the picker's colour and fires its listener with fromUser = true.
            pureColor = custom
            fireColorListener(custom, true)
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Index 6 is the custom slot, and the picked colour is stored under a separate key.
        assertEquals(6, db.getInt(R.string.str_watermark_color, -1))
        assertEquals(custom, db.getInt(R.string.str_watermark_custom_color, 0))
        assertEquals("Custom", item(R.id.mViewItem1).value.text.toString())
        assertEquals(custom, watermark.currentTextColor)
    }

    private fun <T> find(view: View, type: Class<T>): T? {
        // A depth-first search that returns the first view of the type, checking the view itself
        // before its children.
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun sizeIsChosenInSizeEditDialog() {
        open()
        item(R.id.mViewItem3).performClick()
        val dialog = latest()
        val label = dialog.findViewById<TextView>(R.id.sizeSettingText1)
        assertEquals("100%", label.text.toString())
        // Progress 4 reads 150%, against 100% at the default index 2, and both the dialog's
        // preview and the saved watermark use 22 sp.
        dialog.findViewById<SeekBar>(R.id.sizeSettingSeekbar).progress = 4
        assertEquals("150%", label.text.toString())
        assertEquals(sp(22), dialog.findViewById<WatermarkView>(R.id.watermarkView).textSize, 0.01f)
        // sizeSettingButton2 confirms the dialog; until then only the dialog's own preview
        // changes.
        dialog.findViewById<View>(R.id.sizeSettingButton2).performClick()
        idle()

        assertFalse(dialog.isShowing)
        assertEquals(4, db.getInt(R.string.str_watermark_size, -1))
        assertEquals("150%", item(R.id.mViewItem3).value.text.toString())
        assertEquals(sp(22), watermark.textSize, 0.01f)
    }

    @Test
    fun transparencyIsChosenInSizeEditDialogAndShownAsChosen() {
        open()
        item(R.id.mViewItem4).performClick()
        var dialog = latest()
        // The same dialog layout drives opacity: progress 53 reads 53% and gives alpha 0.53, and
        // reopening the dialog starts the seek bar at the stored 53.
        dialog.findViewById<SeekBar>(R.id.sizeSettingSeekbar).progress = 53
        assertEquals("53%", dialog.findViewById<TextView>(R.id.sizeSettingText1).text.toString())
        assertEquals(0.53f, dialog.findViewById<WatermarkView>(R.id.watermarkView).alpha, 0.001f)
        dialog.findViewById<View>(R.id.sizeSettingButton2).performClick()
        idle()

        assertEquals(0.53f, db.getFloat(R.string.str_watermark_opacity, -1f))
        assertEquals("53%", item(R.id.mViewItem4).value.text.toString())
        assertEquals(0.53f, watermark.alpha)
        item(R.id.mViewItem4).performClick()
        dialog = latest()
        assertEquals(53, dialog.findViewById<SeekBar>(R.id.sizeSettingSeekbar).progress)
    }

    @Test
    fun sizeEditDialogLabelsAStartValueOfZero() {
        // Index 0 and opacity 0 must still be labelled and previewed when the dialogs open: 50% at
        // 10 sp, and 0% at alpha 0.
        WatermarkConfig.watermarkSize = 0
        WatermarkConfig.opacity = 0f
        open()
        item(R.id.mViewItem3).performClick()
        assertEquals("50%", latest().findViewById<TextView>(R.id.sizeSettingText1).text.toString())
        assertEquals(sp(10), latest().findViewById<WatermarkView>(R.id.watermarkView).textSize, 0.01f)
        item(R.id.mViewItem4).performClick()
        assertEquals("0%", latest().findViewById<TextView>(R.id.sizeSettingText1).text.toString())
        assertEquals(0f, latest().findViewById<WatermarkView>(R.id.watermarkView).alpha)
    }

    @Test
    fun locationToggleIsRefusedWithoutPermissionThenShowsTheAddress() {
        val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Both location permissions are denied before the screen opens.
        shadowOf(app).denyPermissions(*location)
        open()
        val row = check(R.id.mCheckbox2)
        row.binding.ivIcon.performClick()

        assertFalse(row.checked)
        assertFalse(config.isShowAddress)
        // The refused tap stores nothing, so the key is absent rather than false, and it requests
        // both permissions in that order.
        assertNull(db.getString(R.string.str_watermark_is_show_address, null))
        assertEquals(location.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(*location)
        row.binding.ivIcon.performClick()
        // Device.fix supplies a location fix after the permitted tap, and idle lets the address it
        // produces reach the row and the watermark.
        Device.fix(Device.LATITUDE, Device.LONGITUDE)
        idle()

        assertTrue(row.checked)
        assertTrue(db.getBoolean(R.string.str_watermark_is_show_address, false))
        assertEquals("7th Avenue  1560\nNew York\nNY", row.getValueText())
        assertTrue(watermark.text.endsWith("\n7th Avenue  1560\nNew York\nNY"))
    }

    /** A new process: the cache reopens its database and WatermarkConfig's static block runs anew. */
    private fun restart(): Class<*> {
        // init reopens the cache's database, as a new process would.
        db.init(app)
        val name = WatermarkConfig::class.java.name
        val parent = WatermarkConfig::class.java.classLoader!!
        // A child-first loader for WatermarkConfig and its nested classes (names starting with its
        // name) that defines them from the parent's class bytes, so their statics start fresh;
        // every other class is delegated to the parent, and findLoadedClass prevents a second
        // define, which would throw LinkageError.
        val loader = object : ClassLoader(parent) {
            override fun loadClass(n: String, resolve: Boolean): Class<*> =
                if (!n.startsWith(name)) super.loadClass(n, resolve)
                else findLoadedClass(n) ?: parent.getResourceAsStream(n.replace('.', '/') + ".class")!!
                    .readBytes().let { defineClass(n, it, 0, it.size) }
        }
        // Passing true initialises the class, which runs its static block and so reads the stored
        // values.
        return Class.forName(name, true, loader)
    }

    @Test
    fun settingsAreKeptAcrossARestart() {
        val custom = Color.rgb(0x20, 0x80, 0xFF)
        // Each value is set through the instance setters, which store it, and is then read back
        // from the static fields of the reloaded class.
        with(config) {
            setShowTime(false); setShowAddress(false); setShowGps(true); setShowRemark(true)
            setRemark("Site A"); setCustomLocation("Pier 17"); setWatermarkPosition(5); setWatermarkSize(4)
            setColorIndexAndCustomColor(6, custom); setOpacity(0.53f)
        }
        val restarted = restart()
        val names = listOf("showTime", "showAddress", "showGps", "showRemark", "remark", "customLocation",
            "watermarkPosition", "watermarkSize", "colorIndex", "opacity")
        assertEquals(listOf<Any>(false, false, true, true, "Site A", "Pier 17", 5, 4, 6, 0.53f),
            names.map { restarted.getField(it).get(null) })
        // With colour index 6 the reloaded instance's getColor returns the stored custom colour.
        assertEquals(custom, restarted.getMethod("getColor").invoke(restarted.getField("INSTANCE").get(null)))
    }

    @Test
    fun backClosesAndDevButtonShowsOnlyWhenInitialized() {
        open()
        // With initialized false the dev button is not visible, and startButton finishes the
        // activity.
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvBtnDev).visibility)
        activity.findViewById<View>(R.id.startButton).performClick()
        assertTrue(activity.isFinishing)

        AppRuntime.initialized = true
        // A fresh screen opened after the flag is set shows the dev button.
        open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvBtnDev).visibility)
    }
}
