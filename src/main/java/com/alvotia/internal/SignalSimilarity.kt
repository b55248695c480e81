package com.alvotia.internal

import kotlin.math.pow

/**
 * Compares two [SessionConfig] lists. Returns `true` when either list is null or empty,
 * `false` when the first enabled entries of both lists share the same key and that key
 * has a non-null part, and otherwise whether [MapSimilarity.similarity] of their weighted
 * maps is at most 0.15.
 */
class SignalSimilarity {

    fun isSimilar(source: List<SessionConfig>?, target: List<SessionConfig>?): Boolean {
        if (source.isNullOrEmpty() || target.isNullOrEmpty()) return true

        fun List<SessionConfig>.strongest(): SessionConfig? =
            asSequence().filter { it.enabled }.firstOrNull()

        val sourceBest = source.strongest()
        val targetBest = target.strongest()
        if (sourceBest != null && targetBest != null) {
            val sourceKey = StringPair(sourceBest.label, sourceBest.token)
            val targetKey = StringPair(targetBest.label, targetBest.token)
            if ((sourceBest.label != null || sourceBest.token != null) &&
                sourceKey == targetKey
            ) return false
        }

        // Each entry weighs 2^(retryLimit / 10), tripled when enabled.
        fun List<SessionConfig>.toMap(): Map<StringPair?, Double?> = associate { entry ->
            val key = StringPair(entry.label, entry.token)
            val weight = 2.0.pow(entry.retryLimit / 10.0) * (if (entry.enabled) 3.0 else 1.0)
            key to weight
        }

        return MapSimilarity.similarity(source.toMap(), target.toMap()) <= 0.15
    }
}
