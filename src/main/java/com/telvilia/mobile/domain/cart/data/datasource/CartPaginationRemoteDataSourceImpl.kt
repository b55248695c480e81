/*
 * Remote data source for the cart's paged screens. Each method builds one GET or POST through the
 * injected network client, turns it into a Single with observe().L0(), and maps the DTO through
 * CartApiDataHandler. The class keeps no mutable state: the request validator, error logger and
 * network helper only build or check requests. getFirstPage is the busiest path, because it
 * assembles its own interceptor chain, URL and optional headers. getSupplement picks a default URL
 * when none is given. Every method returns Single<*>, so callers cannot see the element type.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.legacy.CartValidateInterceptor
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalLandingInfoDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartBottomSheetPageDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartBottomSheetSubmitDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartSupplementDTO
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetSubmitVO
import com.telvilia.mobile.domain.cart.dto.vo.CartSupplementVO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartImagePreloadInterceptor
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class CartPaginationRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val requestValidator: CartRequestValidator,
    private val cartApiErrorLogger: CartApiErrorLogger,
    private val networkHelper: CartNetworkHelper
) : CartPaginationRemoteDataSource {

    /**
     * Only this method passes the error logger and the request URL to CartApiDataHandler; every
     * other handler in this class gets null for both.
     */
    override fun getAdditionalLandingInfo(requestUrl: String): Single<*> {
        return network.get(requestUrl, JsonAdditionalLandingInfoDTO::class.java)
            .observe().L0()
            .compose(CartApiDataHandler(true, CartAdditionalLandingInfo::class, cartApiErrorLogger, requestUrl))
    }

    override fun getBottomSheetData(url: String): Single<*> {
        return network.get(url, JsonCartBottomSheetPageDTO::class.java)
            .observe().L0()
            .compose(CartApiDataHandler<CartBottomSheetDataVO, CartBottomSheetDataVO>(true, CartBottomSheetDataVO::class, null, null))
    }

    /**
     * Interceptors are added in a fixed order: the landing validator, the abnormal-API check, the
     * optional delay and image-preload interceptors, and the caller's interceptors last. A null or
     * empty caller list adds nothing, so the two validators are present on every call.
     */
    override fun getFirstPage(interceptors: List<Interceptor>?, params: Map<*, *>): Single<*> {
        val mutableInterceptors: ArrayList<Interceptor> = ArrayList()
        mutableInterceptors.add(CartValidateInterceptor("landing", requestValidator))
        mutableInterceptors.add(CartAbnormalApiValidationInterceptor())
        // The delay interceptor is added only for a positive flag value. A value of 0 or a
        // negative value skips it, while 300 adds a DelayInterceptor built with 300.
        if (CartFeatureFlag.getTtiNegativeDelayTime() > 0L) {
            mutableInterceptors.add(DelayInterceptor(CartFeatureFlag.getTtiNegativeDelayTime()))
        }
        if (CommonABTestMap.isCartImagePreloadEnabled()) {
            mutableInterceptors.add(CartImagePreloadInterceptor())
        }
        if (!interceptors.isNullOrEmpty()) {
            mutableInterceptors.addAll(interceptors)
        }
        // The fixed path first goes through chooseMigrateUrl, and assembleGetApi then combines the
        // result with params into the final GET URL.
        val assembledUrl: String =
            networkHelper.assembleGetApi(network, networkHelper.chooseMigrateUrl("/api/cart/v2/pages"), params)
        val request = network.get(assembledUrl, JsonCartPageDTO::class.java)
        // Upstream headers are attached only when the AB flag is on. They are set before the
        // interceptors are set and before the request is observed.
        if (CommonABTestMap.isCollectUpstreamTtiEnabled()) {
            request.headers(CollectUpstreamTtiInfo.getUpstreamHeaders())
        }
        return request.interceptors(mutableInterceptors).observe().L0()
            .compose(CartApiDataHandler<CartPageVO, CartPageVO>(true, CartPageVO::class, null, null))
    }

    /**
     * Caller interceptors are passed through unchanged and may be null. Unlike the other handlers
     * here, the second type argument is the DTO type rather than the VO type.
     */
    override fun getPddAndBenefit(requestUrl: String, interceptors: List<Interceptor>?, payload: RequestPaginationParams.TotalSummaryPayload): Single<*> {
        return network.post(requestUrl, JsonTotalSummaryDTO::class.java)
            .setBody(payload)
            .interceptors(interceptors)
            .observe().L0()
            .compose(CartApiDataHandler<CartTotalSummary, JsonTotalSummaryDTO>(true, CartTotalSummary::class, null, null))
    }

    override fun getSupplement(interceptors: List<Interceptor>?, url: String?, payload: RequestPaginationParams.SupplementPayload): Single<*> {
        val baseUrl: String? = url
        // A null url falls back to the default supplements path returned by chooseMigrateUrl,
        // while a given url is used as it is. Both cases then pass through buildFormattedUrl
        // before the POST.
        val apiUrl: String = baseUrl ?: networkHelper.chooseMigrateUrl("/api/cart/v2/supplements")
        val formattedUrl: String = networkHelper.buildFormattedUrl(network, apiUrl)
        return network.post(formattedUrl, JsonCartSupplementDTO::class.java)
            .setBody(payload)
            .interceptors(interceptors)
            .observe().L0()
            .compose(CartApiDataHandler<CartSupplementVO, CartSupplementVO>(true, CartSupplementVO::class, null, null))
    }

    override fun submitAlmostOosData(
        url: String,
        searchParams: Map<*, *>?,
        pathVariables: Map<*, *>?,
        interceptors: List<Interceptor>?,
        requestBody: String?
    ): Single<*> {
        // All five arguments, the interceptor list among them, are packed into one
        // SubmitAlmostOosPayload that becomes the POST body.
        return network.post(url, JsonCartBottomSheetSubmitDTO::class.java)
            .setBody(RequestPaginationParams.SubmitAlmostOosPayload(searchParams, pathVariables, interceptors, requestBody))
            .observe().L0()
            .compose(CartApiDataHandler<CartBottomSheetSubmitVO, CartBottomSheetSubmitVO>(true, CartBottomSheetSubmitVO::class, null, null))
    }
}
