package com.dorrolia.baseutil.event.kvo.list;

import java.util.List;

import base.kit.util.event.kvo.KvoEvent;
import base.kit.util.event.kvo.KvoOwner;

/**
 * Reports list changes to the observers of an owner's key; the event's value is the list.
 */
public final class KvoListHelper {

    public static final int KIND_INSERTED = 1;
    public static final int KIND_REMOVED = 2;
    public static final int KIND_CHANGED = 3;
    public static final int KIND_RESET = 4;

    private KvoListHelper() {
    }

    /** A run of count elements from start; mutable so a caller can grow a run in place. */
    public static final class Range {
        public int start;
        public int count;

        public Range(int start, int count) {
            this.start = start;
            this.count = count;
        }
    }

    public static final class ListEvent extends KvoEvent {
        public final int kind;
        public final Range range;

        /**
         * value is the list itself, not a copy, so observers read its current contents.
         */
        ListEvent(KvoOwner owner, String key, List<?> list, int kind, Range range) {
            super(owner, key, list);
            this.kind = kind;
            this.range = range;
        }
    }

    public static void notifyInserted(KvoOwner owner, String key, List<?> list, int index, int count) {
        fire(owner, key, list, KIND_INSERTED, new Range(index, count));
    }

    /**
     * Ranges apply in the order they are fired: after 1+2 is removed from a..f, f sits at 3, hence
     * 3+1.
     */
    public static void notifyRemoved(KvoOwner owner, String key, List<?> list, int index, int count) {
        fire(owner, key, list, KIND_REMOVED, new Range(index, count));
    }

    public static void notifyChanged(KvoOwner owner, String key, List<?> list, int index, int count) {
        fire(owner, key, list, KIND_CHANGED, new Range(index, count));
    }

    /** The whole list may differ, so the range covers all of it. */
    public static void notifyReset(KvoOwner owner, String key, List<?> list) {
        // E.g. a reset to [x, y] reports 0+2, and an empty list gives 0+0.
        fire(owner, key, list, KIND_RESET, new Range(0, list.size()));
    }

    private static void fire(KvoOwner owner, String key, List<?> list, int kind, Range range) {
        // Goes through dispatch rather than setValue, so no field is set and no equality check can
        // drop the event.
        owner.dispatch(key, new ListEvent(owner, key, list, kind, range));
    }
}
