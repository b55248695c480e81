/*
 * Routes each log line to a writer for the current day. A yyyyMMdd date key is taken from the
 * clock. The first line seen for a new key starts a HandlerThread named after it and a
 * WriteHandler on that thread's looper, which writes to "<key>.log". Every line is then posted to
 * that handler as a buffer message.
 */
package com.telvilia.mobile.livestream.llprinter

import android.os.HandlerThread
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class LocalLogWriter(private val logFileDir: File?) {
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
    private val threads = mutableMapOf<String, HandlerThread>()
    private val handlers = mutableMapOf<String, WriteHandler>()

    fun appendLine(line: String) {
        // With a null directory every line is dropped.
        if (logFileDir != null) {
            val dateKey = dateFormat.format(Calendar.getInstance().time)
            if (threads[dateKey] == null) {
                val thread = HandlerThread(dateKey).apply { start() }
                val logFile = File(logFileDir, "$dateKey.log")
                handlers[dateKey] = WriteHandler(logFile, thread.looper)
                threads[dateKey] = thread
            }
            handlers[dateKey]?.let { handler ->
                handler.sendMessage(handler.obtainMessage(WriteHandler.MSG_PRINT_TO_BUFFER, line))
            }
        }
    }
}
