/*
 * Inflates a shared fragment frame, paints it with the subclass's lazily built configuration, then
 * fills its content stub and sizes its status-bar spacer. Subclasses that defer this must call
 * setupLayout themselves once onCreateView has stored the root view.
 */
package com.dorrolia.framework.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import app.ui.config.FrameConfigure
import app.screen.ScreenUtil
import app.ui.ext.replaceStub
import app.ui.ext.setVisible
import com.dorrolia.framework.ui.R

abstract class BaseFragment : Fragment() {
    /**
     * Built once, on first read, from createConfigure; onCreateView reads it, so the subclass must
     * be able to build it by then.
     */
    val mAFConfigure: FrameConfigure by lazy {
        createConfigure()
    }

    abstract fun createConfigure(): FrameConfigure

    // When true, onCreateView skips setupLayout().
    open fun isSetupDeferred() = false

    /**
     * Null until onCreateView runs, so an earlier setupLayout call does nothing.
     */
    private var rootView: View? = null

    fun setupLayout() {
        rootView?.findViewById<ViewStub>(R.id.vs_content)?.also {
            // A nonzero layout id takes priority over contentLayout; with id 0 and contentLayout
            // null the stub stays empty.
            if (mAFConfigure.contentLayoutId != 0) {
                it.layoutResource = mAFConfigure.contentLayoutId
                // Inflating removes the stub from the hierarchy, so a repeated setupLayout finds
                // no vs_content and skips this block.
                it.inflate()
            } else mAFConfigure.contentLayout?.also { contentView ->
                it.replaceStub(contentView)
            }
        }

        rootView?.findViewById<View>(R.id.v_status_bar_space)?.also {
            it.setVisible(mAFConfigure.isPending)
            // The spacer is as tall as the status bar and is visible only when isPending is true.
            it.layoutParams.height = ScreenUtil.getStatusBarHeight(it.context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.base_fragment_normal, container, false)
        rootView.setBackgroundColor(mAFConfigure.backgroundColor)
        this.rootView = rootView
        // A deferred subclass can call setupLayout later because rootView is already stored above.
        if (!isSetupDeferred()) setupLayout()
        return rootView
    }
}
