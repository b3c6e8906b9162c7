/*
 * A FrameLayout with only one- and two-argument constructors, both passing straight to FrameLayout
 * and adding no behaviour.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds no state.
 */
public final class FMStatusLayout extends FrameLayout {

    public FMStatusLayout(Context context) {
        super(context);
    }

    public FMStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
