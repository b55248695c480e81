/*
 * Exposes a banner fetch as a callable repository that hands the URL to the injected data source
 * and returns that source's untyped Single without changing it.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.searchhome

import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.SearchHomeBannerDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.SearchHomeBannerRepository
import io.reactivex.rxjava3.core.Single

class SearchHomeBannerRepositoryImpl(
    private val searchHomeBannerDataSource: SearchHomeBannerDataSource
) : SearchHomeBannerRepository {

    // get search home banner with passed URL using data source
    override operator fun invoke(
        searchHomeBannerUrl: String
    ): Single<*> {
        // Invoking the data source as a function leaves scheduling, retries and errors entirely to
        // the data source.
        return searchHomeBannerDataSource(
            searchHomeBannerUrl
        )
    }
}
