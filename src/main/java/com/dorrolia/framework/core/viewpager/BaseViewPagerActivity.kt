/*
 * Hosts pages in a ViewPager2 and keeps them in step with a list of tab data. A tab click moves
 * the pager to the index of the matching tab, and each page change sets the selected flag of every
 * tab item, which bound tab views observe. The configuration wraps the binding's root view and
 * lets subclasses adjust it, then forces back navigation off. Swiping is turned off when state is
 * restored, so after that pages change through tab selection.
 */
package com.dorrolia.framework.core.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import app.ui.config.FrameConfigure
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.ui.databinding.BaseViewpagerActivityBinding
import com.dorrolia.framework.widget.tab.TabItemData
import com.dorrolia.framework.widget.tab.TabItemLayout

abstract class BaseViewPagerActivity : BaseActivity(), TabItemLayout.OnTabSelectedListener {
    open fun onConfigure(configure: FrameConfigure) {}

    override fun createConfigure(): FrameConfigure {
        val configure = FrameConfigure(0, vb.rootView)
        onConfigure(configure)
        // Set after onConfigure, so a subclass cannot turn back navigation on there.
        configure.isBackEnabled = false
        return configure
    }

    /**
     * Inflated without a parent; createConfigure reads it, which creates it on first use.
     */
    val vb: BaseViewpagerActivityBinding by lazy {
        BaseViewpagerActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Entry i must match pager page i, since onPageSelected looks tabs up by position.
     */
    val tabItems = mutableListOf<TabItemData>()

    override fun initViews() {
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Throws if tabItems has fewer entries than the pager has pages.
                val cur: TabItemData = tabItems[position]
                updateSelection(cur.tabId)
                FMLog.debug("position=$position")
            }
        })
    }

    private fun updateSelection(tabId: Int) {
        tabItems.forEach {
            // Every item is written, so the previous tab is cleared; items sharing the id would
            // all be selected.
            it.setValue(TabItemData.KVO_KEY_SELECTED, it.tabId == tabId)
        }
    }

    override fun onTabReselected(tabLayout: TabItemLayout, tabId: Int) {

    }

    /**
     * The first tab with a matching id wins, and return leaves onTabSelected; an unknown id leaves
     * the page unchanged.
     */
    override fun onTabSelected(tabLayout: TabItemLayout, tabId: Int) {
        tabItems.forEachIndexed { index, tabItemData ->
            if (tabItemData.tabId == tabId) {
                vb.viewPager.setCurrentItem(index)
                return
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // With swiping off, only setCurrentItem, as called from onTabSelected, changes the page.
        vb.viewPager.isUserInputEnabled = false
        vb.rootView.setBackgroundColor(mAFConfigure.backgroundColor)
    }
}
