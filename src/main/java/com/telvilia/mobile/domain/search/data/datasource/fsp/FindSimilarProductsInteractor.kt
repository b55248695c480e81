/*
 * Loads similar-product deals from a caller-supplied URL, attaching the injected interceptors to
 * the request, and emits the deal payload as a Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.fsp

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class FindSimilarProductsInteractor(
    private val interceptors: List<Interceptor>,
    private val coupangNetwork: CoupangNetwork
) : IFindSimilarProductsInteractor {

    override fun loadSimilarProductsContent(
        url: String,
        clientActionAddedToCart: Boolean
    ): Single<DealListVO> {
        // The flag appends "&clientAction=ADDED_TO_CART" directly, so url must already hold a
        // query string; for example "/similar?id=1" becomes
        // "/similar?id=1&clientAction=ADDED_TO_CART".
        return coupangNetwork.get(
            "$url${if (clientActionAddedToCart) "&clientAction=ADDED_TO_CART" else ""}",
            JsonDealList::class.java
        )
            .excludeAuthCheck(true)
            .interceptors(interceptors)
            .observe()
            .L0()
            .flatMap { data ->
                if ("RET0000" != data.rCode
                    && "RET7001" != data.rCode
                    || data.rdata == null
                ) {
                    // && binds tighter than ||, so this branch runs when the code is neither
                    // RET0000 nor RET7001, or when rdata is null whatever the code.
                    Single.error(Throwable())
                } else {
                    Single.just(data.rdata)
                }
            }
    }
}
