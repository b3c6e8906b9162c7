/*
 * Application start-up: after the base onCreate it resolves the install channel, falling back to
 * "google", and starts analytics and crash reporting tagged with that channel. It then sets the
 * status-bar default and installs AdUnitConfig into AdMobManager.
 */
package com.ob.timestampcamera;

import app.ui.config.ConfigDefaults;
import app.base.util.ChannelHelper;
import app.thread.ThreadUtils;
import app.task.schedule.PrioritizedTask;

import com.dorrolia.admob.AdMobManager;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.dorrolia.framework.core.CommonApplication;

public final class OBApplication extends CommonApplication {

    public static final void startCrashReport(OBApplication application, String appId,
                                          String channel) {
        application.initCrashReport(appId, channel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String channel = ChannelHelper.INSTANCE.getChannel(this, "channel", "google");
        if (channel == null) {
            channel = "google";
        }
        String umengKey = "YOUR_UMENG_APP_KEY";
        initUmeng(umengKey, channel);

        // channel is reassigned above, so it is not effectively final; this copy lets the
        // anonymous task capture it.
        String appChannel = channel;
        // Crash-report setup is handed to ThreadUtils as a task with OTHER priority instead of
        // running inline in onCreate.
        ThreadUtils.execute(new PrioritizedTask(NGRunnableEnum.OTHER) {
            @Override
            public void run() {
                startCrashReport(OBApplication.this, "YOUR_CRASH_REPORT_APP_ID", appChannel);
            }
        });

        ConfigDefaults.INSTANCE.setStatusBarDark(false);
        AdMobManager.INSTANCE.setConfig(new AdUnitConfig());

    }
}
