/*
 * Reads details of the current process: its importance from ActivityManager, its name through
 * whichever API the running SDK level offers, and the first line of its status file mapped through
 * PrefixedSegmentExtractor. Each lookup returns null instead of throwing when the platform call or
 * file read fails.
 */
package com.alvotia.internal

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import java.io.BufferedReader
import java.io.FileReader

internal class BuildInfoReader {

    companion object {
        @JvmStatic
        fun runningImportance(): Int? = try {
            val info = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills the passed info object in place, so importance is read only
            // after this call.
            ActivityManager.getMyMemoryState(info)
            info.importance
        } catch (ex: Exception) {
            null
        }

        @JvmStatic
        fun processName(): String? = when {
            // When DeviceInfo.isApiLevelInRange(33) holds, Process.myProcessName is used. Levels
            // 28 through 32 use Application.getProcessName, and any other level yields null.
            DeviceInfo.isApiLevelInRange(33) ->
                try { Process.myProcessName() } catch (ex: Exception) { null }
            DeviceInfo.SDK_INT in 28..32 ->
                try { Application.getProcessName() } catch (ex: Exception) { null }
            else -> null
        }
    }

    fun readProcessStatus(): String? {
        val pid = Process.myPid()
        // The path comes from a format string in LazyHolder, filled with this process's pid.
        val path = String.format(LazyHolder.processPathFormat.value, pid)
        return try {
            // Only the mapped first line is kept. An empty file makes first() throw
            // NoSuchElementException, which the catch turns into null, as it does for an
            // unreadable path.
            BufferedReader(FileReader(path)).use { reader ->
                reader.lineSequence()
                    .map(PrefixedSegmentExtractor(this))
                    .first()
            }
        } catch (ex: Exception) {
            null
        }
    }
}
