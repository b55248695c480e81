/*
 * Sends messages at or above minLevel to Android logcat. The VERBOSE default passes every CLog
 * level.
 */
package com.telvilia.mobile.livestream.clog

import android.util.Log

class LogcatPrinter(private val minLevel: Int = CLog.VERBOSE) : CLog.Printer {
    override fun println(priority: Int, tag: String?, msg: String) {
        if (priority >= minLevel) {
            Log.println(priority, tag, msg)
        }
    }
}
