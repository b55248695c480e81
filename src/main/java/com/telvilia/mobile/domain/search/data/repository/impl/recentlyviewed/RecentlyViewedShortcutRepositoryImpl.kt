/*
 * Fetches recently viewed shortcuts for a URL by delegating to the data source's
 * getRecentlyViewed, returning its Single without transforming results or errors.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.recentlyviewed

import com.telvilia.mobile.domain.search.data.datasource.recentlyviewed.RecentlyViewedDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.recentlyviewed.RecentlyViewedShortcutRepository

import io.reactivex.rxjava3.core.Single

class RecentlyViewedShortcutRepositoryImpl(
    private val recentlyViewedDataSource: RecentlyViewedDataSource,
) : RecentlyViewedShortcutRepository {

    override fun getRecentlyViewedShortcut(url: String): Single<*> {
        return recentlyViewedDataSource.getRecentlyViewed(url)
    }

}
