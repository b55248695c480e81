/*
 * Loads the next page of the cart. The caller's URL is built into an API URL, with a token pair
 * added only when a token is given. It is then sent either as a POST carrying the payment payload
 * or as a plain GET. Both kinds get the same headers, a validation interceptor tagged "pagination"
 * and an abnormal-response interceptor, and the single response is converted to a CartPageVO by a
 * handler that is given the error logger and the original URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource.loadnext

import android.util.Pair
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.legacy.CartValidateInterceptor
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import io.reactivex.rxjava3.core.Single

class NextCartListRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger,
    private val requestValidator: CartRequestValidator,
) : NextCartListRemoteDataSource {
    override fun invoke(
        tokenKey: String?,
        isPaymentPayLoad: Boolean,
        preRequestUrl: String,
        paymentPayload: String?,
    ): Single<CartPageVO> {
        // getTokenPair returns null when there is no token, so buildApiUrl receives an empty array
        // instead of null.
        val baseBuilder = networkHelper.buildApiUrl(network, preRequestUrl, getTokenPair(tokenKey) ?: emptyArray())

        // A true flag posts paymentPayload wrapped in LoadNextPagePayload, even when that payload
        // is null. A false flag sends a GET with no body.
        val req = if (isPaymentPayLoad) {
            network.post(baseBuilder, JsonCartPageDTO::class.java)
                .payloadEntity(RequestParams.LoadNextPagePayload(paymentPayload))
        } else {
            network.get(baseBuilder, JsonCartPageDTO::class.java)
        }

        // Headers and both interceptors are attached to whichever request was built, so GET and
        // POST pages pass the same checks.
        return req
            .headers(networkHelper.createHeaderInfo())
            .interceptor(CartValidateInterceptor("pagination", requestValidator))
            .interceptor(CartAbnormalApiValidationInterceptor())
            .observe()
            .singleOrError()
            .compose(
                CartApiDataHandler(
                    true,
                    CartPageVO::class,
                    cartApiErrorLogger,
                    preRequestUrl
                )
            )
    }

    /**
     * For example, "abc" gives one pair, token=abc, while a null or empty key gives null rather
     * than an empty array.
     */
    override fun getTokenPair(tokenKey: String?): Array<Pair<String, String>>? {
        if (tokenKey.isNullOrEmpty()) return null

        return arrayOf(Pair("token", tokenKey))
    }

}
