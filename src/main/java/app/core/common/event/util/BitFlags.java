package app.core.common.event.util;

public final class BitFlags {

    private BitFlags() {
    }

    /** True when every bit of flag is set in flags. */
    public static boolean hasFlag(int flags, int flag) {
        // A zero flag always gives true; e.g. hasFlag(5, 4) is true and hasFlag(5, 6) is false.
        return (flags & flag) == flag;
    }
}
