/*
 * Holds app-wide page defaults in mutable static fields, which FrameConfigure copies when each
 * instance is built. Changing a field affects only configurations created afterwards. The instance
 * getters read the statics through INSTANCE.
 */
package app.ui.config;

import com.dorrolia.framework.ui.R;

public final class ConfigDefaults {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();
    public static boolean backEnabled = true;
    public static boolean swipeEnabled = true;
    /**
     * -1 (white) is kept as the root background colour default.
     */
    public static int rootBackgroundColor = -1;
    public static boolean showTitleBar = true;
    /**
     * A colour resource id, unlike rootBackgroundColor, which holds a colour value.
     */
    public static int backgroundColor = android.R.color.transparent;
    public static int backIcon = R.drawable.common_icon_back_black;
    /**
     * Has a setter, but FrameConfigure does not copy this value.
     */
    public static boolean statusBarDark = true;

    /**
     * Starts as false.
     */
    public static boolean wrapContent;

    public final int getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    public final boolean isBackEnabled() {
        return backEnabled;
    }

    public final boolean isWrapContent() {
        return wrapContent;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public final boolean isStatusBarDark() {
        return statusBarDark;
    }

    public final boolean isShowTitleBar() {
        return showTitleBar;
    }

    public final void setStatusBarDark(boolean isDark) {
        statusBarDark = isDark;
    }
}
