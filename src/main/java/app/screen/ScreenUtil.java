/*
 * Reads screen and status-bar sizes in pixels. On API 17 and later, the screen getters use the
 * default display's real metrics. They fall back to the display metrics of the resources from
 * ResourceUtils.get() when the platform is older or no window service is returned. The display
 * getters always use those resource metrics.
 */
package app.screen;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.ResourceUtils;

public class ScreenUtil {
    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        int screenHeight = -1;
        // getRealMetrics exists only from API 17 on, so older platforms use the resource metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) ResourceUtils.get().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // Real metrics give the full display size, which can be larger than the resource
                // metrics when system bars take up room.
                windowManager.getDefaultDisplay().getRealMetrics(dm);
                screenHeight = dm.heightPixels;
            } else {
                screenHeight = getDisplayHeight();
            }
        } else {
            screenHeight = getDisplayHeight();
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        int screenWidth = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) ResourceUtils.get().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealMetrics(dm);
                screenWidth = dm.widthPixels;
            } else {
                screenWidth = getDisplayWidth();
            }
        } else {
            screenWidth = getDisplayWidth();
        }
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     */
    public static int getDisplayHeight() {
        return ResourceUtils.get().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getDisplayWidth() {
        return ResourceUtils.get().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier gives 0 when
        // the dimension is absent, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
