/*
 * Iterable group of cache boxes that accepts item insertion.
 */
package com.telvilia.mobile.ads.cachebox

interface  CbCacheBoxGroup{
    operator fun iterator(): Iterator<CbCacheBox>

    fun insert(cacheItem: CbCacheItem):Boolean
}
