/*
 * Makes the target map hold exactly the source's entries, dropping any keys absent from the
 * source.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

class ReplaceMapContentsLambda(private val source: Map<String, CacheEntry>) {
  suspend operator fun invoke(target: MutableMap<String, CacheEntry>) {
    target.clear()
    target.putAll(source)
  }
}
