/*
 * Finds which flag keys differ between two caches by comparing each key's result, and maps each
 * changed key to its item in the new cache.
 */
package com.telvilia.mobile.platform.featureflag.Utils

import com.telvilia.mobile.platform.featureflag.model.FeatureFlagItemVO

object DiffUtils {

    fun diffCaches(oldcache: Map<String, FeatureFlagItemVO>, newcache: Map<String, FeatureFlagItemVO>): Map<String, FeatureFlagItemVO?> {

        val oldItemList = oldcache.mapValues { it.value.result }.entries
        val newItemList = newcache.mapValues { it.value.result }.entries

        // Entries whose result differs between the caches, grouped by key
        return (oldItemList - newItemList + (newItemList - oldItemList))
                .groupBy { it.key }
                .mapValues {
                    val list = it.value
                    // Two entries mean the result changed; one means the key was added or removed.
                    // A removed key maps to null because newcache lacks it: old {a:1, c:3} and new
                    // {a:2} give a → new item, c → null.
                    when (list.size) {
                        1 -> newcache[list.single().key]
                        2 -> newcache[list.first().key]
                        else -> null
                    }
                }
    }
}
