/*
 * Puts an entry under the key in the index map, replacing any previous entry, with no eviction.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.util.Log

class ReplaceCacheEntryLambda(
    private val key: String,
    private val entry: CacheEntry,
    private val manager: CacheFileManager2,
    private val context: Context,
) {
  suspend operator fun invoke(map: MutableMap<String, CacheEntry>) {
    val oldEntry = map.get(key)
    if (oldEntry != null) {
      Log.i("CacheFileManager", "Overwriting cache with name '$key'.")
      // The old file is deleted only when the file names differ: replacing an entry stored at
      // a.bin with another at a.bin keeps the file.
      if (oldEntry.fileName != entry.fileName) {
        manager.deleteFile(context, oldEntry)
      }
    }
    map[key] = entry
  }
}
