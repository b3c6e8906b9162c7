/*
 * Application base that prepares process-wide services at startup. attachBaseContext wraps the
 * context through the locale manager and installs MultiDex. onCreate resets the runtime flag and
 * configures logging, the config helper and the database cache. It then runs the base onCreate,
 * starts the core library and UI config, and registers the crash handler. initCrashReport and
 * initUmeng are not called here; whoever calls them supplies the app id or key and the channel.
 */
package com.dorrolia.framework.core;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.dorrolia.baseutil.cache.AppCacheFileUtil;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.env.BaseApplication;
import com.dorrolia.baseutil.log.FMLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;

import lib.core.app.Bootstrap;
import lib.core.app.error.ExceptionManager;
import app.locale.LocaleManager;
import app.runtime.AppRuntime;
import lib.core.ui.config.helper.ConfigHelper;
import lib.core.ui.config.setup.UiConfig;

public class CommonApplication extends BaseApplication {
    public void initCoreSdks() {
        AppRuntime.INSTANCE.setInitialized(false);
        FMLog.INSTANCE.configure(false, false, 4);
        // The flag was set to false just above, so the config helper is enabled every time this
        // method runs.
        ConfigHelper.INSTANCE.setEnabled(!AppRuntime.INSTANCE.getInitialized());
        CommonDBCache.INSTANCE.init(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(base));
        // MultiDex.install needs the base context to be attached already, so it has to come after
        // super.attachBaseContext.
        MultiDex.install(this);
    }

    public final void initCrashReport(String appId, String channel) {
        String packageName = getPackageName();
        String processName = AppRuntime.INSTANCE.getProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        boolean uploadProcess = true;
        // Upload is on only for the main process, which is a null process name or one equal to the
        // package name; for example, package a.b with process a.b:remote turns upload off.
        if (!(processName == null || Intrinsics.areEqual(processName, packageName))) {
            uploadProcess = false;
        }
        strategy.setUploadProcess(uploadProcess);
        strategy.setAppChannel(channel);
        // The runtime initialized flag is passed as Bugly's debug switch.
        CrashReport.initCrashReport(getApplicationContext(), appId, AppRuntime.INSTANCE.getInitialized(), strategy);
    }

    public final void initUmeng(String appKey, String channel) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, appKey, channel, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    public final void setupExceptionHandler() {
        ExceptionManager.register(new CrashHandler());
    }

    @Override
    public void onCreate() {
        // Core SDK setup runs before super.onCreate, so the flag, the logging and the database
        // cache are already set when the base class's onCreate runs.
        initCoreSdks();
        super.onCreate();
        Bootstrap.init();
        AppCacheFileUtil.setAppContext(this);
        UiConfig.INSTANCE.init(this);
        // The crash handler is registered only while the runtime flag is still false.
        if (!AppRuntime.INSTANCE.getInitialized()) {
            setupExceptionHandler();
        }
    }
}
