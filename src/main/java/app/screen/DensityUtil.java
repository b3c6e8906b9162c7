package app.screen;

import android.content.res.Resources;

/**
 * px 像素
 * dp 密度独立像素
 * sp 比例独立像素
 */
public class DensityUtil {
    
    public static float density;
    
    /**
     * dp --> px
     *
     * @param dpValue dp,手机的设计尺寸dp
     * @return 像素，对应当前手机的大小尺寸
     */
    public static int dpToPx(float dpValue) {
        // The density is read once and cached; 0 means it has not been read yet.
        if (density == 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        // Adding 0.5 rounds to the nearest whole pixel, e.g. 10dp at density 2.75 is 27.5 + 0.5 =
        // 28px.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dpToPx(int dpValue) {
        return dpToPx((float) dpValue);
    }
    
    /**
     * sp --> px
     *
     * @param spValue sp,绘制字体大小，根据字体大小设置sp
     * @return 像素，对应当前手机的大小尺寸
     */
    public static float spToPx(float spValue) {
        // This uses the system scaledDensity, which follows the user's font size setting, and is
        // not cached.
        return Resources.getSystem().getDisplayMetrics().scaledDensity * spValue;
    }
}
