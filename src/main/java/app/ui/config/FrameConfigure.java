/*
 * Per-page settings: a content layout, given as a resource id or as a View, plus flags and
 * colours. The flags and colours start from ConfigDefaults at construction and can then be changed
 * per page. Equality, hash and string form use only contentLayoutId and contentLayout, so two
 * instances with different flags or colours still compare equal. The no-argument and mask
 * constructors supply 0 and null for omitted layout arguments.
 */
package app.ui.config;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FrameConfigure {
    public final int contentLayoutId;
    public final View contentLayout;

    /**
     * rootBackgroundColor is copied as a colour value, while backgroundColor is copied as a colour
     * resource id.
     */
    public int rootBackgroundColor;
    public int backgroundColor;

    public boolean isSwipeEnabled;
    public boolean isWrapContent;

    public boolean isShowTitleBar;
    /**
     * isPending and extra are not taken from the defaults; they start as false and null.
     */
    public boolean isPending;

    /**
     * Holds the action-bar data.
     */
    public ConfigStub extra;
    public boolean isBackEnabled;

    public FrameConfigure(int contentLayoutId, View contentLayout) {
        this.contentLayoutId = contentLayoutId;
        this.contentLayout = contentLayout;

        ConfigDefaults configDefaults = ConfigDefaults.INSTANCE;
        this.isBackEnabled = configDefaults.isBackEnabled();
        this.isWrapContent = configDefaults.isWrapContent();
        this.isSwipeEnabled = configDefaults.isSwipeEnabled();
        this.rootBackgroundColor = configDefaults.getRootBackgroundColor();
        this.isShowTitleBar = configDefaults.isShowTitleBar();
        this.backgroundColor = configDefaults.getBackgroundColor();
    }

    public final int getRootBackgroundColor() {
        return this.rootBackgroundColor;
    }

    public final View getContentLayout() {
        return this.contentLayout;
    }

    public final int getContentLayoutId() {
        return this.contentLayoutId;
    }

    public final boolean isShowTitleBar() {
        return this.isShowTitleBar;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final boolean isSwipeEnabled() {
        return this.isSwipeEnabled;
    }

    public final boolean isPending() {
        return this.isPending;
    }

    public final ConfigStub getExtra() {
        return this.extra;
    }

    public final boolean isBackEnabled() {
        return this.isBackEnabled;
    }

    public final void setRootBackgroundColor(int rootBackgroundColor) {
        this.rootBackgroundColor = rootBackgroundColor;
    }

    public final void setShowTitleBar(boolean showTitleBar) {
        this.isShowTitleBar = showTitleBar;
    }

    public final void setBackEnabled(boolean backEnabled) {
        this.isBackEnabled = backEnabled;
    }

    /**
     * Bit 1 replaces contentLayoutId with 0, and bit 2 replaces contentLayout with null. Mask 3
     * discards both, which is what the no-argument constructor passes.
     */
    public FrameConfigure(int contentLayoutId, View contentLayout, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : contentLayoutId, (mask & 2) != 0 ? null : contentLayout);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameConfigure)) {
            return false;
        }
        FrameConfigure that = (FrameConfigure) other;
        if (this.contentLayoutId != that.contentLayoutId) {
            return false;
        }
        // contentLayout is compared through Intrinsics.areEqual, not by reference.
        return Intrinsics.areEqual(this.contentLayout, that.contentLayout);
    }

    @Override
    public int hashCode() {
        // For example, id 5 with no view gives 5 * 31 + 0 = 155.
        int i = this.contentLayoutId * 31;
        View view = this.contentLayout;
        return i + (view != null ? view.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Log output labels this as AFConfigure, not FrameConfigure.
        return "AFConfigure(contentLayoutId=" + this.contentLayoutId + ", contentLayout=" + this.contentLayout + ")";
    }

    public FrameConfigure() {
        this(0, null, 3, null);
    }
}
