/*
 * Describes one tab (id, icon, optional label and color, fragment name, icon size) and exposes its
 * selected flag as an observable field under KVO_KEY_SELECTED.
 */
package com.dorrolia.framework.widget.tab

import base.kit.util.event.kvo.KvoOwner
import app.screen.DensityUtil
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation

data class TabItemData(
    var tabId: Int,
    var tabIconRes: Int,
    val tabName: String? = null,
    var tabColorRes: Int = 0,
    var fragmentName: String,
    val iconWidth: Int = DensityUtil.dpToPx(27),
    val iconHeight: Int = DensityUtil.dpToPx(27)
) : KvoOwner() {
    companion object {
        const val KVO_KEY_SELECTED = "key_selected"
    }

    /**
     * TabItemLayout.onClick calls this after the layout's own listener.
     */
    var onTabSelectedListener: TabItemLayout.OnTabSelectedListener? = null

    @KvoFieldAnnotation(name = KVO_KEY_SELECTED)
    var isSelected: Boolean = false
}
