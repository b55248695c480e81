package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context

class MapTransformLambda<T>(
    private val transform: suspend (MutableMap<String, CacheEntry>) -> T,
    private val manager: CacheFileManager2,
    private val context: Context,
) {
  // Runs the transform on the index map, then persists the (possibly modified) map.
  suspend operator fun invoke(map: MutableMap<String, CacheEntry>): T {
    val modifiedMap = transform.invoke(map)
    // Saves even when the transform changed nothing; if the transform throws, nothing is saved.
    manager.saveEntries(context, map)
    return modifiedMap
  }
}
