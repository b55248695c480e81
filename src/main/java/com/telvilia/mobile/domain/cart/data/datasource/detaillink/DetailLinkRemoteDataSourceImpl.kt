/*
 * Fetches the scheme data for cart item detail links with a GET request. The URL is the
 * migration-chosen scheme path, formatted by the helper, with the caller's query string appended.
 * The response goes to a CartApiDataHandler for the nested RDataDTO type.
 */
package com.telvilia.mobile.domain.cart.data.datasource.detaillink

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartSchemeDTO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import io.reactivex.rxjava3.core.Single

class DetailLinkRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : DetailLinkRemoteDataSource {

    override fun invoke(queryString: String): Single<*> {
        // queryString is concatenated raw after the formatted URL, with no separator or encoding
        // added here.
        val apiUrl = networkHelper.buildFormattedUrl(
            network,
            networkHelper.chooseMigrateUrl("/api/cart/v1/items/scheme")
        ) + queryString
        return network.get(apiUrl, JsonCartSchemeDTO::class.java)
            .b(networkHelper.createHeaderInfo())
            .k()
            .L0()
            .c(CartApiDataHandler(true, JsonCartSchemeDTO.RDataDTO::class, cartApiErrorLogger, apiUrl))
    }
}
