/*
 * Names the kinds of runnable work as five constants: UI, IO, NETWORK, IPC and OTHER.
 */
package com.dorrolia.baseutil.thread.excutor.task;

public enum NGRunnableEnum {
    UI,
    IO,
    NETWORK,
    IPC,
    OTHER;
    private NGRunnableEnum() {
    }
    /**
     * Returns each constant's own name; a null argument falls through to "OTHER", the same as
     * OTHER.
     */
    public static String toString(NGRunnableEnum ngre) {
        if (ngre == UI) {
            return "UI";
        } else if (ngre == IO) {
            return "IO";
        } else if (ngre == NETWORK) {
            return "NETWORK";
        } else if (ngre == IPC) {
            return "IPC";
        } else {
            return "OTHER";
        }
    }
}
