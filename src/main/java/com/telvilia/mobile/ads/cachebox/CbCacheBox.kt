/*
 * Contract for a named store of cache items that can be fetched by type and count, removed one at
 * a time, or updated and removed in batches.
 */
package com.telvilia.mobile.ads.cachebox

import java.util.concurrent.ExecutionException

interface  CbCacheBox{
    val name: String

    // 不检查 可重复插入
    fun insert(cacheItem: CbCacheItem):Boolean {
        insertOrUpdate(cacheItem)
        return true
    }

    fun get(cacheItemType: Int, count: Int):List<CbCacheItem>

    @Throws(InterruptedException::class, ExecutionException::class)
    fun remove(cacheItem: CbCacheItem)

    fun insertOrUpdate(cacheItem: CbCacheItem)

    fun handle(updates:Collection<CbCacheItem>?, removes:Collection<CbCacheItem>?)
}
