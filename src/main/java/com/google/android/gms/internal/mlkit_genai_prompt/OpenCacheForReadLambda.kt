/*
 * Opens an existing cache entry's file read-only and returns a ParcelFileDescriptor for it. It
 * returns null when the file is missing or cannot be opened. Failures are logged and never thrown
 * to the caller.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class OpenCacheForReadLambda(
    private val entry: CacheEntry,
    private val manager: CacheFileManager2,
    private val context: Context,
) {
  suspend operator fun invoke(): ParcelFileDescriptor? {
    val name = entry.name
    val file = File(manager.getCacheDir(context), entry.fileName)
    return try {
      if (!file.exists()) {
        Log.w("CacheFileManager", "Cache file not found for name: $name. Cleaning up index.")
        manager.createFile(context, name)
        // FileNotFoundException is a subclass of IOException, so the catch below handles this
        // throw too: a missing file is logged twice and yields null, after manager.createFile has
        // run.
        throw FileNotFoundException("Cache file not found for name: $name")
      }
      ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    } catch (e: IOException) {
      Log.e("CacheFileManager", "Failed to open cache for reading", e)
      null
    }
  }
}
