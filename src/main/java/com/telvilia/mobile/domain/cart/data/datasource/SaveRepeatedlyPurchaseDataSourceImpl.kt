/*
 * Fetches deal-list data for a bottom sheet: it rebuilds the URL with CartUrlUtil, sends a GET,
 * and composes a cart response handler so the caller gets a DealListVO.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil

import io.reactivex.rxjava3.core.Single

class SaveRepeatedlyPurchaseDataSourceImpl(
    private val network: CoupangNetwork
) : SaveRepeatedlyPurchaseDataSource {

    override fun getBottomsheetData(url: String): Single<DealListVO> {
        val fixedUrl = CartUrlUtil.buildUrlWithParams(network, url, null)

        // The body is parsed as JsonDealList, but the handler is given DealListVO as the type the
        // Single emits, with isApi true and no error logger or full URL.
        return network.get(fixedUrl, JsonDealList::class.java)
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = true,
                    clazz = DealListVO::class,
                    cartApiErrorLogger = null,
                    apiFullUrl = null
                )
            )
    }
}
