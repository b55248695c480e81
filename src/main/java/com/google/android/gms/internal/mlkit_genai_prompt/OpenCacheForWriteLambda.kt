/*
 * Records the entry in the cache index through manager.withIndex and PutCacheEntryLambda, then
 * opens the entry's file write-only. MODE_CREATE creates the file if it is absent. It returns null
 * on failure.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.IOException

class OpenCacheForWriteLambda(
    private val entry: CacheEntry,
    private val manager: CacheFileManager2,
    private val context: Context,
    private val evictionPolicy: ((MutableMap<String, CacheEntry>) -> Collection<CacheEntry>)?,
) {
  suspend operator fun invoke(): ParcelFileDescriptor? {
    val name = entry.name
    val file = File(manager.getCacheDir(context), entry.fileName)

    // The index is updated, with eviction, before the file is opened, so the entry is recorded
    // even when the open below fails.
    manager.withIndex(context, PutCacheEntryLambda(name, manager, context, entry, evictionPolicy)::invoke)

    return try {
      ParcelFileDescriptor.open(
          file,
          ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE,
      )
    } catch (e: IOException) {
      Log.e("CacheFileManager", "Failed to open cache for writing", e)
      // On failure, manager.createFile is called with the entry name before returning null.
      manager.createFile(context, name)
      null
    }
  }
}
