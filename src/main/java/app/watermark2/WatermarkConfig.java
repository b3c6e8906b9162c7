/*
 * Keeps the watermark settings in static fields, which are read from CommonDBCache when the class
 * is first used and mostly written back by the setters. Every setter ends with notifyUpdate, which
 * hands a fresh object to watermarkData under the key "update". Class initialisation also
 * registers a LocationHelper callback that stores formatted coordinates and an address for each
 * geocoded fix, then starts location lookup if an activity is current. Display getters prefer a
 * non-empty custom value over the derived one, and index getters map stored numbers to colors,
 * icons, labels and text sizes.
 */
package app.watermark2;

import android.app.Activity;
import android.graphics.Color;
import android.location.Address;

import androidx.annotation.NonNull;

import app.ResourceUtils;
import app.core.frame.config.track.ActivityTracker;
import app.watermark.location.AddressCallback;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.ob.timestampcamera.R;
import com.ob.timestampcamera.watermark.WatermarkData;
import com.ob.timestampcamera.watermark.location.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class WatermarkConfig {
    /**
     * State lives in static fields, so this instance and any other read and write the same values;
     * the location callback reaches the setters through it.
     */
    public static final WatermarkConfig INSTANCE = new WatermarkConfig();
    public static WatermarkData watermarkData = new WatermarkData();
    public static boolean showTime;
    public static boolean showAddress;
    public static boolean showGps;
    public static boolean showRemark;
    /**
     * customTime, address, coordinates and customCoordinates are kept only in memory and start
     * empty on every launch; the other settings are persisted.
     */
    public static String customTime;
    public static String address;
    public static String customLocation;
    public static String coordinates;
    public static String customCoordinates;
    public static String remark;
    /**
     * Stored under the str_watermark_style_font key; values 0 to 6 select a position in
     * getPositionText, getPositionIcon and getPositionStringRes.
     */
    public static int watermarkPosition;
    public static int watermarkSize;
    /**
     * Values 0 to 5 pick preset colors and 6 picks the separately stored custom color; see
     * getColor.
     */
    public static int colorIndex;
    public static float opacity;

    static {
        //水印 开关：显示时间、地名（地址）、GPS（经纬度）
        showTime = CommonDBCache.INSTANCE.getBoolean(R.string.str_watermark_is_show_time, true);
        // Defaults when nothing is stored: time and address shown, GPS and remark hidden.
        showAddress = CommonDBCache.INSTANCE.getBoolean(R.string.str_watermark_is_show_address, true);
        showGps = CommonDBCache.INSTANCE.getBoolean(R.string.str_watermark_is_show_gps, false);
        showRemark = CommonDBCache.INSTANCE.getBoolean(R.string.str_watermark_is_show_remark, false);
        customTime = "";
        address = "";
        customLocation = CommonDBCache.INSTANCE.getString(R.string.str_watermark_custom_location, "");
        coordinates = "";
        customCoordinates = "";
        remark = CommonDBCache.INSTANCE.getString(R.string.str_watermark_remark, "");

        //水印 样式：字体样式、字体大小、颜色、透明度
        // 样式
        watermarkPosition = CommonDBCache.INSTANCE.getInt(R.string.str_watermark_style_font, 0);
        // The default size 2 gives a text size of 16 through computeTextSize.
        watermarkSize = CommonDBCache.INSTANCE.getInt(R.string.str_watermark_size, 2);
        // 颜色
        colorIndex = CommonDBCache.INSTANCE.getInt(R.string.str_watermark_color, 4);
        // 透明度
        opacity = CommonDBCache.INSTANCE.getFloat(R.string.str_watermark_opacity, 1);


        // Runs once per process, on first use of this class, so the callback is registered a
        // single time.
        LocationHelper locationHelper = LocationHelper.INSTANCE;
        locationHelper.addCallback(new AddressCallback() {
            @Override
            public void onAddressResolved(@NonNull Address address, double longitude, double latitude) {
                //更新坐标，非零
                if (!(latitude == 0 || longitude == 0)) {
                    // A zero on either axis is taken as no fix and keeps the previous coordinates,
                    // while the address below is still replaced.
                    INSTANCE.setCoordinates(longitude, latitude);
                }
                //更新位置
                INSTANCE.setAddress(INSTANCE.formatAddress(address));
            }
        });
        //启动监听
        Activity activity = ActivityTracker.currentActivity();
        // With no current activity nothing starts here; startLocationUpdates can start the lookup
        // later.
        if (activity != null) {
            locationHelper.start(activity);
        }

    }

    /**
     * Trimmed before being kept and persisted, so the stored remark and the displayed remark
     * match.
     */
    public final void setRemark(@NonNull String remark) {
        WatermarkConfig.remark = StringsKt.trim(remark).toString();
        CommonDBCache.INSTANCE.put(R.string.str_watermark_remark, WatermarkConfig.remark);
        notifyUpdate();
    }

    /**
     * Trimmed but not persisted; clearing it makes getCustomTimeOrNow fall back to the current
     * time.
     */
    public final void setCustomTime(@NonNull String customTime) {
        this.customTime = StringsKt.trim(customTime).toString();
        notifyUpdate();
    }

    public final void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_is_show_address, showAddress);
        notifyUpdate();
    }


    public final void setShowRemark(boolean showRemark) {
        WatermarkConfig.showRemark = showRemark;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_is_show_remark, showRemark);
        notifyUpdate();
    }

    public final void setCoordinates(double longitude, double latitude) {
        // Zero counts as east or north.
        String lon = longitude >= 0 ? "E" : "W";
        String lat = latitude >= 0 ? "N" : "S";

        // The letter alone carries the sign, with two spaces between the parts. For example,
        // longitude -73.98 and latitude 40.75 give "73.9800°W  40.7500°N". The default locale
        // picks the decimal separator.
        String format = String.format("%.4f°%s  %.4f°%s", Arrays.copyOf(new Object[]{Math.abs(longitude), lon, Math.abs(latitude), lat}, 4));

        // Kept in memory only; a non-empty customCoordinates takes precedence in
        // getDisplayCoordinates.
        coordinates = format;
        notifyUpdate();

    }

    public final void setAddress(@NonNull String location) {
        // The length check runs before trimming: an empty string keeps the old address, while
        // whitespace-only input is stored as an empty string. notifyUpdate fires either way.
        if (location.length() > 0) {
            address = StringsKt.trim(location).toString();
        }
        notifyUpdate();
    }

    public final void setShowTime(boolean showTime) {
        this.showTime = showTime;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_is_show_time, showTime);
        notifyUpdate();
    }

    public final void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_color, colorIndex);
        notifyUpdate();
    }

    /**
     * Stores the index and the color value separately; getColor uses the stored color only when
     * the index is 6.
     */
    public final void setColorIndexAndCustomColor(int colorIndex, int color) {
        this.colorIndex = colorIndex;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_color, colorIndex);//颜色索引
        CommonDBCache.INSTANCE.put(R.string.str_watermark_custom_color, color);//颜色值
        notifyUpdate();
    }

    public final void setWatermarkPosition(int watermarkPosition) {
        WatermarkConfig.watermarkPosition = watermarkPosition;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_style_font, watermarkPosition);
        notifyUpdate();
    }


    //调整水印的尺寸
    public final void setWatermarkSize(int size) {
        WatermarkConfig.watermarkSize = size;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_size, size);
        notifyUpdate();
    }

    //调整水印的透明度
    public final void setOpacity(float opacity) {
        WatermarkConfig.opacity = opacity;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_opacity, opacity);
        notifyUpdate();
    }

    public final void notifyUpdate() {
        // A new Object is created on each call, so the value never equals the previous one.
        watermarkData.setValue("update", new Object());
    }

    /**
     * Builds up to four lines, each ending in a newline: a road line, then sub-locality, locality
     * and admin area, skipping null or empty parts. The road line joins thoroughfare and
     * subThoroughfare with two spaces, then the feature name with one. For example, thoroughfare
     * "Main St", subThoroughfare "12", no feature, locality "Springfield" and admin area "Ohio"
     * give "Main St  12\nSpringfield\nOhio\n"; setAddress trims the trailing newline.
     */
    @NonNull
    public final String formatAddress(@NonNull Address address) {
        String feature = address.getFeatureName();
        String thoroughfare = address.getThoroughfare();
        String subThoroughfare = address.getSubThoroughfare();
        String subLocality = address.getSubLocality();
        String locality = address.getLocality();
        String adminArea = address.getAdminArea();

        final StringBuilder sb = new StringBuilder();
        String road;

        //road.
        if (thoroughfare != null && thoroughfare.length() > 0) {
            String road2 = thoroughfare;
            road = road2;
        } else {
            road = "";
        }
        if (subThoroughfare != null && subThoroughfare.length() > 0) {
            String str = road;
            String stringBuilder;
            if (str.length() == 0) {
                stringBuilder = subThoroughfare;
            } else {
                stringBuilder = str + "  " + subThoroughfare;
            }
            road = stringBuilder;
        }
        //feature
        if (feature != null && feature.length() > 0) {
            String str = road;
            String stringBuilder;
            if(( str).length() == 0) {
                stringBuilder = feature;
            } else {
                stringBuilder = str + " " + feature;
            }
            road = stringBuilder;
        }

        if (road.length() > 0) {
            sb.append(road);//路
            sb.append("\n");
        }
        if (subLocality != null && subLocality.length() > 0) {
            sb.append(subLocality);
            sb.append("\n");
        }
        if (locality != null && locality.length() > 0) {
            sb.append(locality);
            sb.append("\n");
        }
        if (adminArea != null && adminArea.length() > 0) {
            sb.append(adminArea);
            sb.append("\n");
        }

        // When all six parts are missing the result is an empty string, which setAddress ignores,
        // keeping the previous address.
        String addressString = sb.toString();

        return addressString;
    }

    /**
     * A non-empty customCoordinates overrides the coordinates from the location callback.
     */
    @NonNull
    public final String getDisplayCoordinates() {
        if (customCoordinates.length() > 0) {
            return customCoordinates;
        }
        return coordinates;
    }

    /**
     * A non-empty customLocation overrides the geocoded address; the stored address stays empty
     * until the first fix arrives.
     */
    @NonNull
    public final String getDisplayLocation() {
        if (customLocation.length() > 0) {
            String customLocation2 = customLocation;
            return customLocation2;
        }

        return address;
    }

    public final WatermarkData getWatermarkData() {
        return watermarkData;
    }

    /**
     * Indices 0 to 6 each pick their own label; any other value gets the same label as 0.
     */
    public final String getPositionText(int type) {
        String stringLabel;
        switch (type) {
            case 0:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_br);
                break;
            case 1:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_bl);
                break;
            case 2:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_bc);
                break;
            case 3:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_tl);
                break;
            case 4:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_tr);
                break;
            case 5:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_tc);
                break;
            case 6:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_c);
                break;
            default:
                stringLabel = ResourceUtils.getString(R.string.app_watermark_item_pos_br);
                break;
        }

        return stringLabel;
    }

    @NonNull
    public final String getRemark() {
        return remark;
    }

    /**
     * Starts from white, so an index outside 0 to 6 returns white; index 6 reads the stored custom
     * color, which is also white when none was saved.
     */
    public final int getColor() {
        int color = Color.WHITE;

        switch (colorIndex) {
            case 0:
                color = ResourceUtils.getColor(R.color.watermark_text_black);//默认颜色
                break;
            case 1:
                color = ResourceUtils.getColor(R.color.watermark_text_white);//默认颜色
                break;
            case 2:
                color = ResourceUtils.getColor(R.color.color_very_light_metal_sky_blue);//默认颜色
                break;
            case 3:
                color = ResourceUtils.getColor(R.color.color_very_light_metal_purple);//默认颜色
                break;
            case 4:
                color = ResourceUtils.getColor(R.color.color_very_light_metal_red);//默认颜色
                break;
            case 6:
                color = CommonDBCache.INSTANCE.getInt(R.string.str_watermark_custom_color, Color.WHITE);
                break;
            case 5:
                color = ResourceUtils.getColor(R.color.color_very_light_metal_green);//默认颜色
                break;
            default:
                break;
        }

        return color;
    }

    public final int getColorIndex() {
        return colorIndex;
    }

    public final int getCustomColor() {
        return CommonDBCache.INSTANCE.getInt(R.string.str_watermark_custom_color, Color.WHITE);
    }

    public final int getWatermarkPosition() {
        return watermarkPosition;
    }

    /**
     * Case 4 has no branch of its own and lands in default, the same drawable any out-of-range
     * value gets; getPositionText instead sends out-of-range values to the index 0 label.
     */
    public final int getPositionIcon(int position) {
        int icon;
        switch (position) {
            case 0:
                icon = R.drawable.ic_location_br;
                break;
            case 1:
                icon = R.drawable.ic_location_bl;
                break;
            case 2:
                icon = R.drawable.ic_location_bc;
                break;
            case 3:
                icon = R.drawable.ic_location_tl;
                break;
            case 5:
                icon = R.drawable.ic_location_tc;
                break;
            case 6:
                icon = R.drawable.ic_location_cc;
                break;
            default:
                icon = R.drawable.ic_location_tr;
                break;
        }
        return icon;
    }

    /**
     * Same mapping as getPositionIcon: 4 and out-of-range values share the default string.
     */
    public final int getPositionStringRes(int position) {
        int stringRes;
        switch (position) {
            case 0:
                stringRes = R.string.app_watermark_position_br;
                break;
            case 1:
                stringRes = R.string.app_watermark_position_bl;
                break;
            case 2:
                stringRes = R.string.app_watermark_position_bc;
                break;
            case 3:
                stringRes = R.string.app_watermark_position_tl;
                break;
            case 5:
                stringRes = R.string.app_watermark_position_tc;
                break;
            case 6:
                stringRes = R.string.app_watermark_position_cc;
                break;
            default:
                stringRes = R.string.app_watermark_position_tr;
                break;
        }
        return stringRes;
    }

    //调整水印的尺寸
    public final int getSizeIcon(int size) {
        int icon;
        // Sizes 1 to 6 have their own icon; 0 or any other value gets setting_watermark_pos_br.
        switch (size) {
            case 1:
                icon = R.drawable.ic_size_vs__1;
                break;
            case 2:
                icon = R.drawable.ic_size_s_2;
                break;
            case 3:
                icon = R.drawable.ic_size_m_3;
                break;
            case 4:
                icon = R.drawable.ic_size_l_4;
               break;
            case 5:
                icon = R.drawable.ic_size__xl_5;
                break;
            case 6:
                icon = R.drawable.ic_size__vxl_6;
                break;
            default:
                icon = R.drawable.setting_watermark_pos_br;
                break;
        }
        return icon;
    }

    //调整水印的尺寸
    public final int computeTextSize(int size) {
        // Linear: 10 plus 3 per step, so size 1 gives 13, the default 2 gives 16 and 6 gives 28.
        return  10 + size * 3;
    }

    public final int getWatermarkSize() {
        return watermarkSize;
    }

    public final int getWatermarkTextSize() {
        return computeTextSize(watermarkSize);
    }

    /**
     * An empty customTime means the current time, formatted as day, short English month name,
     * four-digit year and a 12-hour clock with an AM/PM marker. Locale.ENGLISH keeps the month
     * names and the marker in English whatever the device language. A new SimpleDateFormat per
     * call means no formatter is shared between threads.
     */
    @NonNull
    public final String getCustomTimeOrNow() {
        if (customTime.length() > 0) {
            return customTime;
        }
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        String formatted = sdf.format(new Date(time));
        return formatted;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final boolean isShowGps() {
        return showGps;
    }

    public final boolean isShowAddress() {
        return showAddress;
    }

    public final boolean isShowRemark() {
        return showRemark;
    }

    public final boolean isShowTime() {
        return showTime;
    }

    /**
     * Starts the same LocationHelper lookup that class initialisation starts when an activity is
     * current.
     */
    public final void startLocationUpdates(@NonNull Activity activity) {
        LocationHelper.INSTANCE.start(activity);
    }

    public final void setShowGps(boolean showGps) {
        WatermarkConfig.showGps = showGps;
        CommonDBCache.INSTANCE.put(R.string.str_watermark_is_show_gps, showGps);
        notifyUpdate();
    }

    /**
     * Trimmed and held in memory only, unlike customLocation, which is persisted.
     */
    public final void setCustomCoordinates(@NonNull String customCoordinates) {
        WatermarkConfig.customCoordinates = StringsKt.trim(customCoordinates).toString();
        notifyUpdate();
    }

    public final void setCustomLocation(@NonNull String customLocation) {
        WatermarkConfig.customLocation = StringsKt.trim(customLocation).toString();
        CommonDBCache.INSTANCE.put(R.string.str_watermark_custom_location, WatermarkConfig.customLocation);
        notifyUpdate();
    }
}
