/*
 * Lets the user configure the watermark: switches and editable text for time, address, coordinates
 * and remark, plus alignment, font colour, size and opacity. Each change is written straight to
 * WatermarkManager, and the matching refresh method then reads it back from there to update the
 * row, so the rows always show the manager's stored values. Turning address display on needs both
 * location permissions; without them the permissions are requested and the switch change is
 * refused. With permission, LocationHelper is started and its results come back through
 * locationListener, registered in initData and removed in onDestroy. A click on a row opens its
 * edit dialog, while flipping its switch goes through the shared CheckListener.
 */
package com.ob.timestampcamera.setting

import android.Manifest
import android.app.Dialog
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.edit.content.AlignmentDialog
import app.edit.content.ContentEditData
import app.edit.content.InputAreaDialog
import app.watermark2.WatermarkConfig.INSTANCE as WatermarkManager
import app.watermark.location.AddressCallback
import app.ResourceUtils as ResUtils
import app.runtime.AppRuntime
import app.permission.PermissionsKt.hasAllPermissions
import app.permission.PermissionsKt.requestAll
import app.ui.ext.setVisible
import app.ui.config.FrameConfigure
import app.framework.core.ui.track.EventReporter
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.dorrolia.framework.core.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.ob.timestampcamera.DevActivity
import com.ob.timestampcamera.R
import com.ob.timestampcamera.databinding.ActivitySettingBinding
import com.ob.timestampcamera.setting.dialog.ContentEditDialog
import com.ob.timestampcamera.setting.dialog.SizeEditDialog
import com.ob.timestampcamera.setting.widget.SettingCheckItemLayout
import com.ob.timestampcamera.watermark.location.LocationHelper
import kotlin.math.roundToInt

class SettingActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Both coarse and fine location must be held before address display is switched on or a
         * location lookup is started.
         */
        private val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private val vb by lazy {
        ActivitySettingBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Receives resolved addresses from LocationHelper. The formatted address is always stored, but
     * coordinates are stored only when neither value is exactly 0.0; for example, a result at
     * latitude 0.0 and longitude 12.5 updates the address and keeps the previous coordinates.
     */
    private val locationListener = object : AddressCallback {
        override fun onAddressResolved(address: Address, longitude: Double, latitude: Double) {
            WatermarkManager.setAddress(WatermarkManager.formatAddress(address))
            if (latitude != 0.0 && longitude != 0.0) {
                WatermarkManager.setCoordinates(longitude, latitude)
            }
            refreshLocationItem()
        }
    }

    override fun createConfigure(): FrameConfigure {
        return FrameConfigure(0, vb.root).apply {
            setRootBackgroundColor(-1710619)
        }
    }

    override fun configureImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true)
    }

    override fun initViews() {
        vb.imageView.setOnClickListener(this)
        vb.checkItem4.setOnClickListener(this)
        vb.checkItem2.setOnClickListener(this)
        vb.checkItem1.setOnClickListener(this)
        vb.checkItem3.setOnClickListener(this)
        vb.settingItem2.setOnClickListener(this)
        vb.settingItem1.setOnClickListener(this)
        vb.settingItem3.setOnClickListener(this)
        vb.settingItem4.setOnClickListener(this)
        // One listener serves all four switches, and its return value tells the switch whether to
        // accept the new state.
        val listener = object : SettingCheckItemLayout.CheckListener {
            override fun onCheckChanged(itemView: View, check: Boolean): Boolean {
                if (itemView == vb.checkItem4) {
                    EventReporter.report("time_enable_result")
                    WatermarkManager.setShowTime(check)
                } else if (itemView == vb.checkItem2) {
                    EventReporter.report("location_enable_result")
                    // Turning address on without both permissions requests them with request code
                    // 0 and returns false, so the switch stays off and nothing is saved.
                    if (check && !hasAllPermissions(this@SettingActivity, permissions)) {
                        requestAll(this@SettingActivity, permissions, 0)
                        return false
                    }
                    WatermarkManager.setShowAddress(check)
                    // Started only when address display has just been enabled.
                    if (check) LocationHelper.start(this@SettingActivity)
                } else if (itemView == vb.checkItem1) {
                    EventReporter.report("coordinates_enable_result")
                    WatermarkManager.setShowGps(check)
                } else if (itemView == vb.checkItem3) {
                    EventReporter.report("remark_enable_result")
                    WatermarkManager.setShowRemark(check)
                }
                return true // 接受开关改变
            }
        }
        vb.checkItem4.setMCheckListener(listener)
        vb.checkItem2.setMCheckListener(listener)
        vb.checkItem1.setMCheckListener(listener)
        vb.checkItem3.setMCheckListener(listener)
    }

    override fun initData() {
        // Registered here and removed in onDestroy, so it stays while another screen is in front.
        LocationHelper.addCallback(locationListener)

        vb.checkItem1.setCheck(WatermarkManager.isShowGps())
        WatermarkManager.getWatermarkPosition()
        vb.settingItem2.setValueText(R.string.setting_position_default)
        refreshRemarkItem()
        refreshTimeItem()
        refreshLocationItem()
        refreshCoordinatesItem()
        refreshAlignItem(WatermarkManager.getWatermarkPosition())
        refreshFontColorItem(WatermarkManager.getColorIndex(), WatermarkManager.getColor())
        refreshSizeItem()
        refreshTransparencyItem()
        // Location lookup starts on entry only if address display was left on and both permissions
        // are still held.
        if (WatermarkManager.isShowAddress() && hasAllPermissions(this, permissions)) {
            LocationHelper.start(this)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The tvBtnDev button is visible only when AppRuntime.initialized is true, and it opens
        // DevActivity.
        vb.tvBtnDev.setVisible(AppRuntime.initialized)
        vb.tvBtnDev.setOnClickListener {
            DevActivity.Companion().validateActivity(this)
        }
    }

    override fun onClick(v: View?) {
        if (v == vb.imageView) {
            finish()
        } else if (v == vb.checkItem4) { // 显示时间开关
            EventReporter.report("time_click")
            val title = ResUtils.getString(R.string.setting_item_time)
            val content = vb.checkItem4.getValueText()
            // Restore stores an empty custom time and confirm stores the typed text; in both cases
            // the row is then re-read through refreshTimeItem.
            showContentEditDialog(ContentEditData(title, content, 0), object : ContentEditDialog.EditListener {
                override fun onRestore(dialog: Dialog) {
                    dialog.dismiss()
                    WatermarkManager.setCustomTime("")
                    refreshTimeItem()
                }
                override fun onConfirm(dialog: Dialog, content: String) {
                    WatermarkManager.setCustomTime(content)
                    refreshTimeItem()
                }
            })
        } else if (v == vb.checkItem2) { // 位置开关
            EventReporter.report("location_click")
            val title = ResUtils.getString(R.string.setting_item_location)
            val content = WatermarkManager.getDisplayLocation()
            showContentEditDialog(ContentEditData(title, content, 1), object : ContentEditDialog.EditListener {
                override fun onRestore(dialog: Dialog) {
                    dialog.dismiss()
                    WatermarkManager.setCustomLocation("")
                    refreshLocationItem()
                }
                override fun onConfirm(dialog: Dialog, content: String) {
                    WatermarkManager.setCustomLocation(content)
                    refreshLocationItem()
                }
            })
        } else if (v == vb.checkItem1) { // 经纬度开关
            EventReporter.report("coordinates_click")
            val title = ResUtils.getString(R.string.setting_item_coordinates)
            // The coordinates editor opens with empty text instead of the current value.
            showContentEditDialog(ContentEditData(title, "", 0), object : ContentEditDialog.EditListener {
                override fun onRestore(dialog: Dialog) {
                    dialog.dismiss()
                    WatermarkManager.setCustomCoordinates("")
                    refreshCoordinatesItem()
                }
                override fun onConfirm(dialog: Dialog, content: String) {
                    WatermarkManager.setCustomCoordinates(content)
                    refreshCoordinatesItem()
                }
            })
        } else if (v == vb.checkItem3) { // 备注开关
            EventReporter.report("remark_click")
            val title = ResUtils.getString(R.string.setting_item_remark)
            val content = WatermarkManager.getRemark()
            showContentEditDialog(ContentEditData(title, content, 1), object : ContentEditDialog.EditListener {
                override fun onRestore(dialog: Dialog) {
                    // Restore turns the remark off as well as clearing it.
                    dialog.dismiss()
                    WatermarkManager.setShowRemark(false)
                    WatermarkManager.setRemark("")
                    refreshRemarkItem()
                }
                override fun onConfirm(dialog: Dialog, content: String) {
                    // A remark is shown only when its text is non-empty, so confirming an empty
                    // text turns the remark off.
                    WatermarkManager.setShowRemark(content.isNotEmpty())
                    WatermarkManager.setRemark(content)
                    refreshRemarkItem()
                }
            })
        } else if (v == vb.settingItem2) { // 位置对齐
            EventReporter.report("text_align_click")
            // The chosen alignment index is both saved and used to pick the row's label.
            AlignmentDialog.companion.show(this) { dialog, index ->
                dialog.dismiss()
                WatermarkManager.setWatermarkPosition(index)
                refreshAlignItem(index)
            }
        } else if (v == vb.settingItem1) { // 字体色彩
            EventReporter.report("font_color_click")
            InputAreaDialog.companion.show(this) { dialog, index, color ->
                dialog.dismiss()
                // Index 6 opens the colour picker instead of being saved here; the picker saves
                // index 6 together with the chosen colour when the user confirms.
                if (index == 6) {
                    showColorPicker()
                } else {
                    WatermarkManager.setColorIndex(index)
                    refreshFontColorItem(index, color)
                }
            }
        } else if (v == vb.settingItem3) { // 水印大小
            EventReporter.report("size_click")
            val title = ResUtils.getString(R.string.setting_item_size)
            // The 50 and 25 passed here are the same offset and step that refreshSizeItem uses to
            // turn the stored size into a percent.
            SizeEditDialog.show(
                this,
                title,
                50,
                4,
                25,
                WatermarkManager.getWatermarkSize(),
                0
            ) { data ->
                WatermarkManager.setWatermarkSize(data)
                refreshSizeItem()
            }
        } else if (v == vb.settingItem4) { // 水印透明度
            EventReporter.report("transparency_click")
            val title = ResUtils.getString(R.string.setting_item_transparency)
            // Opacity is stored as a fraction but edited as a whole percent: the dialog starts
            // from opacity times 100, rounded, and the result is divided by 100f, so 53 is stored
            // as 0.53f.
            SizeEditDialog.show(
                this,
                title,
                0,
                100,
                1,
                (WatermarkManager.getOpacity() * 100).roundToInt(),
                1
            ) { data ->
                WatermarkManager.setOpacity(data / 100f)
                refreshTransparencyItem()
            }
        }
    }

    /**
     * The picker starts at the last custom colour; on OK that colour is saved with index 6 so it
     * becomes the active choice.
     */
    private fun showColorPicker() {
        val builder = ColorPickerDialog.Builder(this).apply {
            colorPickerView.setInitialColor(WatermarkManager.getCustomColor())
        }
        builder.setPositiveButton(android.R.string.ok, ColorEnvelopeListener { result, _ ->
            val customColor = result.color
            WatermarkManager.setColorIndexAndCustomColor(6, customColor)
            refreshFontColorItem(6, customColor)
        })
        builder.show()
    }

    private fun refreshFontColorItem(index: Int, color: Int) {
        // The label is looked up from the index through getPositionStringRes.
        vb.settingItem1.setValueText(WatermarkManager.getPositionStringRes(index))
    }

    private fun refreshAlignItem(position: Int) {
        vb.settingItem2.setValueText(WatermarkManager.getPositionText(position))
    }

    private fun refreshTimeItem() {
        vb.checkItem4.setCheck(WatermarkManager.isShowTime())
        vb.checkItem4.setValueText(WatermarkManager.getCustomTimeOrNow())
    }

    private fun refreshLocationItem() {
        vb.checkItem2.setCheck(WatermarkManager.isShowAddress())
        vb.checkItem2.setValueText(WatermarkManager.getDisplayLocation())
    }

    private fun refreshRemarkItem() {
        vb.checkItem3.setCheck(WatermarkManager.isShowRemark())
        vb.checkItem3.setValueText(WatermarkManager.getRemark())
    }

    private fun refreshSizeItem() {
        // Maps the stored size to a percent label: a size of 0 shows 50%, 2 shows 100% and 4 shows
        // 150%.
        val value = WatermarkManager.getWatermarkSize() * 25 + 50
        vb.settingItem3.setValueText("$value%")
    }

    private fun refreshTransparencyItem() {
        // Rounded, so a stored 0.53f shows as 53%.
        val value = (WatermarkManager.getOpacity() * 100).roundToInt()
        vb.settingItem4.setValueText("$value%")
    }

    private fun refreshCoordinatesItem() {
        // The switch and value text both come from the stored settings, so custom coordinates
        // entered in the dialog show up here right after a confirm or restore.
        vb.checkItem1.setCheck(WatermarkManager.isShowGps())
        vb.checkItem1.setValueText(WatermarkManager.getDisplayCoordinates())
    }

    private fun showContentEditDialog(data: ContentEditData, listener: ContentEditDialog.EditListener) {
        ContentEditDialog.show(this, data, listener)
    }

    override fun onDestroy() {
        // super.onDestroy runs first; removing the callback afterwards stops later address results
        // from reaching this screen's views.
        super.onDestroy()
        // Address updates that arrive while the screen is in the background still refresh its
        // views, so it shows the latest address when it comes back.
        LocationHelper.removeCallback(locationListener)
    }
}
