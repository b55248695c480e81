/*
 * Reads and writes the V2 cache as a UTF-8 JSON array of objects, each holding an item's key and
 * option. readCacheText loads the whole file as text and readCache parses it into a map.
 * writeCache serializes the items, marks V2 in the version marker and deletes the V1 cache. Errors
 * never propagate: reads fall back to an empty or partial map, and a failed write removes the
 * file.
 */
package com.telvilia.mobile.abtest.internal.data

import android.content.Context
import com.telvilia.mobile.abtest.Version
import com.telvilia.mobile.abtest.dto.ABTestItem
import org.json.JSONArray
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

internal object CacheFileUtilV2 {
    private fun readCacheText(context: Context): String {
        try {
            val file = context.getFileStreamPath("new_abtest_module_cache_v2")
            if (file == null || !file.exists()) {
                return ""
            }
            context.openFileInput("new_abtest_module_cache_v2").use { stream ->
                val channel = stream.channel
                // The buffer is sized to the whole file and filled by a single read; readBytes
                // limits the decoded text.
                val buffer = ByteBuffer.allocate(channel.size().toInt())
                val readBytes = channel.read(buffer)
                // An empty file, like a missing file or an I/O error, yields empty text, which
                // readCache treats as no cache.
                if (readBytes <= 0) return ""
                return String(buffer.array(), 0, readBytes, StandardCharsets.UTF_8)
            }
        } catch (e: Exception) {
            // EMPTY BY DESIGN
        }
        return ""
    }

    fun deleteCacheFile(context: Context) {
        try {
            context.deleteFile("new_abtest_module_cache_v2")
        } catch (e: Exception) {
            // EMPTY BY DESIGN
        }
    }

    fun readCache(context: Context): Map<Int, ABTestItem> {
        val cacheText = readCacheText(context)
        val map = HashMap<Int, ABTestItem>()

        if (cacheText.isEmpty()) return map

        try {
            val cacheJson = JSONArray(cacheText)
            // Items are added as they are parsed. An error part way through, such as an element
            // that is not an object making itemJson null, keeps the items read before it.
            for (i in 0 until cacheJson.length()) {
                val itemJson = cacheJson.optJSONObject(i)
                // optInt gives 0 when the field is missing, and a repeated key keeps its last
                // entry.
                val key = itemJson.optInt("key")
                val option = itemJson.optString("option")
                map[key] = ABTestItem(key, option)
            }
        } catch (e: Exception) {
            // EMPTY BY DESIGN
        }
        return map
    }

    fun writeCache(context: Context, data: Collection<ABTestItem>) {
        // The marker is written first. If the data write then fails and the file is deleted, the
        // next readCache returns an empty map under V2.
        CacheFileVersionUtil.writeVersion(context, Version.V2)
        CacheFileUtil.deleteCacheFile(context)

        val cacheJsonArray = JSONArray()

        for (item in data) {
            val cacheJsonObj = JSONObject()
            cacheJsonObj.put("key", item.key)
            cacheJsonObj.put("option", item.option)
            cacheJsonArray.put(cacheJsonObj)
        }

        val dataString = cacheJsonArray.toString()

        try {
            context.openFileOutput("new_abtest_module_cache_v2", Context.MODE_PRIVATE).use { stream ->
                val channel = stream.channel
                val buffer = ByteBuffer.wrap(dataString.toByteArray(StandardCharsets.UTF_8))

                // FileChannel.write may write fewer bytes than remain, so it loops until the
                // buffer is drained.
                while (buffer.hasRemaining()) {
                    channel.write(buffer)
                }
            }
        } catch (e: Exception) {
            try {
                // Deletes a partial file so a truncated JSON array is never parsed.
                context.deleteFile("new_abtest_module_cache_v2")
            } catch (ignore: Exception) {
            }
        }
    }
}
