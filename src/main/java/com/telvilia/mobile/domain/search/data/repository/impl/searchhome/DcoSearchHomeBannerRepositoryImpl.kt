/*
 * Exposes a banner fetch as a callable repository that passes the given URL straight to the
 * injected data source and returns that source's untyped Single.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.searchhome

import com.telvilia.mobile.domain.search.data.datasource.searchhome.banner.DcoSearchHomeBannerDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.DcoSearchHomeBannerRepository
import io.reactivex.rxjava3.core.Single

class DcoSearchHomeBannerRepositoryImpl(
    private val dcoSearchHomeBannerDataSource: DcoSearchHomeBannerDataSource
) : DcoSearchHomeBannerRepository {

    // get search home banner with passed URL using data source
    override operator fun invoke(
        searchHomeBannerUrl: String
    ): Single<*> {
        // The data source is called through its invoke operator, and its Single is returned
        // unchanged, with no mapping, caching or error handling added here.
        return dcoSearchHomeBannerDataSource(
            searchHomeBannerUrl
        )
    }
}
