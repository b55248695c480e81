/*
 * Writes tagged messages to Android's log. Each message is prefixed with the calling thread's id
 * and a short class-and-method label taken from the current stack trace. Debug, error and info
 * output stays suppressed until setEnabled(true) is called, while logException writes regardless
 * of the flag.
 */
package com.telvilia.mobile.logger

import android.util.Log
import java.util.Locale

object Logger {
    private val tag = "Molly"
    private var enabled = false

    private fun formatMessage(message: String): String {
        val stackTraceElements = Throwable().fillInStackTrace().stackTrace
        val fileName: String
        // Scanning starts at the third stack frame; if the trace has fewer frames, the label falls
        // back to "<unknown>".
        var i = 2
        val length = stackTraceElements.size
        while (true) {
            if (i >= length) {
                fileName = "<unknown>"
                break
            }
            if (stackTraceElements[i].javaClass != Logger::class.java) {
                val filePath = stackTraceElements[i].className
                val fileExtension = filePath.substring(filePath.lastIndexOf('.') + 1)
                // Keeps only the text after the last '.' and then after the last '$', so class
                // com.a.Outer$Inner with method run yields the label Inner.run and output such as
                // "[12] Inner.run: msg".
                val cleanFileName = fileExtension.substring(fileExtension.lastIndexOf('$') + 1)

                val codeLine = stackTraceElements[i].methodName
                fileName = "$cleanFileName.$codeLine"
                break
            }
            i++
        }
        return String.format(
            Locale.US,
            "[%d] %s: %s",
            Thread.currentThread().id,
            fileName,
            message
        )
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun logDebug(message: String) {
        if (enabled) {
            Log.d(tag, formatMessage(message))
        }
    }

    fun logError(message: String) {
        if (enabled) {
            Log.e(tag, formatMessage(message))
        }
    }

    fun logException(exception: Throwable, message: String) {
        Log.e(tag, formatMessage(message), exception)
    }

    fun logInfo(message: String) {
        if (enabled) {
            Log.i(tag, formatMessage(message))
        }
    }
}
