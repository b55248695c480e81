/*
 * Reads recent search keywords from the cache entry named recentKeyword, asking the cache manager
 * to decode them as an array of SimpleRecentKeywordVO.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager
import com.telvilia.mobile.common.dto.SimpleRecentKeywordVO

class LocalRecentKeywordDataSourceImpl(
    private val cacheFileManager: CacheFileManager
) : LocalRecentKeywordsDataSource {
    override fun getListOfRecentQueries(): List<SimpleRecentKeywordVO> {
        return cacheFileManager.load(Array<SimpleRecentKeywordVO>::class.java, "recentKeyword")
    }
}
