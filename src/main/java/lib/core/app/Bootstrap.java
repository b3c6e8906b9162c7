package lib.core.app;

/**
 * Start-up hook run right after Application.onCreate; nothing needs it yet.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    /**
     * Does nothing, so its place in the start-up order does not matter yet.
     */
    public static void init() {
    }
}
