/*
 * Hands explicit cache operations to a zzmj repository, held by a single shared manager that
 * getInstance creates lazily. Reads, updates, lookups by name and listing pass straight through to
 * the repository. Opening a cache for writing first rejects blank names or prompt prefixes.
 * Otherwise it builds an ExplicitCacheMetadata with a new path.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.util.Log

public class ExplicitCacheManager private constructor(
  private val repository: zzmj
  ) {
  /**
   * A manager for explicit cache.
   */

    internal suspend fun readCache(context: Context, metadata: ExplicitCacheMetadata): Any? {
      return repository.readCache(context, metadata)
    }

    internal suspend fun updateCache(context: Context, metadata: ExplicitCacheMetadata): Any? {
      return repository.updateCache(context, metadata)
    }

    internal suspend fun openCacheForWriting(context: Context, name: String, promptPrefix: String): Any? {
      // isBlank treats empty and whitespace-only text alike, so a name of two spaces returns null
      // here without reaching the repository.
      if (name.isBlank()) {
        Log.w("ExplicitCacheManager", "Cache name is blank. Will not open cache for writing.")
        return null
      }
      if (promptPrefix.isBlank()) {
        Log.w(
          "ExplicitCacheManager",
          "Prompt prefix is blank for cache name: " + name + ". Will not open cache for writing."
        )
        return null
      }
      // A new cache gets a freshly generated path.
      val path = zzmk.zza()
      val metadata = ExplicitCacheMetadata(name, path, promptPrefix)
      return repository.openCacheForWriting(context, metadata, null)
    }

    internal suspend fun findCache(context: Context, name: String): Any? {
      return repository.findCache(context, name)
    }

    internal suspend fun listCaches(context: Context): Any? {
      return repository.listCaches(context)
    }

  public companion object {
    /**
     * A singleton instance of [ExplicitCacheManager].
     */
    @Volatile
    private var instance: ExplicitCacheManager? = null

    /**
     * Returns a singleton instance of [ExplicitCacheManager].
     *
     * @param repository The [zzmj] the manager delegates to when it is first created.
     */
    internal fun getInstance(repository: zzmj): ExplicitCacheManager =
      instance ?: synchronized(this) {
        // The second check inside the lock stops two racing callers from each creating a manager;
        // a repository passed after the first creation is ignored.
        instance ?: ExplicitCacheManager(repository).also { instance = it }
      }
  }
}
