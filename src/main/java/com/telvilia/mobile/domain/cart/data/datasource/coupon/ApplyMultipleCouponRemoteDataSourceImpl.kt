/*
 * Posts a request that applies several cart coupons at once. getUrl picks the endpoint: when the
 * payload reports an i18n request it takes the i18n URL from CartApiInfo, and otherwise it takes
 * the standard one. In both cases it falls back to a migration-chosen default path, which the
 * helper formats into a full URL. invoke posts there with the helper's headers and the caller's
 * interceptor and payload. It passes the response to a CartApiDataHandler along with the error
 * logger and the URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource.coupon

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO
import com.telvilia.mobile.domain.cart.dto.JsonBenefitDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class ApplyMultipleCouponRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : ApplyMultipleCouponRemoteDataSource {

    override fun getUrl(apiParams: RequestPaginationParams.ICouponRequestPayload?, cartApiInfo: CartApiInfo?): String {
        // A null apiParams and a false result both choose the standard branch, because only an
        // exact true selects i18n.
        val template = if (apiParams?.isI18nRequestParam() == true) {
            cartApiInfo?.multipleCouponI18nUrl
                ?: networkHelper.chooseMigrateUrl("/api/cart/v1/coupon/multi/applyI18n")
        } else {
            cartApiInfo?.multipleCouponUrl
                ?: networkHelper.chooseMigrateUrl("/api/cart/v1/coupon/multi/apply")
        }
        return networkHelper.buildFormattedUrl(network, template)
    }

    override fun invoke(
        id: Long,
        cartApiInfo: CartApiInfo?,
        apiParams: RequestPaginationParams.ICouponRequestPayload?,
        interceptor: Interceptor?
    ): Single<*> {
        val apiUrl = getUrl(apiParams, cartApiInfo)
        return network.post(apiUrl, JsonBenefitDTO::class.java)
            .b(networkHelper.createHeaderInfo())
            .c(interceptor)
            .r(apiParams)
            .k()
            .L0()
            .c(CartApiDataHandler(true, CartBenefitVO::class, cartApiErrorLogger, apiUrl))
    }

}
