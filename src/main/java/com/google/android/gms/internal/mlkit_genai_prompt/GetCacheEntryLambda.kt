/*
 * Looks up the entry for the stored key, returning null when it is absent.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

class GetCacheEntryLambda(private val key: String) {
  suspend operator fun invoke(map: Map<String, CacheEntry>): CacheEntry? {
    return map[key]
  }
}
