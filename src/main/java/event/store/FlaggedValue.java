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

        // Only compares values; flags are ignored. Two null values are equal.
        return FlaggedValue.class == obj.getClass() && java.util.Objects.equals(value, ((FlaggedValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Hashes the value alone, as equals compares it alone.
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return FlaggedValue.class.toString() + "-" + flags + "-" + value;
    }
}
