/*
 * Returns a separate read-only snapshot of the given entry map, via toMap.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

class CopyMapLambda {
  suspend operator fun invoke(map: Map<String, CacheEntry>): Map<String, CacheEntry> {
    return map.toMap()
  }
}
