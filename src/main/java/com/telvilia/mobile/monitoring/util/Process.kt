/*
 * Finds the current process name: on API 28 and above from the platform, otherwise from
 * /proc/self/cmdline. If that read fails, it searches the running app processes for the current
 * pid. A read failure is reported through AmpReporter before this fallback.
 */
package com.telvilia.mobile.monitoring.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

import com.telvilia.mobile.monitoring.AmpReporter

import java.io.IOException

import org.acra.util.StreamReader

object Process {
    fun getProcessName(context: Context): String? {
        return if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            // Fall back to the ActivityManager when /proc/self/cmdline can't be read.
            readProcessNameFromCmdline() ?: findRunningProcessName(context)
        }
    }

    private fun findRunningProcessName(context: Context): String? {
        val myPid = android.os.Process.myPid()
        // The result is null if the service is not an ActivityManager, if the process list is
        // null, or if no entry has this pid.
        val currentProcess = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.firstOrNull { it.pid == myPid }
        return currentProcess?.processName
    }

    private fun readProcessNameFromCmdline(): String? {
        return try {
            val cmdline: CharSequence = StreamReader("/proc/self/cmdline").read()
            // Trim control and space characters from both ends.
            var start = 0
            var end = cmdline.length - 1
            var trimStarted = false
            // This trims any character at or below ' ', including NUL padding; for "com.app\0\0",
            // start stays 0 and end drops from 8 to 6, giving "com.app".
            while (start <= end) {
                val anchor = if (trimStarted) end else start
                val isSpaceLike = cmdline[anchor] <= ' '
                if (!trimStarted) {
                    if (!isSpaceLike) trimStarted = true else start++
                } else {
                    if (!isSpaceLike) break else end--
                }
            }
            // Empty or all-blank content yields "", not null, so the ActivityManager fallback is
            // not used in that case.
            cmdline.subSequence(start, end + 1).toString()
        } catch (e: IOException) {
            AmpReporter.reportError("getProcessNameByCmdline exception", e)
            null
        }
    }
}
