package lib.core.app.error;

import android.os.Looper;

/**
 * Default uncaught-exception handler that reports to an ExceptionHandler first and then hands on
 * to the handler it replaced, so the process still dies (or the test still fails) as before.
 */
public final class ExceptionManager implements Thread.UncaughtExceptionHandler {

    private final ExceptionHandler handler;
    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionManager(ExceptionHandler handler, Thread.UncaughtExceptionHandler previous) {
        this.handler = handler;
        this.previous = previous;
    }

    /**
     * Synchronized so that two register calls cannot both read the same previous handler.
     */
    public static synchronized void register(ExceptionHandler handler) {
        // onInit runs before installation, so the handler is ready when the first throwable
        // arrives.
        handler.onInit();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A second register replaces the first handler instead of stacking on it, e.g. when
        // the application is created again in the same process.
        if (previous instanceof ExceptionManager) {
            previous = ((ExceptionManager) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionManager(handler, previous));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Looper main = Looper.getMainLooper();
            // getMainLooper can be null where no main looper was prepared, as in plain JVM runs.
            if (main != null && thread == main.getThread()) {
                handler.onUncaught(throwable);
            } else {
                handler.onThreadUncaught(thread, throwable);
            }
        } finally {
            // Reached even when the handler throws. With no previous handler, the throwable is
            // only reported and the thread ends.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
