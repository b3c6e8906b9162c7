/*
 * A custom tab view that inflates tab_item_layout, shows the label and icon from a TabItemData,
 * and copies the data's selected flag into its own selection state through a KVO binding. A click
 * reports either a reselection, or a selection after marking itself selected. It reports first to
 * mOnTabSelectedListener and then to the data's own listener. The binding is made in
 * setTabItemData and released in onDetachedFromWindow.
 */
package com.dorrolia.framework.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import base.kit.util.event.kvo.KvoEvent
import base.kit.util.event.kvo.binder.KvoObserver
import app.ui.ext.hide
import app.ui.ext.show
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.ui.R

/**
 * TabItemLayout
 * @note: case：tab_item_layout 用于自定义Tab.
 * */
class TabItemLayout : ConstraintLayout, View.OnClickListener {
    /**
     * Null until setTabItemData is called; clicks before then report tab id -1.
     */
    private var tabItemData: TabItemData? = null
    val tabIconView: ImageView
    val tabNameView: TextView
    val unreadDotView: View
    var mOnTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Created on first use, in setTabItemData or onDetachedFromWindow.
     */
    private val mKvoBinder by lazy { KvoObserver(this) }

    /**
     * All three constructors repeat the same inflate and lookups because each must assign the
     * non-null view fields.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.tab_item_layout, this)
        tabIconView = findViewById(R.id.tab_icon)
        tabNameView = findViewById(R.id.tab_name)
        unreadDotView = findViewById(R.id.me_msg_unread_reddot)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.tab_item_layout, this)
        tabIconView = findViewById(R.id.tab_icon)
        tabNameView = findViewById(R.id.tab_name)
        unreadDotView = findViewById(R.id.me_msg_unread_reddot)
        setOnClickListener(this)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.tab_item_layout, this)
        tabIconView = findViewById(R.id.tab_icon)
        tabNameView = findViewById(R.id.tab_name)
        unreadDotView = findViewById(R.id.me_msg_unread_reddot)
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Captured before the change so that both listener rounds below see the state from before
        // the click.
        val wasSelected = isSelected
        if (wasSelected) {
            mOnTabSelectedListener?.onTabReselected(this, tabItemData?.tabId ?: -1)
        } else {
            // This changes only the view; the data's flag changes when something sets it, such as
            // updateSelection on a page change, which then reaches tabSelected.
            this.isSelected = true
            mOnTabSelectedListener?.onTabSelected(this, tabItemData?.tabId ?: -1)
        }

        // The data's listener is told second and gets the real tab id.
        tabItemData?.also {
            if (wasSelected) {
                it.onTabSelectedListener?.onTabReselected(this, it.tabId)
            } else {
                it.onTabSelectedListener?.onTabSelected(this, it.tabId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the binding made in setTabItemData when the view leaves the window.
        mKvoBinder.unbind()
    }

    fun setTabItemData(data: TabItemData) {
        this.tabItemData = data

        if (!data.tabName.isNullOrEmpty()) {
            tabNameView.show()
            tabNameView.text = data.tabName
            // Both -1 and 0 keep the current text color; any other value is loaded as a color
            // state list resource.
            if (data.tabColorRes != -1 && data.tabColorRes != 0) {
                tabNameView.setTextColor(AppCompatResources.getColorStateList(context, data.tabColorRes))
            }
        } else tabNameView.hide()

        tabIconView.setImageResource(data.tabIconRes)

        // Sizes come from the data, 27dp each by default.
        tabIconView.layoutParams.width = data.iconWidth
        tabIconView.layoutParams.height = data.iconHeight
        // Binding routes changes to the data's KVO_KEY_SELECTED field into tabSelected.
        mKvoBinder.bind(data)
    }

    @KvoMethodAnnotation(name = TabItemData.KVO_KEY_SELECTED, sourceClass = TabItemData::class)
    fun tabSelected(event: KvoEvent) {
        // A null value leaves the state alone; a non-Boolean value makes the cast throw.
        val selected = event.value as Boolean?
        if (selected != null) {
            FMLog.debug("tabId=${tabItemData?.tabId}, selected=$selected")
            this.isSelected = selected
        }
    }

    /**
     * Callbacks receive the tab view and its data's id, or -1 when no data was set.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(tabLayout: TabItemLayout, tabId: Int)
        fun onTabReselected(tabLayout: TabItemLayout, tabId: Int)
    }
}
