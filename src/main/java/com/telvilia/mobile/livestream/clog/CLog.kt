/*
 * Sends log messages to every printer in a shared set, which starts with a logcat printer. Each
 * level method passes its priority constant, tag and message to dispatch. dispatch walks the set
 * under its read lock and counts the printers it calls. The warning-with-throwable path adds the
 * stack trace after a newline. It adds nothing when the throwable is null or its cause chain holds
 * an UnknownHostException.
 */
package com.telvilia.mobile.livestream.clog

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

object CLog {
    /**
     * CLogInstaller adds and removes itself here, so printers can change at runtime from any
     * thread.
     */
    val printers = ReadWriteLockSet<Printer>().apply {
        add(LogcatPrinter())
    }

    const val ASSERT = 7

    /**
     * Priority constant for the println method.
     */
    const val DEBUG = 3

    /**
     * Priority constant for the println method.
     */
    const val ERROR = 6

    /**
     * Priority constant for the println method.
     */
    const val INFO = 4

    /**
     * Priority constant for the println method.
     */
    const val VERBOSE = 2

    /**
     * Priority constant for the println method.
     */
    const val WARN = 5

    private fun stackTraceOf(tr: Throwable?): String {
        return if (tr == null) {
            ""
        } else {
            // Walks the whole cause chain. For example, an IOException caused by an
            // UnknownHostException gives an empty string, so no trace is printed.
            var throwable: Throwable? = tr
            while (throwable != null) {
                if (throwable is UnknownHostException) {
                    return ""
                }

                throwable = throwable.cause
            }

            val sw = StringWriter()
            val pw = PrintWriter(sw)
            tr.printStackTrace(pw)
            pw.flush()
            sw.toString()
        }
    }

    /**
     * Returns how many printers got the message, so 0 means none were registered.
     */
    private fun dispatch(priority: Int, tag: String?, msg: String): Int {
        var logged = 0

        if (printers.isNotEmpty()) {
            printers.forEachLocked {
                it.println(priority, tag, msg)
                logged++
            }
        }

        return logged
    }

    fun debug(tag: String?, msg: String): Int {
        return dispatch(DEBUG, tag, msg)
    }

    fun error(tag: String?, msg: String): Int {
        return dispatch(ERROR, tag, msg)
    }

    fun info(tag: String?, msg: String): Int {
        return dispatch(INFO, tag, msg)
    }

    fun warn(tag: String?, msg: String): Int {
        return dispatch(WARN, tag, msg)
    }

    fun warnWithThrowable(tag: String?, msg: String, tr: Throwable?): Int {
        return dispatch(WARN, tag, msg + "\n" + stackTraceOf(tr))
    }

    interface Printer {
        fun println(priority: Int, tag: String?, msg: String)
    }
}
