/*
 * Asks for the cart banner by posting the order total and cache pitch fields as a JSON map with
 * the cart headers. The response is read as JsonCartCarrotBannerDTO and handed to
 * CartApiDataHandler with CartCarrotBannerDTO as its target class and the formatted URL for
 * logging.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartCarrotBannerDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartCarrotBannerDTO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import io.reactivex.rxjava3.core.Single

class CarrotBannerRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val errorLogger: CartApiErrorLogger
) : CarrotBannerRemoteDataSource {
    override fun requestGetCarrotBanner(
        url: String,
        totalOrderPriceValueRaw: Long?,
        totalOrderPriceValueStd: CouMoneyVO?,
        cachePitchId: String?,
        cachePitchIdTime: Long
    ): Single<*> {
        val formattedUrl = networkHelper.buildFormattedUrl(network, url)
        // Only one price key is sent. If totalOrderPriceValueStd is non-null it goes under
        // "totalOrderPriceValueStd"; otherwise the raw Long, which may be null, goes under
        // "totalOrderPriceValue".
        val payload = mutableMapOf<String, Any?>(
            totalOrderPriceValueStd?.let { "totalOrderPriceValueStd" to it }
                ?: ("totalOrderPriceValue" to totalOrderPriceValueRaw),
            "cachePitchId" to cachePitchId,
            "cachePitchIdTime" to cachePitchIdTime
        )
        // The response is wrapped with single() rather than the observe() chain used by the other
        // data sources.
        return network.post(url, JsonCartCarrotBannerDTO::class.java)
            .headers(networkHelper.createHeaderInfo())
            .setBody(payload)
            .single()
            .compose(
                CartApiDataHandler(
                    true,
                    CartCarrotBannerDTO::class,
                    errorLogger,
                    formattedUrl
                )
            )
    }
}
