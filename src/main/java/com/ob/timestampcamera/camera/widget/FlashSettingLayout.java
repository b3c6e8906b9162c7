/*
 * Flash-mode picker built from normalButton, autoButton, offButton and onButton, which stand for
 * statuses 0 to 3. The row collapses to show only the current button and expands to show all four.
 * A tap goes through onClick to setStatusAndOpenLayout, which stores the status through
 * setFlashStatus and then either expands the row with a 4-second auto-collapse or collapses it;
 * hideRunnable performs the delayed collapse. Both setLayoutState and setFlashStatus end in
 * notifyModeSelected, which selects the current button and reports a mode to the listener.
 */
package com.ob.timestampcamera.camera.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.ext.ViewKt;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseutil.log.FMLog;
import com.ob.timestampcamera.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlashSettingLayout extends LinearLayout
        implements View.OnClickListener {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public final FMImageView normalButton;
    public final FMImageView autoButton;
    public final FMImageView offButton;
    public final FMImageView onButton;
    /**
     * Optional; while it is null, every callback below is skipped.
     */
    public OnFlashModeChangeListener modeChangeListener;

    /**
     * 0 means collapsed: all buttons are hidden except the current one, which notifyModeSelected
     * shows again. Any other value means all four are shown.
     */
    public int layoutState;

    /**
     * Posted for 4000 ms whenever the row expands, and removed on every tap and on detach, so at
     * most one delayed collapse is pending at a time.
     */
    public final Runnable hideRunnable;

    public static final Companion Companion = new Companion(null);

    /**
     * Current status, 0 to 3 as mapped in onClick; it starts at 0.
     */
    public int flashStatus;

    public interface OnFlashModeChangeListener {
        void onFlashModeChanged(int mode);
        void onLayoutVisibilityChanged(boolean visible);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Body of hideRunnable: it collapses the row through setLayoutState(0).
     */
    public static final void collapseLayout(FlashSettingLayout flashSettingLayout) {
        Intrinsics.checkNotNullParameter(flashSettingLayout, "this$0");
        flashSettingLayout.setLayoutState(0);
    }

    /**
     * Each call reports visibility to the listener and then runs notifyModeSelected again, so the
     * listener hears the current mode again and the current button ends up shown and selected even
     * after the hide loop.
     */
    private final void setLayoutState(int state) {
        FMLog.INSTANCE.debug(Intrinsics.stringPlus("setLayoutState=", Integer.valueOf(state)));
        this.layoutState = state;
        if (state == 0) {
            ViewKt.hide(normalButton);
            ViewKt.hide(autoButton);
            ViewKt.hide(offButton);
            ViewKt.hide(onButton);
            OnFlashModeChangeListener onFlashModeChangeListener = this.modeChangeListener;
            if (onFlashModeChangeListener != null) {
                onFlashModeChangeListener.onLayoutVisibilityChanged(false);
            }
        } else {
            ViewKt.show(normalButton);
            ViewKt.show(autoButton);
            ViewKt.show(offButton);
            ViewKt.show(onButton);
            OnFlashModeChangeListener onFlashModeChangeListener2 = this.modeChangeListener;
            if (onFlashModeChangeListener2 != null) {
                onFlashModeChangeListener2.onLayoutVisibilityChanged(true);
            }
        }
        notifyModeSelected(this.flashStatus);
    }

    private final void setStatusAndOpenLayout(int status) {
        setFlashStatus(status);
        // Cancels any pending collapse first; the returned flag is only logged.
        boolean removed = removeCallbacks(this.hideRunnable);
        // When the row is collapsed, or the tap is on status 0, the row expands and the 4-second
        // timer restarts; when it is expanded and the status is 1 to 3, it collapses at once.
        // Example: with the row expanded, a tap on offButton stores status 2 and shrinks the row
        // to offButton alone, while a tap on normalButton keeps the row open for another 4
        // seconds.
        if (this.layoutState != 1 || status == 0) {
            setLayoutState(1);
            FMLog.INSTANCE.debug("setStatusAndOpenLayout=" + status + ", " + removed);
            postDelayed(hideRunnable, 4000L);
            return;
        }
        setLayoutState(0);
    }

    public final void updateButton(View button, boolean selected, boolean visible) {
        button.setSelected(selected);
        if (visible) {
            ViewKt.show(button);
        } else {
            ViewKt.hide(button);
        }
    }

    /**
     * Maps status to listener mode: 0 and 1 report 0, 2 reports 2, and 3 reports 1; each case then
     * selects and shows its own button. Any other value reports nothing and changes no button.
     * Other buttons are not cleared here; setFlashStatus does that first.
     */
    public final void notifyModeSelected(int mode) {
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    OnFlashModeChangeListener onFlashModeChangeListener = this.modeChangeListener;
                    if (onFlashModeChangeListener != null) {
                        onFlashModeChangeListener.onFlashModeChanged(2);
                    }
                    updateButton(this.offButton, true, true);
                    return;
                } else if (mode == 3) {
                    OnFlashModeChangeListener onFlashModeChangeListener2 = this.modeChangeListener;
                    if (onFlashModeChangeListener2 != null) {
                        onFlashModeChangeListener2.onFlashModeChanged(1);
                    }
                    updateButton(this.onButton, true, true);
                    return;
                } else {
                    return;
                }
            }
            OnFlashModeChangeListener onFlashModeChangeListener3 = this.modeChangeListener;
            if (onFlashModeChangeListener3 != null) {
                onFlashModeChangeListener3.onFlashModeChanged(0);
            }
            updateButton(this.autoButton, true, true);
            return;
        }
        OnFlashModeChangeListener onFlashModeChangeListener4 = this.modeChangeListener;
        if (onFlashModeChangeListener4 != null) {
            onFlashModeChangeListener4.onFlashModeChanged(0);
        }
        updateButton(this.normalButton, true, true);
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, this.normalButton)) {
            setStatusAndOpenLayout(0);
        } else if (Intrinsics.areEqual(view, this.autoButton)) {
            setStatusAndOpenLayout(1);
        } else if (Intrinsics.areEqual(view, this.offButton)) {
            setStatusAndOpenLayout(2);
        } else if (Intrinsics.areEqual(view, this.onButton)) {
            setStatusAndOpenLayout(3);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A collapse still queued when the view leaves the window is dropped here.
        removeCallbacks(this.hideRunnable);
    }

    /**
     * Clears every button's selection, and hides them while the row is collapsed, before
     * notifyModeSelected marks and shows the new one, so exactly one stays selected for statuses
     * 0 to 3.
     */
    public final void setFlashStatus(int flashStatus) {
        this.flashStatus = flashStatus;
        updateButton(this.normalButton, false, this.layoutState != 0);
        updateButton(this.autoButton, false, this.layoutState != 0);
        updateButton(this.offButton, false, this.layoutState != 0);
        updateButton(this.onButton, false, this.layoutState != 0);
        notifyModeSelected(this.flashStatus);
    }

    /**
     * The Kotlin check rejects null. Setting the listener triggers no callback, so the listener
     * first hears from the next status or layout change.
     */
    public final void setOnFlashModeChangeListener(OnFlashModeChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.modeChangeListener = listener;
    }

    {
        // Runs after the LinearLayout super constructor in all three constructors, so context and
        // resources are ready; the buttons are looked up in the inflated layout before any use.
        inflate(getContext(), R.layout.main_layout_flash_setting, this);
        // Orientation is chosen once, from the configuration at construction: a column in
        // landscape and a row otherwise.
        setOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? VERTICAL : HORIZONTAL);
        View findViewById = findViewById(R.id.iv_flash_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_flash_normal)");
        this.normalButton = (FMImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_flash_auto);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_flash_auto)");
        this.autoButton = (FMImageView) findViewById2;
        View findViewById3 = findViewById(R.id.iv_flash_off);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_flash_off)");
        this.offButton = (FMImageView) findViewById3;
        View findViewById4 = findViewById(R.id.iv_flash_on);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.iv_flash_on)");
        this.onButton = (FMImageView) findViewById4;
        this.normalButton.setOnClickListener(this);
        this.autoButton.setOnClickListener(this);
        this.offButton.setOnClickListener(this);
        this.onButton.setOnClickListener(this);
        // Starts collapsed with status 0, so only normalButton shows and is selected; no listener
        // is set yet, so nothing is reported.
        setLayoutState(0);
        this.hideRunnable = () -> collapseLayout(FlashSettingLayout.this);
    }

    public FlashSettingLayout(Context context) {
        super(context);
    }

    public FlashSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
