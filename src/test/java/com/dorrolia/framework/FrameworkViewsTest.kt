/*
 * Drives the framework's UI pieces under Robolectric. Small subclasses give each base class its
 * content through createConfigure: fragments placed in a plain host activity, an activity whose
 * configure carries a title, and a pager activity that builds two tabs and a two-page adapter
 * itself. Each test then acts as a user would (lifecycle steps, clicks, loading calls, load-more
 * states) and reads back visibility, text and pager position.
 */
package com.dorrolia.framework

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.config.ConfigStub
import app.ui.config.FrameConfigure
import app.ui.loadmore.QuickLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.fragment.BaseFragment
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.framework.core.viewpager.BaseViewPagerActivity
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.tab.TabItemData
import com.dorrolia.framework.widget.tab.TabItemLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The framework's fragments, tab pager, action bar, loading overlay and load-more view. */
@RunWith(RobolectricTestRunner::class)
class FrameworkViewsTest {

    class PlainPage : BaseFragment() {
        override fun createConfigure() = FrameConfigure(0, TextView(requireContext()).apply { text = "plain" })
    }

    /**
     * loads counts loadData calls, so the test can see when lazy content is requested.
     */
    class LazyPage : LazyFragment() {
        var loads = 0
        override fun createConfigure() = FrameConfigure(0, TextView(requireContext()).apply { text = "lazy" })
        override fun loadData() {
            loads++
        }
    }

    class TitledActivity : BaseActivity() {
        /**
         * The title travels in the configure's extra as a ConfigStub; the base layout shows it in
         * tv_title.
         */
        override fun createConfigure() = FrameConfigure(0, TextView(this)).apply {
            extra = ConfigStub().apply { title = "Album" }
        }
    }

    class TabsActivity : BaseViewPagerActivity() {
        val tabs = mutableListOf<TabItemLayout>()

        override fun initViews() {
            super.initViews()
            for (i in 0..1) {
                // Tab i gets id 10 + i (10 and 11), the back icon and the page name "page$i"; the
                // data goes into tabItems and onto the matching TabItemLayout, whose selection the
                // activity itself listens to.
                val item = TabItemData(10 + i, R.drawable.common_icon_back_black, "tab$i", fragmentName = "page$i")
                tabItems.add(item)
                tabs.add(TabItemLayout(this).also {
                    it.setTabItemData(item)
                    it.mOnTabSelectedListener = this
                    vb.tabLayout.addView(it)
                })
            }
            // Two blank pages are enough to give the pager positions 0 and 1 to move between.
            vb.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply {
                        // -1 is MATCH_PARENT for both sides; ViewPager2 rejects pages that do not
                        // fill it.
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                    }) {}
            }
        }
    }

    /**
     * The selected flags of the tab views in order, e.g. [false, true] when the second tab is
     * marked.
     */
    private fun TabsActivity.selected() = tabs.map { it.isSelected }

    @Test
    fun fragmentsFillTheirStubAndLazyContentWaitsForFirstResume() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val plain = PlainPage()
        val lazy = LazyPage()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, plain).add(android.R.id.content, lazy).commitNow()
        host.start()
        // Each fragment shows its own base layout inside the container, its content in the stub.
        val container = host.get().findViewById<ViewGroup>(android.R.id.content)
        assertSame(container, plain.requireView().parent)
        assertEquals("plain", findText(plain.requireView()))
        assertSame(container, lazy.requireView().parent)
        // Before the first resume, the lazy page's stub holds no text view and loadData has not
        // run.
        assertNull(findText(lazy.requireView()))
        assertEquals(0, lazy.loads)

        host.resume()
        assertEquals("lazy", findText(lazy.requireView()))
        assertEquals(1, lazy.loads)
        // A second resume does not load again, so loads stays 1.
        host.pause().resume()
        assertEquals(1, lazy.loads)
    }

    /**
     * Depth-first search that returns the text of the first TextView found, or null if there is
     * none.
     */
    private fun findText(view: View): CharSequence? = when (view) {
        is TextView -> view.text
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tabClickMovesThePagerAndThePageMarksItsTab() {
        val activity = Robolectric.buildActivity(TabsActivity::class.java).setup().get()
        // Runs posted work so the pager and tab views finish setting up before the clicks.
        shadowOf(Looper.getMainLooper()).idle()

        activity.tabs[1].performClick()
        assertEquals(1, activity.vb.viewPager.currentItem)
        // The pager's page change marks the tab, so only the clicked one is selected.
        assertEquals(listOf(false, true), activity.selected())

        activity.tabs[0].performClick()
        assertEquals(0, activity.vb.viewPager.currentItem)
        assertEquals(listOf(true, false), activity.selected())
        // Swiping is off, so the tabs are the only way to change page.
        assertFalse(activity.vb.viewPager.isUserInputEnabled)
    }

    @Test
    fun baseLayoutShowsTheActionBarTitleAndTheLoadingOverlay() {
        val activity = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        assertEquals("Album", activity.findViewById<TextView>(R.id.tv_title).text)
        val loading = activity.findViewById<FMLoadingLayout>(R.id.mLoadingLayout)
        val message = activity.findViewById<TextView>(R.id.loading_tv)

        activity.showLoading()
        assertEquals(View.VISIBLE, loading.visibility)
        // showLoading shows the overlay with its message hidden until showLoadingMessage sets the
        // text.
        assertEquals(View.GONE, message.visibility)
        loading.showLoadingMessage("Saving")
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Saving", message.text)
        activity.hideLoading()
        assertEquals(View.GONE, loading.visibility)

        // The action bar's back button finishes the activity.
        activity.findViewById<View>(R.id.iv_btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadMoreStatesShowOneViewEach() {
        val more = QuickLoadMoreView()
        val holder = BaseViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(more.layoutId, null))
        val ids = listOf(more.loadingViewId, more.loadFailViewId, more.loadEndViewId)
        val v = View.VISIBLE
        val g = View.GONE
        // Each pair is a status and the expected visibility of the loading, fail and end views;
        // status 1 hides all three.
        for ((state, shown) in listOf(2 to listOf(v, g, g), 3 to listOf(g, v, g), 4 to listOf(g, g, v), 1 to listOf(g, g, g))) {
            more.setLoadMoreStatus(state)
            // applyState is what turns the stored status into view visibility on the holder.
            more.applyState(holder)
            assertEquals("state $state", shown, ids.map { holder.getView<View>(it).visibility })
        }
    }
}
