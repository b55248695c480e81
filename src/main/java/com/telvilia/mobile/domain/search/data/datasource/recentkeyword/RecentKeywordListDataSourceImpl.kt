/*
 * Keeps the recent search keyword list in the cache file manager under the fixed key
 * "recentKeyword". It reads the list back as an array of keyword entries and saves a given list
 * unchanged.
 */
package com.telvilia.mobile.domain.search.data.datasource.recentkeyword

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO

class RecentKeywordListDataSourceImpl(
    private val cacheFileManager: CacheFileManager
) : RecentKeywordListDataSource {
    override fun getRecentKeywords(): List<RecentKeywordWithCategoryVO?>? {
        return cacheFileManager.load(Array<RecentKeywordWithCategoryVO>::class.java, "recentKeyword")
    }

    override fun setRecentKeywords(value: List<RecentKeywordWithCategoryVO>) {
        cacheFileManager.save("recentKeyword", value)
    }
}
