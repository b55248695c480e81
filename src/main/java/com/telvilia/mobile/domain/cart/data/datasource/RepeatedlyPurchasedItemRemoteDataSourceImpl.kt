/*
 * Sends a delete or an undo-delete POST to the given URL and decodes a JsonDealList; the two calls
 * differ only in how the reply is unwrapped.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler

import io.reactivex.rxjava3.core.Single

class RepeatedlyPurchasedItemRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : RepeatedlyPurchasedItemRemoteDataSource {

    /**
     * Emits rdata only when isSuccess is true and rdata is non-null. Otherwise it fails with an
     * ApiErrorException carrying the reply's message, so a successful reply without data still
     * errors.
     */
    override fun delete(url: String): Single<*> = network.post(url, JsonDealList::class.java)
        .observe()
        .singleOrError()
        .flatMap { json: JsonDealList -> if (json.isSuccess && json.rdata != null) Single.just(json.rdata) else Single.error(ApiErrorException(json.getrMessage())) }

    /**
     * Unlike delete, hands the reply to CartApiDataHandler with DealListVO::class.
     */
    override fun undoDelete(url: String): Single<*> = network.post(url, JsonDealList::class.java)
        .observe()
        .singleOrError()
        .compose(CartApiDataHandler(true, DealListVO::class, null, null))
}
