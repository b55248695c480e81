/*
 * Fetches the repeatedly-purchased section with a GET to the given URL, with no body or
 * interceptors, and returns the single result after CartApiDataHandler.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonRepeatedlyPurchaseSectionDTO
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler

import io.reactivex.rxjava3.core.Single

class RepeatedlyPurchaseSectionRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : RepeatedlyPurchaseSectionRemoteDataSource {

    /**
     * The reply is read as JsonRepeatedlyPurchaseSectionDTO while the handler receives
     * RepeatedlyPurchaseSection::class and no logger or URL. An empty or multi-item stream fails
     * via singleOrError.
     */
    override fun getRepeatedlyPurchaseSection(requestUrl: String): Single<*> {
        return network.get(
            requestUrl,
            JsonRepeatedlyPurchaseSectionDTO::class.java
        ).observe()
            .singleOrError()
            .compose(
                CartApiDataHandler(
                    true,
                    RepeatedlyPurchaseSection::class,
                    null,
                    null
                )
            )
    }
}
