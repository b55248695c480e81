/*
 * Posts a caller-supplied body to a caller-supplied URL and returns the reply parsed as
 * JsonCartSimilarFashionItemsDTO in a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource.similarfashion

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartSimilarFashionItemsDTO
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper

import io.reactivex.rxjava3.core.Single

internal class CartSimilarFashionItemsDataSourceImpl(
    private val networkHelper: CartNetworkHelper,
    private val network: CoupangNetwork
) : CartSimilarFashionItemsDataSource {
    /**
     * The raw url is formatted by networkHelper.buildFormattedUrl before the post, and
     * requestParam, which may be null, goes to requestBody unchanged.
     */
    override fun requestSimilarFashionItems(url: String, requestParam: Any?): Single<JsonCartSimilarFashionItemsDTO> {
        val formattedUrl = networkHelper.buildFormattedUrl(network, url)
        return network.post(formattedUrl, JsonCartSimilarFashionItemsDTO::class.java)
            .requestBody(requestParam)
            .buildSingle()
    }
}
