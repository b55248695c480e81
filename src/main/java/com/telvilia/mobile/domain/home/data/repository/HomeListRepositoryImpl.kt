/*
 * Loads the home deal list through the remote data source, using a request URL built from stored
 * request info and, under a feature flag, M1 banner data. A successful result is written back as
 * request info, which keeps the state read by getNextPageInfo current. A failure is logged to the
 * availability logger and thrown as a NetworkError inside map, so subscribers receive it as an
 * error. Logging interceptors come from the latency interactor, with a connection-reuse
 * interceptor added while reuse tracking is enabled.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag
import com.telvilia.mobile.domain.home.data.datasource.HomeListRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.HomeListRequestInfoDataSource
import com.telvilia.mobile.domain.home.monitoring.logger.HomeConnectionReuseInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.http2.ConnectionReuseTracker
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class HomeListRepositoryImpl(
    private val homeListRemoteDataSource: HomeListRemoteDataSource,
    private val homeListRequestInfoDataSource: HomeListRequestInfoDataSource,
    private val availabilityLogger: AvailabilityLogger,
    private val displayM1BannerRepository: DisplayM1BannerRepository
) :
    HomeListRepository {

    override fun getHomeList(
        needResetRequest: Boolean,
        isPaging: Boolean,
        latencyInteractor: LatencyInteractor?
    ): Single<out DealListVO?> {
        val logInterceptorList = buildLogInterceptors(isPaging, latencyInteractor)

        // Both stay null unless the variant-B flag is on, and getRequestUrl then receives null for
        // them.
        var displayedM1Banners: String? = null
        var needCallM1Banner: Boolean? = null
        if (HomeFeatureFlag.isGwM1BannerVariantB()) {
            needCallM1Banner = displayM1BannerRepository.needCallM1Banner()
            displayedM1Banners = displayM1BannerRepository.getDisplayedM1Banners()
        }
        // The reset runs before getRequestUrl, so the URL is built from the cleared request info.
        if (needResetRequest) {
            homeListRequestInfoDataSource.resetRequestInfo()
        }

        // getLastViewTypes is read on every call, whatever the flag is.
        return homeListRemoteDataSource.getHomeList(
            homeListRequestInfoDataSource.getRequestUrl(
                needCallM1Banner,
                displayedM1Banners,
                displayM1BannerRepository.getLastViewTypes()
            ), isPaging, logInterceptorList
        ).map { result ->
            when (result) {
                is RequestResult.Success -> {
                    // isPaging is passed as isRemain, so the stored info is updated in the paging
                    // mode of the current request.
                    setRequestInfo(result.data, isPaging)
                    result.data
                }

                is RequestResult.Failed -> {
                    availabilityLogger.log(
                        type = "gateway",
                        screen = "HomeFragment",
                        feature = "gatewayPage",
                        source = CspUnavailableEvent.Source.SERVER,
                        eventType = CspUnavailableEvent.EventType.RENDER,
                        code = "landingRequestFailed",
                        message = "home list request fail ${result.errorMessage}",
                        dimension = "apiError",
                        status = null
                    )
                    // Throwing inside map ends the Single with onError carrying this NetworkError.
                    throw RequestError.NetworkError(result.errorMessage)
                }
            }
        }
    }

    override fun getNextPageInfo(): Flowable<String> {
        return homeListRequestInfoDataSource.getNextPageInfo()
    }

    override fun setRequestInfo(dealListVO: DealListVO, isRemain: Boolean) {
        homeListRequestInfoDataSource.setRequestInfo(dealListVO, isRemain)
    }

    private fun buildLogInterceptors(
        isPaging: Boolean,
        latencyInteractor: LatencyInteractor?
    ): List<Interceptor>? {
        // 페이징은 로그 안남김, 이 외에 어떤 상황에서도 latencyInteractor 가 없으면 로그 인터셉터 없음
        if (isPaging || latencyInteractor == null) {
            // Returns null when there is no interactor; for paging with an interactor, returns its
            // list unchanged.
            return latencyInteractor?.logInterceptorList
        }

        // 연결 재사용 추적 중일 때, 로그 인터셉터에 reuse 로깅 인터셉터 추가
        if (!ConnectionReuseTracker.isEnabled()) {
            return latencyInteractor.logInterceptorList
        }

        // Copies the list so that adding the reuse interceptor leaves the interactor's own list as
        // it was.
        val interceptors = latencyInteractor.logInterceptorList.toMutableList()
        // With no TTI logger, no reuse interceptor is added.
        latencyInteractor.getTTILogger()?.let {
            interceptors.add(HomeConnectionReuseInterceptor(it))
        }
        // An empty result becomes null, so callers get either null or a non-empty list.
        return interceptors.takeIf { it.isNotEmpty() }
    }
}
