package com.alvotia.internal

import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Scanner

/**
 * Reads per-process data: [openStatusReader] opens a reader on a path formatted with the
 * current process id, and [readStatusValue] returns the trimmed value of the first
 * `key: value` line whose key contains a fixed marker. Both return null on any failure.
 */
internal object ProcStatusReader {
    @JvmStatic
    fun openStatusReader(): BufferedReader? {
        return try {
            val pid = Process.myPid()
            val path = String.format(
                LazySingletonRegistry.procStatusPathFormat.value,
                pid
            )
            BufferedReader(FileReader(path))
        } catch (_: Throwable) {
            null
        }
    }

    @JvmStatic
    fun readStatusValue(): String? {
        return try {
            Scanner(File(LazySingletonRegistry.procStatusFilePath.value)).use { scanner ->
                while (scanner.hasNextLine()) {
                    val parts = scanner.nextLine().split(": ")
                    if (parts.size > 1 && parts[0].contains(LazySingletonRegistry.statusKeyPrefix.value)) {
                        return parts[1].trim()
                    }
                }
                null
            }
        } catch (_: Throwable) {
            null
        }
    }
}
