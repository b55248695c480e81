/*
 * Requests tab content from a single data source and lets it clear its cache. The data source owns
 * any caching, and this class keeps no state.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.domain.plp.data.datasource.UpdateTabContentDataSource
import io.reactivex.rxjava3.core.Single

class UpdateTabContentRepositoryImpl(private val updateTabContentDataSource: UpdateTabContentDataSource): UpdateTabContentRepository {
    /**
     * The Single may emit null, so callers must handle content that is missing.
     */
    override fun requestTabContent(requestUrl: String): Single<TabContentVO?> {
        return updateTabContentDataSource.requestTabContent(requestUrl)
    }

    override fun clearCache() {
        updateTabContentDataSource.clearCache()
    }

}
