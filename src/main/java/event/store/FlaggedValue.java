package event.store;

import app.core.common.event.util.BitFlags;

/**
 * 带类型的结果值
 * 携带泛型参数
 * 带有{@link #flags}标志位。
 *
 * @param <T>
 */
public class FlaggedValue<T> {
    public final Object value;

    public final int flags;

    /**
     * @param value 返回值
     * @param flags 返回值的标记
     */
    public FlaggedValue(T value, int flags) {
        this.value = value;
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Unchecked cast; a wrong type argument fails with ClassCastException at the caller's use
     * site.
     */
    public <T> T getValue() {
        return (T) value;
    }

    public boolean isFlagOneSet() {
        return BitFlags.hasFlag(flags, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // Only compares values; flags are ignored. A null value throws NullPointerException here.
        return FlaggedValue.class == obj.getClass() && getValue().equals((((FlaggedValue) obj).getValue()));
    }

    @Override
    public int hashCode() {
        // Hashes the string form, which includes flags, so two equal objects with different flags
        // can hash differently.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return FlaggedValue.class.toString() + "-" + flags + "-" + value;
    }
}
