/*
 * Records which on-disk format the A/B test cache was last written in, as a small text marker
 * file, and reads it back so readers pick the matching parser. A missing marker, unknown content
 * or any error reads as V1.
 */
package com.telvilia.mobile.abtest.internal.data

import android.content.Context
import com.telvilia.mobile.abtest.Version
import java.nio.charset.StandardCharsets

internal object CacheFileVersionUtil {
    fun readVersion(context: Context): Version {
        try {
            val file = context.getFileStreamPath("abtest_module_version")
            if (file == null || !file.exists()) return Version.V1
            context.openFileInput("abtest_module_version").use { stream ->
                val buffer = ByteArray(1024)
                // This is a single read of up to 1024 bytes. An empty file gives -1, the String
                // constructor throws, and the catch returns V1.
                val size = stream.read(buffer)
                val versionString = String(buffer, 0, size, StandardCharsets.UTF_8)
                // Only an exact match with V2's string selects V2.
                return when (versionString) {
                    Version.V2.stringValue -> Version.V2
                    else -> Version.V1
                }
            }
        } catch (e: Exception) {
            return Version.V1
        }
    }

    fun writeVersion(context: Context, version: Version) {
        try {
            // MODE_PRIVATE truncates, so the marker holds only the latest version. A failed write
            // is swallowed and leaves the previous marker.
            context.openFileOutput("abtest_module_version", Context.MODE_PRIVATE).use { stream ->
                stream.write(version.stringValue.toByteArray(StandardCharsets.UTF_8))
            }
        } catch (e: Exception) {
            // EMPTY BY DESIGN
        }
    }
}
