/*
 * Pools dynamic view-item holders by view-type string so they can be reused instead of rebuilt.
 * recycleHolder adds a holder to its type's set, and popHolder removes and returns one, or null
 * when none is pooled. The map is created on first access, whether that is a pop or a recycle.
 */
package com.telvilia.mobile.commonui.rds.cache

import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class RDSDynamicViewHolderCacheImpl : RDSDynamicViewHolderCache {
    /**
     * The map is built lazily, so a cache that is never used allocates nothing.
     */
    private val lazyCache = lazy(::createCacheMap)
    private val cache: HashMap<String, LinkedHashSet<DynamicViewItemViewHolder>>
        get() = lazyCache.value

    private fun createCacheMap() =
        hashMapOf<String, LinkedHashSet<DynamicViewItemViewHolder>>()

    /**
     * The LinkedHashSet iterates in insertion order, so this removes and returns the oldest holder
     * pooled for the type. It returns null for an unknown type or an emptied set.
     */
    private fun takeHolder(viewType: String): DynamicViewItemViewHolder? {
        return cache[viewType]
            ?.let { viewHolders ->
                val viewHolderIterator = viewHolders.iterator()
                if (viewHolderIterator.hasNext()) {
                    viewHolderIterator.next()
                        .also { viewHolder ->
                            viewHolderIterator.remove()
                        }
                } else {
                    null
                }
            }
    }

    private fun putHolder(viewType: String, viewHolder: DynamicViewItemViewHolder?) {
        viewHolder ?: return
        // A set is used, so recycling the same holder twice stores it only once.
        cache.getOrPut(viewType, { LinkedHashSet() })
            .add(viewHolder)
    }

    override fun popHolder(viewType: String): DynamicViewItemViewHolder? {
        return takeHolder(viewType)
    }

    override fun recycleHolder(viewType: String, holder: DynamicViewItemViewHolder) {
        putHolder(viewType, holder)
    }
}
