/*
 * Forwards exceptions reported through the core library's exception manager to Bugly. Caught ones
 * are printed and posted. Uncaught ones are logged together with the main looper's thread before
 * posting, and per-thread ones are posted without logging.
 */
package com.dorrolia.framework.core;

import android.os.Looper;

import com.dorrolia.baseutil.log.FMLog;
import com.tencent.bugly.crashreport.CrashReport;

import lib.core.app.error.ExceptionHandler;

public final class CrashHandler extends ExceptionHandler {
    @Override
    public void onInit() {
    }

    @Override
    public void onCaught(Throwable throwable) {
        throwable.printStackTrace();
        CrashReport.postCatchedException(throwable);
    }

    @Override
    public void onUncaught(Throwable throwable) {
        // The thread in the log line is always the main looper's thread, not necessarily the
        // thread that threw.
        Thread thread = Looper.getMainLooper().getThread();
        FMLog.INSTANCE.error("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---" + throwable);
        CrashReport.postCatchedException(throwable);
    }

    @Override
    public void onThreadUncaught(Thread thread, Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
