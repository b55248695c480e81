/*
 * Keeps the recent travel keyword list in memory on top of a .dat file managed by
 * CacheFileManager. The first read loads the file, and later reads return the cached list. A write
 * replaces the cache and saves the file. Both methods are synchronized on the instance, so a load
 * and a save never interleave.
 */
package com.telvilia.mobile.domain.travel.module

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager
import com.telvilia.mobile.common.dto.product.TravelRecentKeyword
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore

import java.util.ArrayList

class TravelDataStoreImpl(private val cacheFileManager: CacheFileManager) : TravelDataStore {

    private val STORE_NAME_RECENT_KEYWORD = "travelRecentKeyword"

    /**
     * Null means the file has not been read yet; once set, it is never reset to null.
     */
    private var recentKeywordCache: List<TravelRecentKeyword>? = null

    @Synchronized
    override fun getTravelRecentKeywordList(): List<TravelRecentKeyword>? {
        if (null == recentKeywordCache) {
            recentKeywordCache = ArrayList(cacheFileManager.load(Array<TravelRecentKeyword>::class.java, "$STORE_NAME_RECENT_KEYWORD.dat"))
        }
        return recentKeywordCache
    }

    @Synchronized
    override fun setTravelRecentKeywordList(keywords: List<TravelRecentKeyword>) {
        // The caller's own list becomes the cache, so later reads return that same list object.
        recentKeywordCache = keywords
        cacheFileManager.save("$STORE_NAME_RECENT_KEYWORD.dat", keywords)
    }
}
