/*
 * Appends log lines to log.txt in the temp cache directory on a background HandlerThread. log
 * queues an entry under a lock, then pokes the handler. The handler pops one entry per message,
 * writes it and re-posts itself until the queue is empty.
 */
package com.dorrolia.baseutil.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.core.util.log.LogEntry
import com.dorrolia.baseutil.cache.AppCacheFileUtil
import java.io.File
import java.io.FileWriter
import java.io.IOException

class WriteLogHelper(private val enabled: Boolean = false) {

    private var writeDisabled = false

    private val lock = Any()

    private val pendingLogs = mutableListOf<LogEntry>()

    private val mLogHandler by lazy {
        // The thread is created and started on the first enabled log call.
        val ht = HandlerThread("FMLog").apply { start() }
        LogHandler(ht.looper)
    }

    private fun writeToFile(log: LogEntry) {
        if (writeDisabled) return
        synchronized(lock) {
            val parent =
                AppCacheFileUtil.getCacheTypeDir(AppCacheFileUtil.CacheFileType.AndrTempCache)
            val file = File(parent, "log.txt")
            val filePath = file.absolutePath

            try {
                // The file is opened in append mode and each entry becomes one "tag-content" line.
                // On IOException the trace is printed and that entry is dropped.
                FileWriter(filePath, true).use { fileWriter ->
                    fileWriter.write(log.tag + "-" + log.content + "\n")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun enqueue(log: LogEntry) {
        if (!enabled) return
        synchronized(lock) { pendingLogs.add(log) }
        // Removing first keeps at most one message 0 queued, however many entries arrive.
        mLogHandler.removeMessages(0)
        mLogHandler.sendEmptyMessage(0)
    }

    fun log(tag: String, content: String) {
        enqueue(LogEntry(tag, content))
    }

    inner class LogHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val log = synchronized(lock) {
                // An empty queue ends the chain without re-posting, and the next enqueue restarts
                // it.
                if (pendingLogs.size <= 0) return
                pendingLogs.removeAt(0)
            }
            writeToFile(log)
            mLogHandler.removeMessages(0)
            mLogHandler.sendEmptyMessage(0)
        }
    }

}
