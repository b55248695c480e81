/*
 * Reads the persisted cache index, a JSON array parsed by manager.parseEntries, into a map. It
 * returns an empty map when the file is missing, blank, unreadable or malformed.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException

class ReadCacheIndexLambda(
    private val manager: CacheFileManager2,
    private val context: Context,
) {
  suspend operator fun invoke(): Map<String, CacheEntry> {
    val indexFile: File = manager.getIndexFile(context)
    if (!indexFile.exists()) {
      return mapOf<String, CacheEntry>()
    }
    return try {
      val fileContent = indexFile.readText()
      if (fileContent.isBlank()) {
        return mapOf<String, CacheEntry>()
      }
      val jsonArray = JSONArray(fileContent)
      return manager.parseEntries(jsonArray)
    } catch (e: IOException) {
      Log.e("CacheFileManager", "Failed to read cache index file.", e)
      mapOf<String, CacheEntry>()
    } catch (e: JSONException) {
      Log.e("CacheFileManager", "Cache index file is corrupted.", e)
      // Malformed JSON deletes the index file, so the next read finds it absent and starts with an
      // empty map.
      indexFile.delete()
      mapOf<String, CacheEntry>()
    }
  }
}
