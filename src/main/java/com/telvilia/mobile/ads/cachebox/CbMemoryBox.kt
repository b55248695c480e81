/*
 * Holds cache items in a key-indexed map guarded by the instance lock, so a key has at most one
 * entry and a later write replaces an earlier one. Only insert enforces the size cap;
 * insertOrUpdate and handle write unconditionally, and handle applies updates before removes.
 */
package com.telvilia.mobile.ads.cachebox

import android.util.Log
import java.util.LinkedList

internal class CbMemoryBox(private val office: CbCacheBoxOffice) : CbCacheBox {
    companion object {
        private const val MEMORY_USAGE_HIGH = 1000
    }
    private val items: HashMap<String, CbCacheItem> = HashMap()
    private val emptyList: List<CbCacheItem> = emptyList()

    override val name: String?
        get() = "memory"

    /**
     * Refuses and logs a warning at 1000 entries, even for a key already present that would only
     * be replaced.
     */
    override fun insert(cacheItem: CbCacheItem): Boolean {
        synchronized(this) {
            if (items.size < MEMORY_USAGE_HIGH) {
                items[cacheItem.key] = cacheItem
                return true
            } else {
                office.log(Log.WARN, "Memory usage high (${items.size}/${MEMORY_USAGE_HIGH})")
            }
            return false
        }
    }

    override fun insertOrUpdate(cacheItem: CbCacheItem) {
        synchronized(this) {
            items[cacheItem.key] = cacheItem
        }
    }

    override fun remove(cacheItem: CbCacheItem) {
        synchronized(this) {
            items.remove(cacheItem.key)
        }
    }

    override fun handle(updates: Collection<CbCacheItem>?, removes: Collection<CbCacheItem>?) {
        synchronized(this) {
            updates?.forEach { updateItem ->
                items[updateItem.key] = updateItem
            }
            removes?.forEach { removeItem ->
                items.remove(removeItem.key)
            }
        }
    }

    /**
     * Returns up to count items of the given type, in the map's unspecified order. Because the
     * size check follows each add, a count of zero still yields one match.
     */
    override fun get(cacheItemType: Int, count: Int): List<CbCacheItem> {
        synchronized(this) {
            if (items.isNotEmpty()) {
                return LinkedList<CbCacheItem>().apply {
                    for (item in items) {
                        if (item.value.type == cacheItemType) {
                            add(item.value)
                            if (size >= count) {
                                break
                            }
                        }
                    }
                }
            }
            return emptyList
        }
    }
}
