package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log

/**
 * Manager for implicit prompt caches.
 */
internal class ImplicitCacheManager private constructor(
  private val repository: zzmj,
  /**
   * The configuration used by the [ImplicitCacheManager].
   * @property config The configuration used by the [ImplicitCacheManager].
   */
  val config: zzms = zzms.zza,
) {
  private suspend fun initialize(context: Context) {
    repository.initialize(context)
  }

  private suspend fun deleteCache(context: Context, metadata: CacheMetadata) =
    repository.deleteEntry(context, metadata)

  private suspend fun openCacheFile(context: Context, metadata: CacheMetadata): ParcelFileDescriptor? {
    val fileDescriptor =
      repository.createFile(context, metadata.name)
        ?: return null

    val fd = repository.openFile(context, fileDescriptor) ?: return null

    // Reached only when both createFile and openFile return non-null, so a failed open leaves the
    // stored entry untouched. The path comes from the resolved file, not from the passed metadata.
    val updatedMetadata =
      CacheMetadata(
        name = metadata.name,
        path = fileDescriptor.path,
        lastAccessTime = System.currentTimeMillis(),
      )

    // Update the cache metadata index with the current access time.
    repository.saveEntry(context, updatedMetadata)

    return fd
  }

  /** Registers a new cache entry with a fresh path; an empty name creates nothing. */
  private suspend fun createCache(context: Context, name: String) =
    if (name.isEmpty()) {
      null
    } else {
      val metadata =
        CacheMetadata(
          name = name,
          path = zzmk.zza(),
          lastAccessTime = System.currentTimeMillis(),
        )
      // Eviction candidates are picked by selectCachesToEvict from the map of current caches that
      // the repository supplies.
      repository.createEntry(context, metadata) { currentCaches -> selectCachesToEvict(currentCaches) }
    }

  /**
   * An empty name returns null without calling the repository.
   */
  private suspend fun getCache(context: Context, name: String) =
    if (name.isEmpty()) null else repository.createFile(context, name)

  /**
   * Determines which cache entries should be evicted so that at most 10 caches are kept.
   *
   * The eviction policy is Least Recently Used (LRU). When the number of cached files exceeds
   * the limit, the entries first in the eviction order are selected for deletion until the
   * count is within the limit.
   *
   * @param currentCaches The current map of cache metadata.
   * @return A collection of [CacheMetadata] objects that should be removed from
   * the cache storage.
   */
  private fun selectCachesToEvict(
    currentCaches: Map<String, CacheMetadata>,
  ): Collection<CacheMetadata> {
    return if (currentCaches.size > 10) {
      // With 13 entries, this keeps the first 3 in zzpa order. With 10 or fewer, the else branch
      // returns nothing.
      val cachesToRemove =
        currentCaches.values
          .sortedWith(zzpa())
          .take(currentCaches.size - 10)

      cachesToRemove.forEach { metadata ->
        Log.i(TAG, "Cache limit reached. Remove least recent used cache with name ${metadata.name}")
      }

      cachesToRemove
    } else {
      emptyList()
    }
  }


  companion object {
    private const val TAG = "ImplicitCacheManager"

    /**
     * Volatile makes a write to this field visible to other threads at once.
     */
    @Volatile private var instance: ImplicitCacheManager? = null
  }
}
