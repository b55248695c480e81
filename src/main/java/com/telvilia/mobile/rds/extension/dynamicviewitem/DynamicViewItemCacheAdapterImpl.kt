/*
 * Hands out and takes back view holders through an optional cache; with none set, lookups return
 * null and recycled holders are dropped.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem

class DynamicViewItemCacheAdapterImpl : DynamicViewItemCacheAdapter {

    private var holderCache: DynamicViewHolderCache? = null

    override fun getCachedHolder(viewType: String): DynamicViewItemViewHolder<*, *, *>? {
        return holderCache?.popHolder(viewType)
    }

    override fun recycleHolder(holder: DynamicViewItemViewHolder<*, *, *>) {
        // The holder is reset before its type is read for caching.
        holder.reset()

        // Holders without a bound type are not cached.
        val viewType = holder.boundData?.type

        viewType?.let {
            holderCache?.recycleHolder(it, holder)
        }
    }

    override fun setCache(holderCache: DynamicViewHolderCache?) {
        this.holderCache = holderCache
    }
}
