/*
 * Holds lazily created threading helpers: a Handler on the main looper, a scheduled executor and
 * an executor from ThreadPools. Each is built on first use inside a synchronized ensure method, so
 * concurrent first calls create only one instance. Posting to and removing from the main thread go
 * through the handler, and execute hands prioritized tasks to the TaskScheduler instance.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import app.task.pool.ThreadPools;
import app.task.schedule.PrioritizedTask;
import app.task.schedule.TaskScheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ThreadUtils {

    public static Handler mainHandler;
    public static ScheduledThreadPoolExecutor scheduler;

    public static ExecutorService executor;

    public synchronized static void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public synchronized static void ensureScheduler() {
        if (scheduler == null) {
            // Created with two core threads.
            scheduler = new ScheduledThreadPoolExecutor(2);
        }
    }

    public synchronized static void ensureExecutor() {
        if (executor == null) {
            executor = ThreadPools.getExecutor();
        }
    }

    public static void prepareTask(PrioritizedTask task) {
    }

    public static void execute(PrioritizedTask task) {
        ensureExecutor();
        prepareTask(task);
        TaskScheduler.getInstance().submit(task);
    }

    public static void postMain(Runnable runnable) {
        ensureMainHandler();
        // The runnable runs later on the main thread, even when this is called from the main
        // thread.
        mainHandler.post(runnable);
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeMain(Runnable runnable) {
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    public static Executor getExecutor() {
        return ThreadPools.getExecutor();
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it counts as not the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean removeScheduled(Runnable runnable) {
        // Creates the scheduler if needed, so the remove call never meets a null field.
        ensureScheduler();
        return scheduler.remove(runnable);
    }

}
