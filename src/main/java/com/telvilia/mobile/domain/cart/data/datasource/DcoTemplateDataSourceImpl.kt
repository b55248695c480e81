/*
 * Requests a DCO template deal list. The caller's URL, possibly null, is formatted by
 * CartNetworkHelper and posted with the payload, and the single response is handed to
 * CartApiDataHandler with DealListVO::class.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.vo.DcoTemplateRequestPayload
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper

import io.reactivex.rxjava3.core.Single

class DcoTemplateDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : DcoTemplateDataSource {

    override fun invoke(
        url: String?,
        payload: DcoTemplateRequestPayload
    ): Single<*> {
        // let keeps formattedUrl in scope so that the same string is both requested and passed to
        // the handler along with the error logger. The reply is decoded as JsonDealList while the
        // handler is given DealListVO.
        return networkHelper.buildFormattedUrl(network, url)
            .let { formattedUrl ->
                network.post(formattedUrl, JsonDealList::class.java).setBody(payload)
                    .observe()
                    .singleOrError()
                    .compose(
                        CartApiDataHandler(
                            true,
                            DealListVO::class,
                            cartApiErrorLogger,
                            formattedUrl
                        )
                    )
            }
    }

}
