/*
 * Pairs a weakly held event key with its flagged result, a reference counter that starts at zero,
 * a sticky marker, and a DataBundle for named extras. get, put and merge pass straight through to
 * that bundle.
 */
package event.store;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.common.event.util.BitFlags;

/**
 * 事件-结果对。
 */
public class EventRecord {
    /**
     * 事件对象的弱引用键。
     * {@link WeakKey#hash}为事件对象的hashCode。
     */
    public final WeakKey key;
    /**
     * 用户返回值以及这个返回值的标记。
     */
    public final FlaggedValue value;
    /**
     * 当前的引用计数
     */
    public final AtomicInteger refCount;

    /**
     * This is the only non-final field, so callers can swap the whole bundle. getBundle and the
     * delegating methods then use the new one.
     */
    public DataBundle bundle = new DataBundle();
    /**
     * 粘性事件
     */
    public final boolean sticky;

    public EventRecord(WeakKey key, FlaggedValue value, boolean sticky) {
        this.key = key;
        this.value = value;
        this.refCount = new AtomicInteger(0);
        this.sticky = sticky;
    }

    public FlaggedValue getValue() {
        return value;
    }

    public DataBundle getBundle() {
        return bundle;
    }

    public WeakKey getKey() {
        return key;
    }

    public <T> T get(String name) {
        return bundle.get(name);
    }

    public boolean hasRefFlagOne() {
        // The counter is read once at call time, so another thread may change it right after this
        // check.
        return BitFlags.hasFlag(refCount.get(), 1);
    }

    public boolean isSticky() {
        return sticky;
    }

    public void put(String name, Object object) {
        bundle.put(name, object);
    }

    public void merge(DataBundle bundle) {
        this.bundle.merge(bundle);
    }
}
