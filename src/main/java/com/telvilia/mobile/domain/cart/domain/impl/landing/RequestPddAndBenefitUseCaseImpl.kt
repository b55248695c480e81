/*
 * Loads the cart's total summary from the URL held in the repository's cart page, writes the
 * result back into the repository and reports it to the logger. If no usable URL exists, the
 * returned Single fails with EmptyUrlError. Otherwise a payload built from repository state is
 * posted. Network errors are logged but still passed on. On success the repository is updated,
 * then tail sections are added and coupon impressions are logged, in that order. A
 * DataNotAvailable error becomes a Response with a null result, and every other error reaches the
 * subscriber.
 */
package com.telvilia.mobile.domain.cart.domain.impl.landing

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestPddAndBenefitUseCase
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import io.reactivex.rxjava3.core.Single

/**
 * USECASE - 장바구니 랜딩: 쿠폰/프로모션 정보 요청
 */
internal class RequestPddAndBenefitUseCaseImpl  // 쿠폰/프로모션 정보 요청
    (
    private val repository: ICartUseCaseRepository,
    private val networkHelper: CartNetworkHelper,
    private val network: CoupangNetwork,
) : RequestPddAndBenefitUseCase {
    // This is evaluated again on each access, so each Response reads the cart page state at the
    // moment it is built. A missing cart page, missing apiInfo or null URL all count as empty.
    private val isNextPageUrlEmpty: Boolean
        get() {
            val nextPageUrl = (repository.cartPageVO?.apiInfo?.nextPageUrl ?: "")
            return nextPageUrl.isEmpty()
        }

    override fun invoke(
        isRefresh: Boolean,
        logInteractor: CartLoggingInteractor?
    ): Single<RequestPddAndBenefitUseCase.Response?> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestPddAndBenefitUseCaseImpl")
        // This is null when the cart page, its apiInfo or totalSummaryUrl is missing or empty.
        // Otherwise networkHelper turns the path into a full URL.
        val apiPath = repository.cartPageVO?.apiInfo?.totalSummaryUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { networkHelper.buildApiUrl(network, it, null) }

        // A missing URL becomes an erroring Single instead of a thrown exception, so callers
        // handle it on the same error path as network failures.
        return if (!apiPath.isNullOrEmpty()) {
            // An interceptor is built only when a logger is supplied.
            val interceptor = logInteractor?.buildInterceptorForMainTti("cartBenefit")

            // All payload fields are read from the repository when invoke is called, not when the
            // Single is subscribed.
            val payload = RequestPaginationParams.TotalSummaryPayload(
                cartItemsIds = repository.localSelectedCartItemIdList,
                isSummary = true,
                needOrigin = false,
                isRefresh = isRefresh,
                carrotRotatePitchId = repository.carrotRotatePitchId,
                carrotRotatePitchIdTime = repository.carrotRotatePitchIdTime,
                wowSignupNudge = repository.isSelectedWowSignupNudge()
            )

            // A missing interceptor becomes an empty list instead of a list holding null.
            val interceptors = interceptor?.let { listOf(it) } ?: emptyList()
            repository.getPddAndBenefit(apiPath, payload, interceptors, isRefresh)
                .doOnError { e ->
                    if (e is CartApiError.NetworkError) {
                        // A NetworkError without a code is logged as 0. doOnError only observes,
                        // so the error still reaches onErrorResumeNext and is re-emitted there.
                        logInteractor?.logApiError(
                            "/requestPddAndBenefit",
                            (e.code?.toLong() ?: 0L),
                            e.message
                        )
                    }
                }
                .flatMap { result ->
                    logInteractor?.updateTti(CartLoggingInteractor.TtiType.MAIN)

                    // The summary is stored before addTailSections and before the impression log,
                    // which reads cartTotalSummary and the coupon counts back from the repository.
                    repository.updateTotalSummary(result)
                    logInteractor?.updateLandingTotalSummaryServertime(result.serverProcessingTime)
                    logInteractor?.doExposureTracking(result.discountItemLogging, repository.cartId)
                    repository.addTailSections()
                    logInteractor?.logCouponListImpression(
                        totalSummary = repository.cartTotalSummary,
                        selectedCouponCount = repository.selectedCouponCount,
                        selectedWowCouponCount = repository.selectedWowCouponCount,
                        couponEligibleCouponId = repository.couponEligibleCouponId,
                        couponEligibleViIds = repository.couponEligibleViIds
                    )

                    // flatMap only wraps the value in Single.just here, so the emission stays
                    // synchronous.
                    Single.just(
                        RequestPddAndBenefitUseCase.Response(
                            result,
                            isNextPageUrlEmpty
                        )
                    )
                }
                .onErrorResumeNext { error ->
                    if (error is CartApiError.DataNotAvailable) {
                        // The main TTI is marked complete on this path too, so timing finishes
                        // even when no data comes back.
                        logInteractor?.updateTti(CartLoggingInteractor.TtiType.MAIN)
                        Single.just(RequestPddAndBenefitUseCase.Response(null, isNextPageUrlEmpty))
                    } else {
                        // EmptyUrlError never reaches this point, because it is returned before
                        // the request chain is built.
                        Single.error(error)
                    }
                }
        } else {
            Single.error(RequestPddAndBenefitUseCase.EmptyUrlError())
        }
    }
}
