package com.google.android.gms.internal.mlkit_genai_prompt

import java.util.UUID

/** Generates cache names from the current time and a random id. */
object CacheNameGenerator {
    fun generateCacheName(): String {
        val config = CacheConfig.instance
        // Takes the first 8 hex digits of the UUID, giving names like
        // "cache_1234567890123_9f1c2e7a".
        val safeId = UUID.randomUUID().toString().substring(0, 8)
        return String.format(
            "cache_%s_%s",
            System.currentTimeMillis(),
            safeId
        )
    }
}
