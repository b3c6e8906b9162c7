/*
 * Ranks runnable priority in three levels, each carrying an int weight read through value():
 * HIGHER 3, NORMAL 2, LOWER 1.
 */
package com.dorrolia.baseutil.thread.excutor.task;

public enum NGRunnablePriority {
    HIGHER(3),
    NORMAL(2),
    LOWER(1);

    private int mValue;

    private NGRunnablePriority(int value) {
        this.mValue = value;
    }

    /**
     * Gives a capitalised label; a null argument falls through to "Lower", the same as LOWER.
     */
    public static String toString(NGRunnablePriority priority) {
        if (priority == HIGHER) {
            return "Higher";
        } else if (priority == NORMAL) {
            return "Normal";
        } else {
            return "Lower";
        }
    }

    public int value() {
        return this.mValue;
    }
}
