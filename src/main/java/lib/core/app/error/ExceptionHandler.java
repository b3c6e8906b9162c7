package lib.core.app.error;

/**
 * Receives the throwables that ExceptionManager routes to it.
 */
public abstract class ExceptionHandler {

    /** Called once, when the handler is registered. */
    public abstract void onInit();

    /** For throwables a caller caught and survived; callers hand them on themselves. */
    public abstract void onCaught(Throwable throwable);

    /** An uncaught throwable on the main thread. */
    public abstract void onUncaught(Throwable throwable);

    /** An uncaught throwable on any other thread. */
    public abstract void onThreadUncaught(Thread thread, Throwable throwable);
}
