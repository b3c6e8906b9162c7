/*
 * Gates logcat output on a global enabled flag plus a numeric level, and prefixes each message
 * with the caller's file and line once the runtime is initialized. configure sets the flags.
 * debug, warn and error route to private printers that build the text and call Log. error also
 * hands the text to a lazily built WriteLogHelper for file output.
 */
package com.dorrolia.baseutil.log

import android.util.Log
import app.runtime.AppRuntime

object FMLog {

    var enabled = false
        private set
    var writeToFile = false
        private set
    /**
     * Debug prints when level is above 0, warn and error when above 1, so level 1 keeps only debug
     * output and level 0 silences everything.
     */
    var level = 4

    /**
     * writeToFile is read only when this helper is first touched, so a later configure call does
     * not change file output.
     */
    private val mWriteLogHelper by lazy { WriteLogHelper(writeToFile) }

    val writeLogHelper
        get() = mWriteLogHelper

    fun debug(o: Any?) {
        printDebug(tag = "FM_DEBUG", o)
    }

    fun debug(tag: String, o: Any?) {
        printDebug(tag, o)
    }

    fun error(o: Any?) {
        printError(tag = "FM_ERROR", o)
    }

    fun error(tag: String, o: Any?) {
        printError(tag, o)
    }

    fun configure(enabled: Boolean, writeToFile: Boolean = false, level: Int = 4) {
        this.enabled = enabled
        this.writeToFile = writeToFile
        this.level = level
    }

    private fun printDebug(tag: String, o: Any?) {
        if (enabled && level > 0) {
            var content = o.toString()
            if (AppRuntime.initialized) {
                // Frame 0 is this printer and frame 1 the public wrapper, so frame 2 is the code
                // that called FMLog.
                val element = Throwable().stackTrace[2]
                content = if (element != null) {
                    "[${element.fileName}:${element.lineNumber}]: $o"
                } else {
                    "get stack trace null: $o"
                }
            }
            Log.d(tag, content)
        }
    }

    private fun printError(tag: String, o: Any?) {
        if (enabled && level > 1) {
            var content = o.toString()
            if (AppRuntime.initialized) {
                val element = Throwable().stackTrace[2]
                content = if (element != null) {
                    "[${element.fileName}:${element.lineNumber}]: $o"
                } else {
                    "get stack trace null: $o"
                }
            }

            // Only the error path goes to the file helper, and it does so before the logcat call.
            writeLogHelper.log(tag, content)
            Log.e(tag, content)
        }
    }

    private fun printWarn(tag: String, o: Any?) {
        if (enabled && level > 1) {
            var content = o.toString()
            if (AppRuntime.initialized) {
                val element = Throwable().stackTrace[2]
                content = if (element != null) {
                    "[${element.fileName}:${element.lineNumber}]: $o"
                } else {
                    "get stack trace null: $o"
                }
            }
            Log.w(tag, content)
        }

    }

    fun warn(tag: String, o: Any?) {
        printWarn(tag, o)
    }

}
