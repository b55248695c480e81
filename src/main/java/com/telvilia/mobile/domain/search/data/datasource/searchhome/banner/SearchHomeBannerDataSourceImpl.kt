/*
 * Loads search home banner data from a URL the caller supplies. ApiDataHandler maps it into a
 * SearchHomeBannerVO without checking the response's success flag.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.banner

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeBannerVO
import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO

import io.reactivex.rxjava3.core.Single

class SearchHomeBannerDataSourceImpl(
    private val network: CoupangNetwork,
): SearchHomeBannerDataSource {

    override fun invoke(searchHomeBannerUrl: String): Single<SearchHomeBannerVO> {
        // A null entityList is replaced with an empty list, so subscribers can iterate it without
        // a null check. The same instance is changed and passed on.
        return network.get(
            url = searchHomeBannerUrl,
            type = JsonSearchHomeBannerVO::class.java,
        )
            .execute()
            .L0()
            .compose(ApiDataHandler<SearchHomeBannerVO>(checkJsonSuccess = false, type = SearchHomeBannerVO::class))
            .map { it.apply { this.entityList = this.entityList ?: emptyList() } }
    }
}
