/*
 * Reads and writes the V1 cache, a Java-serialized map from key to ABTestItem in one private file.
 * Writing marks V1 in the version marker and removes the V2 file, so after a write only this
 * format's data remains. Failures are absorbed: reads return an empty map, and a failed write
 * deletes its partial file.
 */
package com.telvilia.mobile.abtest.internal.data

import android.content.Context
import com.telvilia.mobile.abtest.Version
import com.telvilia.mobile.abtest.dto.ABTestItem
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

internal object CacheFileUtil {
    fun deleteCacheFile(context: Context) {
        try {
            context.deleteFile("new_abtest_module_cache")
        } catch (e: Exception) {
            // EMPTY BY DESIGN
        }
    }

    fun readCache(context: Context): Map<Int, ABTestItem> {
        var abTestStream: FileInputStream? = null
        var restore: ObjectInputStream? = null

        try {
            val file = context.getFileStreamPath("new_abtest_module_cache")
            if (file == null || !file.exists()) {
                return LinkedHashMap()
            }

            abTestStream = context.openFileInput("new_abtest_module_cache")
            restore = ObjectInputStream(abTestStream)

            val obj: Any? = restore.readObject()

            // Content that is not a Map, including a serialized null, yields an empty map. The
            // cast is unchecked, so key and value types are not verified here.
            return if (obj !is Map<*, *>) {
                LinkedHashMap()
            } else {
                obj as Map<Int, ABTestItem>
            }
        } catch (e: Exception) {
            return LinkedHashMap()
        } finally {
            try {
                abTestStream?.close()
                restore?.close()
            } catch (e: Exception) {
                // EMPTY BY DESIGN
            }

        }
    }

    /**
     * A null dataMap is written as a serialized null, which readCache later turns into an empty
     * map.
     */
    fun writeCache(context: Context, dataMap: HashMap<Int, ABTestItem>?) {
        // The marker is set before the data is written, so a failed write leaves V1 marked with no
        // file, which reads as empty.
        CacheFileVersionUtil.writeVersion(context, Version.V1)
        CacheFileUtilV2.deleteCacheFile(context)

        var stream: ObjectOutputStream? = null
        try {
            stream = ObjectOutputStream(context.openFileOutput("new_abtest_module_cache", Context.MODE_PRIVATE))
            stream.writeObject(dataMap)
        } catch (e: Exception) {
            try {
                // Removes a partially written file so the next read finds no file rather than
                // broken content.
                context.deleteFile("new_abtest_module_cache")
            } catch (ignore: Exception) {
            }
        } finally {
            try {
                stream?.close()
            } catch (ignore: Exception) {
            }
        }
    }
}
