/*
 * Suspending callable that loads the cache index through manager.loadIndex with its context.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context

class CacheInitLambda(
    private val manager: CacheFileManager2,
    private val context: Context
) {
  suspend operator fun invoke() {
    manager.loadIndex(context)
  }
}
