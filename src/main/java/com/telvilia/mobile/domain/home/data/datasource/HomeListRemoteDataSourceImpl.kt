/*
 * Fetches the home deal list from a URL and reduces the response to one RequestResult. getHomeList
 * builds the request through buildObservable, which adds optional upstream timing headers and then
 * hands off to configureNetwork to register interceptors, turn on caching and set the retry count.
 * HTTP network errors that pass isLoggableNetworkError are reported to the availability logger.
 * The error still continues to logErrorAndResume, and successful payloads are mapped by response
 * code. Primary requests get the caller's interceptors, the primary validator, an optional
 * prefetcher and an optional delay; secondary requests get only the secondary validator.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.logger.isLoggableNetworkError
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.data.repository.RequestResult
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Two validation interceptors are injected: gwApiValidator is registered only for primary requests
 * and gwApiSecondaryValidator only for secondary ones.
 */
class HomeListRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val apiErrorLogger: ApiErrorLogger,
    private val gwApiValidator: EcommerceAbnormalApiValidationInterceptor,
    private val gwApiSecondaryValidator: EcommerceAbnormalApiValidationInterceptor,
    private val prefetcherFactory: ImagePrefetcherFactory,
    private val availabilityLogger: AvailabilityLogger,
    private val homeDataStore: HomeDataStore,
) : HomeListRemoteDataSource {

    /**
     * doOnError only observes the failure and does not swallow it. singleOrError turns the stream
     * into a Single that fails if it completes with no item or emits more than one.
     */
    override fun getHomeList(
        url: String,
        isSecondary: Boolean,
        interceptors: MutableList<Any>
    ): Single<RequestResult<DealListVO>> = buildObservable(url, isSecondary, interceptors)
        .doOnError { throwable ->
            if (throwable is HttpNetworkError && throwable.isLoggableNetworkError()) {
                // The throwable argument is null, so the error's message and class simple name are
                // carried only in traceInfo.
                availabilityLogger.log(
                    productName = "gateway",
                    screenName = "HomeFragment",
                    feature = "gatewayPage",
                    actionSource = CspUnavailableEvent.Source.SERVER,
                    eventType = CspUnavailableEvent.EventType.RENDER,
                    reasonName = "landingRequestNetworkError",
                    traceInfo = "Network Error: ${throwable.message} Error type: ${throwable::class.java.simpleName}",
                    severity = "apiError",
                    throwable = null
                )
            }
        }
        .map(transformResult())
        .singleOrError()
        .logErrorAndResume(url, apiErrorLogger)

    private fun buildObservable(
        url: String,
        isSecondary: Boolean,
        interceptors: MutableList<Any>
    ): Observable<JsonDealList> {
        val request = network.get(url, JsonDealList::class.java)
        // Timing headers are attached before configureNetwork runs and only on primary requests
        // with the A/B flag on.
        if (!isSecondary && CommonABTestMap.isUpstreamTtiCollectionEnabled()) {
            request.headers(CollectUpstreamTtiInfo.upstreamHeaders)
        }
        // API_RETRY_COUNT is 0, so a failed request is passed on without a retry.
        return configureNetwork(request, isSecondary, interceptors)
            .setCached(true)
            .setMaxRetries(API_RETRY_COUNT)
            .observe()
    }

    /**
     * apply returns the same Network object, so every interceptor call here registers on one
     * request. Registration order is the caller's list, then the branch-specific ones, then the
     * token handler and the HOME exception collector, which both branches receive.
     */
    private fun configureNetwork(
        network: Network,
        isSecondary: Boolean,
        interceptors: MutableList<Any>
    ) = network.apply {
        if (!isSecondary) {
            interceptors(interceptors)
            interceptor(gwApiValidator)
            // The home prefetcher is skipped only when the flag is on and the start type is recognized
            if (!CommonABTestMap.isSkipHomePrefetchOnStartTypeEnabled() || !StartType.isKnownName(homeDataStore.homeStartType)) {
                interceptor(prefetcherFactory.createHomePrefetcher())
            }
            val experimentDelayTime = HomeFeatureFlag.getNegativeExperimentDelayTime()
            // A delay interceptor is added only for a positive value; zero or a negative value
            // adds nothing.
            if (experimentDelayTime > 0) {
                interceptor(DelayInterceptor(experimentDelayTime))
            }
        } else {
            // Secondary requests skip the caller's interceptors, the prefetcher and the delay.
            interceptor(gwApiSecondaryValidator)
        }
    }.interceptor(deviceUser.getInvalidTokenHandler())
        .interceptor(CSPNetworkExceptionCollector(HOME))

    /**
     * Wraps toRequestResult in an RxJava Function so it can be passed to map.
     */
    private fun transformResult(): Function<JsonDealList, RequestResult<DealListVO>> {
        return Function { jsonDealList ->
            jsonDealList.toRequestResult()
        }
    }

    /**
     * Code "RET0000" with a null rdata falls through to the last branch and yields "home list
     * request fail RET0000". Only "RET0000" with a non-null payload produces Success.
     */
    private fun JsonDealList.toRequestResult(): RequestResult<DealListVO> {
        return when {
            getrCode() == "RET0000" && rdata != null -> {
                RequestResult.Success(rdata)
            }
            getrCode() == "RET8800" -> {
                RequestResult.Failed("invalidCategoryError")
            }
            else -> {
                RequestResult.Failed("home list request fail ${getrCode()}")
            }
        }
    }

    companion object {
        const val HOME = "HOME"
        /**
         * Passed to setMaxRetries, so requests are never retried.
         */
        const val API_RETRY_COUNT = 0
    }
}
