/*
 * Holds an event object weakly but fixes its class and hash at construction, so hashCode stays
 * stable after the object is collected.
 */
package event.store;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有事件对象的键。
 */
public class WeakKey {
    /**
     * 弱引用持有的事件对象
     * {@link EventRecord#getKey()}
     */
    public final WeakReference<Object> ref;
    /**
     * 事件的class
     */
    public final Class<?> type;
    /**
     * 事件对象的hash值
     */
    public final int hash;

    /**
     * objRef must not be null, because getClass and hashCode are called on it.
     */
    public WeakKey(Object objRef) {
        ref = new WeakReference<>(objRef);
        type = objRef.getClass();
        hash = objRef.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeakKey)) {
            return false;
        }
        WeakKey weakKey = (WeakKey) o;
        Object obj1 = ref.get();
        Object obj2 = weakKey.ref.get();
        // 类型相同，且当前引用的对象仍存活并与对方引用的对象相等。
        return weakKey.type == type
                && obj1 != null
                && obj1.equals(obj2);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
