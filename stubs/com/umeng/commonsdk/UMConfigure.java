// Stand-in for Umeng analytics (com.umeng.*), which is not served here. Written from the callers
// (CommonApplication.initUmeng, the event reporter); a plain local stand-in, no analytics
// service behind it: it keeps the config and logs events when logging is on.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;

    private UMConfigure() {}

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static boolean isDebugLog() { return logEnabled; }

    public static void init(Context context, String key, String channelName, int deviceType,
            String pushSecret) {
        // deviceType and pushSecret are ignored here, though the real init uses them.
        appKey = key;
        channel = channelName;
    }
}
