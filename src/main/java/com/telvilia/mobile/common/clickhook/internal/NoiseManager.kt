/*
 * Keeps per-page blacklists of child keys grouped under container keys in nested SparseArrays,
 * with caps on pages, containers per page and children per container. addToBlacklist fills the
 * structure and reports the new total to ClickHookCacheTracker. The query methods read it, and
 * clearPage and clear remove entries. Every public method swallows exceptions, so queries answer
 * false on error.
 */
package com.telvilia.mobile.common.clickhook.internal

import android.util.SparseArray

internal class NoiseManager(
    private val maxContainersPerPage: Int = 64,
    private val maxChildrenPerContainer: Int = 128,
    private val maxPages: Int = 3
) {
    // page → (containerKey → Set<childKey>)
    // containerKey = Int.MIN_VALUE는 페이지당 컨테이너 수 제한을 받지 않음
    private val pageBlacklists = SparseArray<SparseArray<HashSet<Int>>>()

    fun addToBlacklist(pageKey: Int, containerKey: Int?, childKey: Int) {
        try {
            var containers = pageBlacklists.get(pageKey)
            if (containers == null) {
                // SparseArray orders entries by key, so index 0 is the page with the smallest key.
                // For example, with pages 5, 9 and 12 and maxPages 3, adding page 7 removes page
                // 5.
                if (pageBlacklists.size() >= maxPages) pageBlacklists.removeAt(0)
                containers = SparseArray()
                pageBlacklists.put(pageKey, containers)
            }
            // Without a container key, the child key itself serves as the container key.
            val key = containerKey ?: childKey
            var children = containers.get(key)
            if (children == null) {
                // Past the per-page cap, a new container is skipped unless its key is
                // Int.MIN_VALUE; children beyond maxChildrenPerContainer are likewise dropped, but
                // the total is still reported.
                if (containers.size() >= maxContainersPerPage && key != Int.MIN_VALUE) return
                children = HashSet()
                containers.put(key, children)
            }
            if (children.size < maxChildrenPerContainer) children.add(childKey)
            ClickHookCacheTracker.onNoiseBlacklistChanged(totalBlacklistEntries())
        } catch (_: Throwable) {}
    }

    fun isBlacklisted(pageKey: Int, childKey: Int): Boolean {
        return try {
            val containers = pageBlacklists.get(pageKey) ?: return false
            // A child matches either as a container key, which is how it is stored when
            // containerKey was null, or as a member of any container's set.
            if (containers.indexOfKey(childKey) >= 0) return true
            for (i in 0 until containers.size()) {
                if (containers.valueAt(i).contains(childKey)) return true
            }
            false
        } catch (_: Throwable) { false }
    }

    fun isBlacklistedInAny(pageKeys: List<Int>, childKey: Int): Boolean {
        return try {
            pageKeys.any { isBlacklisted(it, childKey) }
        } catch (_: Throwable) { false }
    }

    fun clearPage(pageKey: Int) {
        try {
            pageBlacklists.remove(pageKey)
            ClickHookCacheTracker.onNoiseBlacklistChanged(totalBlacklistEntries())
        } catch (_: Throwable) {}
    }

    fun clear() {
        try {
            pageBlacklists.clear()
            ClickHookCacheTracker.onNoiseBlacklistChanged(0)
        } catch (_: Throwable) {}
    }

    fun hasBlacklistData(pageKey: Int): Boolean {
        return try {
            val c = pageBlacklists.get(pageKey)
            c != null && c.size() > 0
        } catch (_: Throwable) { false }
    }

    fun hasBlacklistDataForAny(pageKeys: List<Int>): Boolean {
        return try {
            pageKeys.any { key ->
                val c = pageBlacklists.get(key)
                c != null && c.size() > 0
            }
        } catch (_: Throwable) { false }
    }

    /**
     * Sums set sizes across all pages; it is recomputed on each change, so its cost grows with the
     * number of stored entries.
     */
    private fun totalBlacklistEntries(): Int {
        var total = 0
        for (i in 0 until pageBlacklists.size()) {
            val containers = pageBlacklists.valueAt(i)
            for (j in 0 until containers.size()) total += containers.valueAt(j).size
        }
        return total
    }
}
