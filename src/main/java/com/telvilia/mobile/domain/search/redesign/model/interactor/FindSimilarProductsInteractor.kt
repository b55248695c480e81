/*
 * Loads a deal list of similar products from a URL the caller passes in and emits it as a
 * Single<DealListVO>. findSimilarProducts can append an ADDED_TO_CART client action, sends the
 * request with NetworkUtil headers and no auth check, and keeps one response. toDealListSingle
 * then turns that response's code and payload into a success or an error.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.interactor.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network
import io.reactivex.Single

class FindSimilarProductsInteractor : IFindSimilarProductsInteractor {

    override fun findSimilarProducts(url: String, isAddToCart: Boolean): Single<DealListVO> {
        // The suffix starts with '&', so url is expected to already carry a query string.
        // singleOrError fails the Single if the stream emits no response or more than one.
        return Network.get(url + if (isAddToCart) "&clientAction=ADDED_TO_CART" else "", JsonDealList::class.java)
        .addHeaders(NetworkUtil.createHeaderInfo())
        .excludeAuthCheck(true)
        .buildObservable()
        .singleOrError()
        .flatMap { it.toDealListSingle() }
    }

    private fun JsonDealList.toDealListSingle(): Single<DealListVO> {
        // && binds tighter than ||, so success needs rCode RET0000 or RET7001 and a DealListVO
        // payload. For example, RET7001 with a DealListVO passes, while RET0000 with a null rdata
        // fails with a Throwable that has no message.
        return if (getrCode() != "RET0000" && getrCode() != "RET7001"
                || rdata !is DealListVO) {
            Single.error(Throwable())
        }
        else {
            Single.just(rdata as DealListVO)
        }
    }
}
