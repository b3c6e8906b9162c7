package com.dorrolia.framework.widget.status;

import android.widget.FrameLayout;

/**
 * Holds no state; its only constructor passes a null context to FrameLayout.
 */
public final class FMStatusLayout extends FrameLayout {

    protected FMStatusLayout() {
        super(null);
    }

}
