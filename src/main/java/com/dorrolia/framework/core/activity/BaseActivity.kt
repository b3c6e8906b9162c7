/*
 * Base activity that builds its screen from a FrameConfigure returned by the subclass, wraps the
 * context with the chosen locale, and sets up the status and navigation bars through ImmersionBar.
 * onCreate picks a layout path, configures the bars, then calls onRestoreState, initViews and
 * initData in that order, so views exist by the time initViews runs. Pause and resume are reported
 * to ActivityTracker.
 */
package com.dorrolia.framework.core.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import app.ui.config.ConfigDefaults
import app.ui.config.FrameConfigure
import app.core.frame.config.track.ActivityTracker
import app.locale.LocaleManager
import app.runtime.AppRuntime
import app.ui.ext.hide
import app.ui.ext.replaceStub
import app.ui.ext.show
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.actionbar.CommonActionBar
import com.dorrolia.framework.widget.status.FMStatusLayout
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {

    /**
     * createConfigure runs once, on first access in onCreate, so it cannot rely on state that
     * subclasses set later.
     */
    protected val mAFConfigure: FrameConfigure by lazy { createConfigure() }

    protected var customView: View? = null
    /**
     * Found only in the wrapper layout used when back is enabled; otherwise it stays null and the
     * loading methods do nothing.
     */
    protected var loadingLayout: FMLoadingLayout? = null
    protected var commonActionBar: CommonActionBar? = null
    /**
     * Never assigned here, so resetLayouts hides it only if a subclass sets it.
     */
    protected var statusLayout: FMStatusLayout? = null
    protected lateinit var mImmersionBar: ImmersionBar

    abstract fun createConfigure(): FrameConfigure

    /**
     * 在Activity的onCreate调用之前调用
     *
     */
    override fun attachBaseContext(newBase: Context?) {
        // 绑定语种
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(LocaleManager.wrapContext(newBase))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ConfigDefaults.statusBarDark) {
            // ARouter field injection runs only when this config flag is set.
            ARouter.getInstance().inject(this)
        }
        // Layout precedence is the wrapper with stubs when isBackEnabled, then contentLayoutId,
        // then contentLayout.
        if (mAFConfigure.isBackEnabled) {
            val rootLayout = layoutInflater.inflate(R.layout.base_activity_normal, null, false)
            val contentStub = rootLayout.findViewById<ViewStub>(R.id.mContentLayout)
            val toolbarStub = rootLayout.findViewById<ViewStub>(R.id.mActionbarLayout)
            loadingLayout = rootLayout.findViewById(R.id.mLoadingLayout)
            setupBars(contentStub, toolbarStub)
            setContentView(rootLayout)
            rootLayout.setBackgroundColor(mAFConfigure.rootBackgroundColor)
        } else if (mAFConfigure.contentLayoutId != 0) {
            setContentView(mAFConfigure.contentLayoutId)
        } else if (mAFConfigure.contentLayout != null) {
            setContentView(mAFConfigure.contentLayout)
        } else {
            // With neither a layout id nor a layout view set, nothing throws before the runtime is
            // initialized, and the activity is left with no content view.
            if (AppRuntime.initialized)
                throw NullPointerException("需要设置LayoutId或Layout")
        }
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(mAFConfigure.backgroundColor)
        // Dark status-bar font follows isSwipeEnabled, and fitsSystemWindows on the next line
        // follows isShowTitleBar.
        bar.statusBarDarkFont(mAFConfigure.isSwipeEnabled)
        bar.fitsSystemWindows(mAFConfigure.isShowTitleBar)
        bar.transparentNavigationBar()
        bar.navigationBarEnable(false)
        bar.navigationBarColor(R.color.color_navigation_bar)
        bar.fullScreen(true)
        bar.flymeOSStatusBarFontColor(R.color.color_flymeos_status_bar_font)
        bar.setOnKeyboardListener { _, _ -> }
        // Called before init so subclass changes take effect; mImmersionBar is assigned only after
        // init, so reading it earlier throws.
        configureImmersionBar(bar)
        bar.init()
        mImmersionBar = bar

        onRestoreState(savedInstanceState)

        initViews()
        initData()
    }

    /**
     * 在onCreate中回调,savedInstanceState为Activity重建时保存的状态
     */
    protected open fun onRestoreState(savedInstanceState: Bundle?) {

    }

    /**
     * 在ImmersionBar初始化之前回调此函数,若需修改配置,可重写
     *
     * @param bar ImmersionBar
     */
    open fun configureImmersionBar(bar: ImmersionBar) {

    }

    /**
     * 加载和布局应该在这里关联起来
     */
    open fun initViews() {

    }

    /**
     * 初始化对象
     */
    open fun initData() {

    }

    override fun onPause() {
        // The tracker is told before super on pause and after super on resume.
        ActivityTracker.instance.activityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.instance.activityResumed(this)
    }

    private fun setupBars(contentStub: ViewStub, actionBarStub: ViewStub) {
        // Content
        when {
            // A non-zero layout id wins over a layout view; with neither, the stub stays
            // uninflated and customView stays null.
            mAFConfigure.contentLayoutId != 0 -> {
                contentStub.layoutResource = mAFConfigure.contentLayoutId
                customView = contentStub.inflate()
            }
            mAFConfigure.contentLayout != null -> {
                customView = mAFConfigure.contentLayout
                contentStub.replaceStub(mAFConfigure.contentLayout!!)
            }
        }
        // TitleBar
        val titleData = mAFConfigure.extra
        // The action bar is built only when extra is non-null, and its back button finishes this
        // activity.
        if (titleData != null) {
            val actionBar = CommonActionBar(this)
            actionBar.setTitleData(titleData)
            actionBar.setBackClickListener {
                finish()
            }
            actionBarStub.replaceStub(actionBar)
            actionBar.show()
            this.commonActionBar = actionBar
        }
    }

    fun resetLayouts() {
        statusLayout?.hide()
        loadingLayout?.showLoading()
    }

    fun showLoading() {
        loadingLayout?.showLoading()
    }

    fun hideLoading() {
        loadingLayout?.hideLoading()
    }

}
