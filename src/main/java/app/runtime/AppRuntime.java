/*
 * Holds app-wide state in static fields that init fills in: the application context, the package
 * name, this process's name read from /proc/<pid>/cmdline, whether this is the main process, and a
 * launch counter and first launch time kept in CommonDBCache. getApplicationContext and
 * getPackageName throw until init or their setters have run.
 */
package app.runtime;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.dorrolia.baseutil.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class AppRuntime {
    public static Context applicationContext;
    public static String processName;
    public static String packageName;
    /**
     * 启动次数
     */
    public static int launchCount = 1;
    public static long firstLaunchTime;
    public static boolean active = true;
    public static boolean isMainProcess;

    public static boolean initialized;

    private AppRuntime() {

    }

    public static final AppRuntime instance = new AppRuntime();
    /**
     * Both names point to the same single instance; its getters and setters only read and write
     * the static fields.
     */
    public static final AppRuntime INSTANCE = instance;

    public Context getApplicationContext() {
        if (applicationContext != null) {
            return applicationContext;
        } else {
            // This throws when neither init nor setApplicationContext has run, so the return is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            return null;
        }
    }

    public String getProcessName() {
        return processName;
    }

    public String getPackageName() {
        if (packageName != null) {
            return packageName;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("packageName");
            return null;
        }
    }

    public String readProcessName() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new FileReader("/proc/" + Process.myPid() + "/cmdline"));
            // cmdline separates arguments with NUL bytes; trim strips trailing ones because it
            // removes every character up to U+0020.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Any read failure gives null, and a null name fails the main-process check in init.
        return null;
    }

    public void init(Context ctx) {
        setApplicationContext(ctx);
        String packageName = ctx.getPackageName();
        setPackageName(packageName);
        processName = readProcessName();
        // Only an exact match with the package name marks the main process, and a null name never
        // matches; the flag is never reset to false.
        if (TextUtils.equals(getPackageName(), processName)) {
            isMainProcess = true;
        }
        launchCount = CommonDBCache.INSTANCE.getInt(R.string.db_launch_count, 0);
        CommonDBCache.INSTANCE.put(R.string.db_launch_count, launchCount + 1);
        firstLaunchTime = CommonDBCache.INSTANCE.getLong(R.string.db_first_launch_time, 0L);
        // Zero means no time was stored yet, so the clock time of the first launch is saved once
        // and kept after that.
        if (firstLaunchTime == 0L) {
            firstLaunchTime = System.currentTimeMillis();
            CommonDBCache.INSTANCE.put(R.string.db_first_launch_time,
                    firstLaunchTime);
        }
    }

    public boolean getInitialized() {
        return initialized;
    }

    public void setApplicationContext(Context context) {
        AppRuntime.applicationContext = context;
    }

    public void setInitialized(boolean initialized) {
        AppRuntime.initialized = initialized;
    }

    public void setPackageName(String packageName) {
        AppRuntime.packageName = packageName;
    }
}
