// Stand-in for Umeng analytics (com.umeng.*), which is not served here. Written from the callers
// (CommonApplication.initUmeng, the event reporter); a plain local stand-in, no analytics
// service behind it: it keeps the config and logs events when logging is on.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static volatile PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {}

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }

    public static void onEvent(Context context, String eventId) { onEvent(context, eventId, null); }

    public static void onEvent(Context context, String eventId, String value) {
        if (UMConfigure.isDebugLog()) {
            Log.i("MobclickAgent", "onEvent " + eventId + (value == null ? "" : " = " + value));
        }
    }
}
