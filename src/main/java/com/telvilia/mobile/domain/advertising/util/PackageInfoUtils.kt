/*
 * Works out the current process name to tell whether the code runs in the app's main process.
 * getProcessName first reads /proc cmdline and falls back to the ActivityManager process list. On
 * Android P or later, a non-null Application.getProcessName result then replaces either answer.
 */
package com.telvilia.mobile.domain.advertising.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.telvilia.mobile.foundation.util.version.VersionUtils
import java.io.FileInputStream
import java.io.InputStreamReader

object PackageInfoUtils {
    private val qaEnvironment = "qa".equals("release", ignoreCase = true)

    private fun getProcessName(context: Context): String? {
        var processName = readProcessNameFromCmdline()

        if (processName == null) {
            processName = getProcessNameFromActivityManager(context)
        }

        if (VersionUtils.isAtLeastP()) {
            Application.getProcessName()?. let {
                processName = it
            }
        }

        return processName
    }

    private fun getProcessNameFromActivityManager(context: Context): String? {
        val pid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        try {
            // Returns null when the service, the process list or a matching pid is absent, or when
            // the call throws.
            activityManager?.runningAppProcesses?.let { processes ->
                return processes.firstOrNull { it.pid == pid }?.processName
            }
        } catch (e: Exception) {}

        return null
    }

    private fun readProcessNameFromCmdline(): String? {
        return try {
            // Keeps only bytes from 1 to 127, which drops the NUL separators, so the arguments are
            // joined with no gap.
            FileInputStream("/proc/${Process.myPid()}/cmdline").buffered().readBytes()
                .filter { it > 0 }
                .toByteArray()
                .inputStream()
                .let { InputStreamReader(it, Charsets.ISO_8859_1) }
                .use {
                    it.readText()
                }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun isQaEnvironment(): Boolean {
        return qaEnvironment
    }

    fun isMainProcess(context: Context): Boolean {
        // A secondary process such as "com.example:remote" doesn't equal the package name, so it
        // returns false; a null name also gives false.
        return context.applicationContext.packageName == getProcessName(context)
    }
}
