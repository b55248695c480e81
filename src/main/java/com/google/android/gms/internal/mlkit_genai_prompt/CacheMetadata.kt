/*
 * Holds one cache entry's name, path and last access time, and writes them to JSON under the keys
 * id, path and last_access_time. Equality and hashing cover all three fields, so entries that
 * differ only in access time are unequal.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONObject

/** Represents an entry of a cache storage. */
internal class CacheMetadata(
  override val name: String,
  override val path: String,
  val lastAccessTime: Long,
) : zzml {
  override fun zzc(): JSONObject =
    JSONObject().also {
      it.put("id", name)
      it.put("path", path)
      it.put("last_access_time", lastAccessTime)
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CacheMetadata) return false

    if (name != other.name) return false
    if (path != other.path) return false
    if (lastAccessTime != other.lastAccessTime) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + path.hashCode()
    // Long.hashCode folds the high and low 32 bits of the timestamp into the result.
    result = 31 * result + lastAccessTime.hashCode()
    return result
  }

  override fun toString(): String =
    "ImplicitCacheMetadata(name=$name, path=$path, lastAccessTime=$lastAccessTime)"
}
