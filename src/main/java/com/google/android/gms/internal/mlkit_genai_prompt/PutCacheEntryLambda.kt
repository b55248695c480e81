/*
 * Inserts an entry into the mutable index map under the key and deletes the file of any entry it
 * replaces. It then applies the optional eviction policy and deletes the files of the entries it
 * evicts.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.util.Log

class PutCacheEntryLambda(
    private val key: String,
    private val manager: CacheFileManager2,
    private val context: Context,
    private val entry: CacheEntry,
    private val evictionPolicy:
        ((MutableMap<String, CacheEntry>) -> Collection<CacheEntry>)?,
) {
  suspend operator fun invoke(map: MutableMap<String, CacheEntry>) {
    val oldEntry = map.get(key)
    if (oldEntry != null) {
      Log.i("CacheFileManager", "Overwriting cache with name '$key'.")
      manager.deleteFile(context, oldEntry)
    }
    // The entry is inserted before eviction, so the policy sees it among its candidates.
    map[key] = entry
    if (evictionPolicy != null) {
      val toBeEvicted = evictionPolicy.invoke(map)
      for (entry in toBeEvicted) {
        // The entry being written is never evicted, even if the policy names it.
        if (entry.name == this.entry.name) {
          Log.w(
              "CacheFileManager",
              "Eviction policy attempts to delete cache being written: ${entry.name}",
          )
          continue
        }
        val removed = map.remove(entry.name)
        // Only entries still in the map are deleted, so a name repeated in the policy's result
        // deletes its file once.
        if (removed != null) {
          manager.deleteFile(context, removed)
        }
      }
    }
  }
}
