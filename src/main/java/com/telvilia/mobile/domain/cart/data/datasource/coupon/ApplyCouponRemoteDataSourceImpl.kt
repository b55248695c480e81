/*
 * Sends an apply or cancel request for one cart coupon. getUrl builds a path from a
 * migration-chosen base, the mode and the benefit id, and the helper turns that path into a full
 * URL. invoke posts to that URL with the helper's headers and the caller's interceptor and
 * payload. It then hands the result to a CartApiDataHandler that gets the error logger and the
 * URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource.coupon

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO
import com.telvilia.mobile.domain.cart.dto.JsonBenefitDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class ApplyCouponRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : ApplyCouponRemoteDataSource {

    override fun getUrl(isApply: Boolean, benefitId: String?): String {
        // True selects the apply segment and false selects cancel, so both requests share one base
        // path.
        val benefitMode = if (isApply) "apply" else "cancel"
        val urlTemplate = networkHelper.chooseMigrateUrl("/api/cart/v1/coupon")
        val fullPath = "${urlTemplate}/${benefitMode}/${benefitId}"
        return networkHelper.buildApiUrl(network, fullPath, null)
    }

    override fun invoke(
        id: Long,
        isApply: Boolean,
        benefitId: String,
        apiParams: RequestPaginationParams.ICouponRequestPayload?,
        interceptor: Interceptor?
    ): Single<*> {
        // The handler receives this same URL string, so anything it logs matches the address that
        // was posted.
        val apiUrl = getUrl(isApply, benefitId)
        return network.post(apiUrl, JsonBenefitDTO::class.java)
            .b(networkHelper.createHeaderInfo())
            .c(interceptor)
            .r(apiParams)
            .k()
            .L0()
            .c(CartApiDataHandler(true, CartBenefitVO::class, cartApiErrorLogger, apiUrl))
    }

    companion object
}
